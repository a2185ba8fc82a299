/*
 * Handles a tap in a forum thread's more-options bottom sheet. It dismisses the dialog, then acts
 * on the chosen option's numeric id. Id 2 opens a profile screen: the viewer's own profile, or the
 * author's if a username is known. Ids 4 to 7 forward a named event to
 * rev.adapterCallbackInterface, and any other id does nothing. It returns false in every case.
 */
package id.ixdanex.app.adapter

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class MoreOptionListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val rev: AdapterForumGeneralRev,
                         private val loginUserId: Long, private val idThread: Long?)
    : Function4<View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterMoreOption>, item: AdapterMoreOption, position: Int): Boolean {
        // The dialog is dismissed before dispatch, so it closes even for ids that match no branch.
        bottomDialog.element.dismiss()
        // A null item id throws NullPointerException here.
        when (item.id!!.toInt()) {
            2 -> if (rev.user_id != null) {
                // The author is the logged-in user, so their own profile opens without a username
                // check.
                if (rev.user_id == loginUserId) {
                    val intent = Intent(rev.context, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", rev.user_id!!)
                    intent.putExtra("username", rev.username)
                    intent.putExtra("name", rev.name)
                    rev.context.startActivity(intent)
                } else {
                    // Another user's profile opens only when a username is known; otherwise the
                    // tap does nothing more.
                    if (rev.username != null) {
                        val intent = Intent(rev.context, DetailUserActivity::class.java)
                        intent.putExtra("id_user", rev.user_id!!)
                        intent.putExtra("username", rev.username)
                        intent.putExtra("name", rev.name)
                        rev.context.startActivity(intent)
                    }
                }
            }
            // Each event is sent only when a callback is set. The arguments differ: edit adds the
            // thread slug, delete adds the string "false", and block passes the author's user id
            // instead of the thread id.
            4 -> if (rev.adapterCallbackInterface != null) rev.adapterCallbackInterface!!.onMethodCallback("report_thread", idThread)
            5 -> if (rev.adapterCallbackInterface != null) rev.adapterCallbackInterface!!.onMethodCallback("edit_thread", idThread, rev.slug_thread)
            6 -> if (rev.adapterCallbackInterface != null) rev.adapterCallbackInterface!!.onMethodCallback("delete_thread", idThread, "false")
            7 -> if (rev.adapterCallbackInterface != null) rev.adapterCallbackInterface!!.onMethodCallback("block_user", rev.user_id)
        }
        // Returning false tells the caller that the click was not consumed.
        return false
    }

}
