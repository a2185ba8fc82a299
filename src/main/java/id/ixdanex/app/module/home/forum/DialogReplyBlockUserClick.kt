/*
 * Click handler for the reply dialog's block confirmation: it closes the AlertDialog first, then
 * has the reply-comment fragment block the stored user id.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class DialogReplyBlockUserClick(
    val alertDialog: AlertDialog,
    private val fragment: DialogReplyCommentFragment,
    private val userId: Long,
) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        this.alertDialog.dismiss()
        this.fragment.blockUser(this.userId)
    }
}
