/*
 * Sheet option that opens a user's profile from the social chat list. After the sheet closes, the
 * signed-in user's own id opens DetailMyProfileActivity and any other id opens DetailUserActivity,
 * both with id_user and username as extras.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.OnSingleClickListener

import kotlin.jvm.internal.Ref

class SeeProfileClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val activity: NewChatSocialActivity,
    private val id_user: Long?,
    private val username: String?
) : OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        bottomDialog.dismiss()

        // loginUser is read with !!, so this needs a signed-in user; a null id_user takes the
        // other-user path.
        val id1 = activity.loginUser!!.id
        if (id_user != null && id1 == id_user) {
            val intent = Intent(
                activity,
                DetailMyProfileActivity::class.java
            )
            intent.putExtra("id_user", id_user)
            intent.putExtra("username", username)
            activity.startActivity(intent)
        } else {

            val intent = Intent(activity, DetailUserActivity::class.java)
            intent.putExtra("id_user", id_user)
            intent.putExtra("username", username)
            activity.startActivity(intent)
        }
    }
}
