/*
 * Closes the participant bottom sheet and asks the activity to remove the tapped member.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ParticipantRemoveClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: NewGroupDetailActivity,
    private val idUser: Long,
    private val position: Int
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        // The position passed here is the one captured when the sheet opened. It still points at
        // this member only if the list has not changed since then.
        bottomDialog.element.dismiss()
        activity.removeGroupMember(idUser, position)
    }

}
