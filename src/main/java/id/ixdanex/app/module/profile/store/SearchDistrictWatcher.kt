/*
 * Debounces the district search field. Every edit after the first cancels the pending timer and
 * schedules a new SearchDistrictTask after delay milliseconds, so only the last edit in a quiet
 * period searches. The first afterTextChanged call is skipped.
 */
package id.ixdanex.app.module.profile.store

import android.text.Editable
import android.text.TextWatcher

import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding

import java.util.Timer

import kotlin.jvm.internal.Ref

class SearchDistrictWatcher(var isFirst: Ref.BooleanRef, var timer: Ref.ObjectRef<Timer>, var delay: Long, var activity: CreateStoreActivity, var binding: Ref.ObjectRef<CustomDialogSearchDistrictBinding>) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        when {
            isFirst.element -> isFirst.element = false
            else -> {
                timer.element!!.cancel()
                // A cancelled java.util.Timer cannot schedule again, so a fresh one is created
                // each time.
                timer.element = Timer()
                timer.element!!.schedule(SearchDistrictTask(activity, s, binding), delay)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
