/*
 * Handles a tap in the reply-comment options sheet by closing the sheet, then acting on the tapped
 * item's id. Id 2 opens the profile of the fragment's user_id, id 7 asks to block that user, id 5
 * confirms and then deletes the comment, and id 4 opens the report dialog with reasons taken from
 * resources. Any other id only closes the sheet.
 */
package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import kotlin.jvm.internal.Ref

internal class DialogReplyMoreOptionClick(
    val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    val fragment: DialogReplyCommentFragment
) : (View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int) -> Boolean {
    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterMoreOption>,
        item: AdapterMoreOption,
        position: Int,
    ): Boolean {
        // The ref's element is read at click time, so the dialog dismissed is whatever was
        // assigned to the ref after this listener was built.
        bottomDialog.element.dismiss()
        // item.id must be non-null, because a null id throws here before any action runs.
        when (item.id!!.toInt()) {
            2 -> if (fragment.user_id != null) {
                // Comparing with the logged-in user's id picks between the other-user screen and
                // the own-profile screen.
                if (fragment.user_id != fragment.loginUser.id) {
                    // Another user's profile opens only when a username is known; the own-profile
                    // branch below has no such check.
                    if (fragment.username != null) {
                        val intent = Intent(
                            fragment.context,
                            DetailUserActivity::class.java
                        )
                        intent.putExtra("id_user", fragment.user_id!!)
                        intent.putExtra("username", fragment.username)
                        intent.putExtra("name", fragment.name)
                        fragment.mActivity.startActivity(intent)
                    }
                } else {
                    val intent = Intent(
                        fragment.context,
                        DetailMyProfileActivity::class.java
                    )
                    intent.putExtra("id_user", fragment.user_id!!)
                    intent.putExtra("username", fragment.username)
                    intent.putExtra("name", fragment.name)
                    fragment.mActivity.startActivity(intent)
                }
            }

            7 -> if (fragment.user_id != null) {
                fragment.showDialogBlockUser(fragment.user_id!!)
            }

            5 -> {
                val title: String = fragment.getString(R.string.text_confirmation)
                // Nothing is deleted here. Deletion happens only inside the prompt's callback,
                // which receives a View.
                fragment.mActivity.showPrompt(
                    title,
                    "Apakah yakin ingin menghapus komentarmu?"
                )
                {
                    deleteCommentConfirmed(it)
                }
            }

            4 -> {
                // Copies the report reason string array into a list for the report dialog, keeping
                // resource order.
                val reason = arrayListOf<String>()
                fragment.resources.getStringArray(R.array.report_timeline_desc)
                    .forEach {
                        reason.add(it)
                    }

                fragment.showDialogReportThreadCommentReply(
                    fragment.parent_id, reason
                )
            }
        }
        // The click is always reported as not consumed, whatever the id, so the adapter's own
        // click handling can still run.
        return false
    }

    /**
     * mActivity.dialog must be non-null here, since it is closed before the comment identified by
     * parent_id is deleted.
     */
    private fun deleteCommentConfirmed(view: View) {
        fragment.mActivity.dialog!!.dismiss()
        fragment.deleteCommentThread(fragment.parent_id)
    }
}
