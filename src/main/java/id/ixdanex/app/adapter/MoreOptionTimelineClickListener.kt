/*
 * Handles a tap on one entry of the more-options bottom sheet for a timeline post. It first
 * dismisses the dialog held in the ref, then acts on the entry's id. Id 2 opens a profile screen.
 * Ids 4, 5 and 6 report, edit or delete the post through the AdapterTimelineRev's callback,
 * passing id_timeline, and 7 asks that callback to block the post's author by user_id. Any other
 * id does nothing beyond closing the dialog.
 */
package id.ixdanex.app.adapter

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import kotlin.jvm.internal.Ref

/**
 * The dialog is read through the ref only at tap time, so whichever dialog the ref holds then is
 * the one dismissed.
 */
internal class MoreOptionTimelineClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val rev: AdapterTimelineRev, private  val login_user_id:Long, private val id_timeline: Long?)  : (View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int) -> Boolean {

    override fun invoke(v: View?, a: IAdapter<AdapterMoreOption>, i: AdapterMoreOption, p: Int): Boolean {
        bottomDialog.element.dismiss()
        // The entry's id must be non-null here, since the non-null assertion throws before any
        // branch runs.
        when (i.id!!.toInt()) {
            2 -> {
                if (rev.user_id != null) {
                    // The signed-in user's own id opens DetailMyProfileActivity, while another
                    // user's profile opens only when a username is known; with a null user_id
                    // nothing opens.
                    if (rev.user_id == login_user_id) {
                        val intent = Intent(rev.context, DetailMyProfileActivity::class.java)
                        intent.putExtra("id_user", rev.user_id!!)
                        intent.putExtra("username", rev.username)
                        intent.putExtra("name", rev.name)
                        rev.context.startActivity(intent)
                    }else{
                        if (rev.username != null) {
                            val intent = Intent(rev.context, DetailUserActivity::class.java)
                            intent.putExtra("id_user", rev.user_id!!)
                            intent.putExtra("username", rev.username)
                            intent.putExtra("name", rev.name)
                            rev.context.startActivity(intent)
                        }
                    }
                }

            }

            4 -> {

                if (rev.adapterCallbackInterface != null) {
                    rev.adapterCallbackInterface!!.onMethodCallback("report_timeline", id_timeline)
                }

            }
            6 -> {
                if (rev.adapterCallbackInterface != null) {
                    rev.adapterCallbackInterface!!.onMethodCallback("delete_timeline", id_timeline)
                }
            }

            5 -> {
                if (rev.adapterCallbackInterface != null) {
                    rev.adapterCallbackInterface!!.onMethodCallback("edit_timeline", id_timeline)
                }
            }

            7 -> {
                if (rev.adapterCallbackInterface != null) {
                    rev.adapterCallbackInterface!!.onMethodCallback("block_user", rev.user_id)
                }
            }
        }

        // Returns false for every entry, so the click is never reported as consumed.
        return false
    }


}
