/*
 * Timer tasks run on a background thread, so this task posts to the UI thread. There it filters
 * the shared adapter with the trimmed search text.
 */
package id.ixdanex.app.module.profile.broadcast

import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class SearchFilterTask(
    private val activity: NewAdsHistoryAllActivity,
    private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterBottomDialogExpand>>
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            adapterOption.element.filter(
                activity.bindingLocationDialog?.search?.text.toString().trim()
            )
        }
    }
}
