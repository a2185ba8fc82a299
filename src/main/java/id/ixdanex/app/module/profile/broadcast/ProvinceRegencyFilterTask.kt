/*
 * Timer task that switches to the activity's UI thread and filters the shared location adapter by
 * the trimmed search text. The adapter is read through the Ref when the task runs, so it always
 * uses the current one.
 */
package id.ixdanex.app.module.profile.broadcast

import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class ProvinceRegencyFilterTask(
    private val activity: CreateAdsMainPageActivity,
    private val adapterOption : Ref.ObjectRef<ItemAdapter<AdapterBottomDialogExpand>>
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            adapterOption.element.filter(activity.bindingLocationDialog?.search?.text.toString().trim())
        }
    }
}
