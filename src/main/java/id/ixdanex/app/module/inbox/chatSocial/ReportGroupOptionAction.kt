/*
 * Acts as the item-click handler for the group's more-options list. It closes the bottom sheet
 * first, then branches on the chosen option's id. Only id 1 does anything further: it builds the
 * report reasons from a string-array resource and hands them to the activity's report dialog.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import kotlin.jvm.internal.Ref

class ReportGroupOptionAction(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    val activity: NewGroupDetailActivity
) : ((View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int) -> Boolean) {

    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterMoreOption>,
        item: AdapterMoreOption,
        position: Int
    ): Boolean {
        bottomDialog.element.dismiss()

        // Option 1 opens the report dialog for this group
        when (item.id!!.toInt()) {
            // The Long id is narrowed with toInt(). A null id throws before any branch runs, and
            // ids other than 1 fall through with no action.
            1 -> {
                var options: ArrayList<String> = ArrayList<String>()
                // The report reasons come from the resource array R.array.report_group_desc, so
                // their order and wording follow that array.
                val report_option = activity.resources.getStringArray(R.array.report_group_desc)

                for (opt in report_option) {
                    options.add(opt)
                }

                // A null group_info or group id throws here, after the sheet has already been
                // dismissed.
                activity.showDialogReportTimeline(activity.group_info?.id!!, options)
            }
        }
        // Returns false for every option, whichever one was picked.
        return false
    }

}
