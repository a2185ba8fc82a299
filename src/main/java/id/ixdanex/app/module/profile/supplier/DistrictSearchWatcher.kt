/*
 * Debounces typing in the district search field. Each edit cancels the pending search and
 * schedules a new one after the given delay.
 */
package id.ixdanex.app.module.profile.supplier

import android.text.Editable
import android.text.TextWatcher

import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding

import java.util.Timer

import kotlin.jvm.internal.Ref

class DistrictSearchWatcher(
    private val isFirst: Ref.BooleanRef,
    private val timer: Ref.ObjectRef<Timer>,
    private val delay: Long,
    private val activity: UpdateSupplierActivity,
    private val binding: Ref.ObjectRef<CustomDialogSearchDistrictBinding>,
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // The first text change after setup is skipped and only clears the flag.
        if (!isFirst.element) {
            timer.element.cancel()
            // A cancelled Timer cannot schedule again, so a fresh one replaces it in the shared
            // reference.
            timer.element = Timer()
            timer.element.schedule(
                DistrictSearchTask(
                    activity, s,
                    binding
                ), delay
            )
        } else {
            isFirst.element = false
        }
    }
}
