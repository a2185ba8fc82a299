/*
 * Closes the participant bottom sheet and asks the activity to start a social message with the
 * chosen user's id.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ParticipantMessageClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: NewGroupDetailActivity,
    private val idUser: Long
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        // The dialog is read through the Ref when the tap happens, so it may be stored after this
        // listener is built.
        bottomDialog.element.dismiss()
        activity.createMessageSocial(
            idUser
        )
    }

}
