/*
 * Closes the participant bottom sheet and opens the activity's rate-member dialog for the tapped
 * user.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ParticipantRateClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: NewGroupDetailActivity,
    private val idUser: Long,
    private val fullname: String
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        bottomDialog.element.dismiss()
        // isAllowedRate() is asked at tap time, not when the listener is built, so the dialog
        // reflects the current permission.
        activity.showDialogRateMember(
            idUser,
            fullname,
            activity.isAllowedRate()
        )
    }

}
