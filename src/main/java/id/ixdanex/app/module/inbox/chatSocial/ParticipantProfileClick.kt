/*
 * Opens a profile screen for a tapped group participant after closing the bottom sheet. It picks
 * the screen by comparing the tapped id with the logged-in user's id. Both screens get the same
 * two extras.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ParticipantProfileClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: NewGroupDetailActivity,
    private val idUser: Long,
    private val username: String
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        bottomDialog.element.dismiss()
        // A different id opens DetailUserActivity. An equal id, such as tapping yourself in the
        // member list, opens DetailMyProfileActivity instead.
        if (activity.loginUser.id != idUser) {
            activity.startActivity(
                Intent(
                    activity,
                    DetailUserActivity::class.java
                ).apply {
                    // The keys "id_user" and "username" must match what the target screens read.
                    // They are repeated in both branches below.
                    putExtra("id_user", idUser)
                    putExtra("username", username)
                }
            )
        } else {
            activity.startActivity(
                Intent(
                    activity,
                    DetailMyProfileActivity::class.java
                ).apply {
                    putExtra("id_user", idUser)
                    putExtra("username", username)
                }
            )
        }
    }

}
