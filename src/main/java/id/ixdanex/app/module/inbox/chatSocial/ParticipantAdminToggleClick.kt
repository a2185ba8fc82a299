/*
 * Handles a tap in a participant's bottom sheet: it closes the sheet, then asks the activity to
 * flip that member's admin flag for the row at the given list position.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ParticipantAdminToggleClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val isAdmin: Boolean,
    private val activity: NewGroupDetailActivity,
    private val idUser: Long,
    private val position: Int
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        bottomDialog.element.dismiss()
        // The flag sent is the opposite of isAdmin: an admin (true) is sent false, and a non-admin
        // is sent true.
        if (isAdmin) {
            activity.updateGroupMember(idUser, false, position)
        } else {
            activity.updateGroupMember(idUser, true, position)
        }
    }

}
