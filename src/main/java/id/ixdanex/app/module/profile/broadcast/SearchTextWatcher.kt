/*
 * Debounces search input. Each edit cancels the pending timer and schedules a new SearchFilterTask
 * after delay milliseconds, so filtering runs only once typing pauses.
 */
package id.ixdanex.app.module.profile.broadcast

import android.text.Editable
import android.text.TextWatcher

import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import java.util.Timer

import kotlin.jvm.internal.Ref

class SearchTextWatcher(
    private val timer: Ref.ObjectRef<Timer>,
    private val delay: Long,
    private val activity: NewAdsHistoryAllActivity,
    private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterBottomDialogExpand>>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // A cancelled Timer cannot schedule again, so a new one is created each time. Holding it
        // in the Ref lets the next edit cancel it.
        timer.element.cancel()
        timer.element = Timer()
        timer.element.schedule(
            SearchFilterTask(activity, adapterOption),
            delay
        )
    }
}
