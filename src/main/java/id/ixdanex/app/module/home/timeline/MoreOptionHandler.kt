/*
 * Handles a tap on a row of the more-options list for a TimelineDetailActivity. It closes the
 * BottomSheetDialog held in bottomDialog, then branches on the row's id to open a profile, show
 * the report dialog, start the edit screen, prompt for deletion or show the block dialog. The post
 * and user data come from fields on the activity. As a Function4 it matches a (view, adapter,
 * item, position) click callback.
 */
package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.edit_timeline.TimelineEditPostActivity

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class MoreOptionHandler(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog?>,
    private val id_user: Long,
    private val activity: TimelineDetailActivity
) : Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterMoreOption>, item: AdapterMoreOption, position: Int): Boolean {
        // bottomDialog.element must already be set when a row is tapped, or the !! throws; the
        // sheet closes before any branch runs.
        bottomDialog.element!!.dismiss()

        // item.id must be non-null; ids other than 2, 4, 5, 6 and 7 only close the sheet.
        when (item.id!!.toInt()) {
            2 -> {
                // The logged-in user gets the own-profile screen whatever username holds, while
                // another user's screen opens only when activity.username is non-null.
                if (id_user == activity.loginUser!!.id) {
                    val intent = Intent(activity, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", id_user)
                    intent.putExtra("username", activity.username)
                    intent.putExtra("name", activity.name)
                    activity.startActivity(intent)
                } else {
                    if(activity.username != null) {
                        val intent = Intent(activity, DetailUserActivity::class.java)
                        intent.putExtra("id_user", id_user)
                        intent.putExtra("username", activity.username)
                        intent.putExtra("name", activity.name)
                        activity.startActivity(intent)
                    }
                }
            }
            4 -> {
                val report_item: ArrayList<String> = ArrayList<String>()
                // The resource array is copied entry by entry into report_item for
                // showDialogReportTimeline; id_timeline must be non-null.
                val report_txt_arr = activity.resources.getStringArray(R.array.report_timeline_desc)

                for (s in report_txt_arr) {
                    report_item.add(s)
                }

                activity.showDialogReportTimeline(activity.id_timeline!!, report_item)
            }
            5 -> {
                val intent = Intent(activity, TimelineEditPostActivity::class.java)
                intent.putExtra("data_timeline", activity.data_timeline)
                // The activity's EDIT_TIMELINE value is the request code, so the edit screen's
                // result returns to the activity under that code.
                activity.startActivityForResult(intent, activity.EDIT_TIMELINE)
            }
            6 -> {
                activity.showPrompt(
                    activity.getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus postingan ini?"
                ) {
                    // The lambda given to showPrompt dismisses activity.dialog, which must be
                    // non-null, before deleting the post by id_timeline.
                    activity.dialog!!.dismiss()
                    activity.deleteTimelineStatus(activity.id_timeline!!)
                }
            }
            7 -> activity.showDialogBlockUser(id_user)
        }

        // Returns false for every row.
        return false
    }
}
