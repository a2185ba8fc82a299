/*
 * Debounces the location search box. Each edit cancels any pending filter and schedules a new
 * ProvinceRegencyFilterTask after delay milliseconds, so filtering runs only once typing pauses.
 */
package id.ixdanex.app.module.profile.broadcast

import android.text.Editable
import android.text.TextWatcher

import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import java.util.Timer

import kotlin.jvm.internal.Ref

class ProvinceRegencyTextWatcher(
    private val timer: Ref.ObjectRef<Timer>,
    private val delay : Long,
    private val activity: CreateAdsMainPageActivity,
    private val adapterOption : Ref.ObjectRef<ItemAdapter<AdapterBottomDialogExpand>>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {  }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {  }

    override fun afterTextChanged(s: Editable) {
        // A cancelled Timer cannot schedule again, so a new one replaces it. The Ref lets the
        // caller see that new Timer too. For example, with a delay of 500, typing two letters 200
        // ms apart filters once, at about 700 ms.
        timer.element.cancel()
        timer.element =  Timer()
        timer.element.schedule(
            ProvinceRegencyFilterTask(activity, adapterOption),
            delay
        )
    }
}
