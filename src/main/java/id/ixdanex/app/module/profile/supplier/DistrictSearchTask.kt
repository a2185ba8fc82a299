/*
 * Runs a delayed district search on the UI thread. The Timer thread cannot touch views or adapters
 * directly.
 */
package id.ixdanex.app.module.profile.supplier

import android.text.Editable

import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class DistrictSearchTask(
    private val activity: UpdateSupplierActivity,
    private val s: Editable,
    private val binding: Ref.ObjectRef<CustomDialogSearchDistrictBinding>,
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            // Only trimmed text longer than 2 characters searches. For example, "ab" clears any
            // shown results, while "abc" queries.
            if (s.toString().trim { it <= ' ' }.length > 2) {
                activity.searchDistrict(
                    s.toString().trim(),
                    binding.element
                )
            } else {
                if (activity.adapterDistrict.adapterItemCount > 0) activity.adapterDistrict.clear()
            }
        }
    }
}
