/*
 * Handles taps on the thread's more-options bottom sheet. The sheet is always closed first, then
 * the code dispatches on the tapped item's numeric id to act on the activity's current thread and
 * its author. Id 2 opens a profile, 4 the report dialog, 5 the editor or a subscription check, 6 a
 * delete confirmation and 7 the block dialog; any other id only closes the sheet. These branches
 * rely on activity fields such as thread_id, user_id and loginUser being set beforehand, and the
 * method always returns false.
 */
package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity

class MoreOptionItemClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val activity: DetailThreadActivity
) :
    Function4<View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int, Boolean> {
    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterMoreOption>,
        item: AdapterMoreOption,
        position: Int
    ): Boolean {
        bottomDialog.dismiss()
        when (item.id!!.toInt()) {
            2 -> {
                if (activity.user_id != null) {
                    // If the author is the logged-in user, the own-profile screen opens. Otherwise
                    // the other-user profile opens, but only when a username is known. loginUser
                    // must be non-null at this point.
                    if (activity.user_id == activity.loginUser!!.id) {
                        val intent =
                            Intent(
                                activity,
                                DetailMyProfileActivity::class.java
                            )
                        intent.putExtra("id_user", activity.user_id!!)
                        intent.putExtra("username", activity.username)
                        intent.putExtra("name", activity.name)
                        activity.startActivity(intent)
                    } else if (activity.username != null) {
                        val intent = Intent(
                            activity,
                            DetailUserActivity::class.java
                        )
                        intent.putExtra("id_user", activity.user_id!!)
                        intent.putExtra("username", activity.username)
                        intent.putExtra("name", activity.name)
                        activity.startActivity(intent)
                    }
                }
            }
            4 -> {
                // The report reasons come from the report_timeline_desc string array, copied into
                // an ArrayList for the dialog.
                val datas = ArrayList<String>()
                val data = activity.resources.getStringArray(R.array.report_timeline_desc)
                data.forEach {
                    datas.add(it)
                }
                activity.showDialogReportThread(
                    activity.thread_id!!,
                    datas
                )
            }
            5 -> {
                // Editing is allowed only when the subscription transaction status id equals 4. A
                // null anywhere along the chain makes this false.
                val isPremium = activity.loginUser?.subscription?.getTransaction()?.getTransaction_status_id() == 4

                if (isPremium) {
                    val intent =
                        Intent(
                            activity,
                            EditThreadActivity::class.java
                        )
                    intent.putExtra("detail_thread", activity.detail_thread)
                    // The editor receives the activity's isPremium, not the local flag
                    // above.
                    intent.putExtra("isPremium", activity.isPremium)
                    // The request code CODE_EDIT lets the activity match the editor's result when
                    // it returns.
                    activity.startActivityForResult(
                        intent,
                        activity.CODE_EDIT
                    )
                } else {
                    // A non-premium user is routed to the activity's subscription lookup, which
                    // receives the thread instead of the editor opening.
                    activity.getMySubscription(activity.detail_thread)
                }
            }
            6 -> {
                activity.showPrompt(
                    activity.getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus thread ini?"
                ) {
                    // activity.dialog must be non-null when the confirm action runs. It is closed
                    // before the delete request starts.
                    activity.dialog!!.dismiss()
                    activity.deleteThread(activity.thread_id!!)
                }
            }
            7 -> {
                // The block dialog is offered only when the author id is known.
                if (activity.user_id != null) {
                    activity.showDialogBlockUser(activity.user_id!!)
                }
            }
        }
        return false
    }
}
