/*
 * Runs after a typing pause and switches to the UI thread. It searches districts when the trimmed
 * query has at least three characters and otherwise empties any listed results.
 */
package id.ixdanex.app.module.profile.store

import android.text.Editable

import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class SearchDistrictTask(var activity: CreateStoreActivity, var editable: Editable, var binding: Ref.ObjectRef<CustomDialogSearchDistrictBinding>) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(Runnable {
            if (editable.toString().trim { it <= ' ' }.length > 2) {
                activity.searchDistrict(editable.toString().trim().toString(), binding.element!!)
            } else {
                if (activity.adapter.adapterItemCount > 0) activity.adapter.clear()
            }
        })
    }
}
