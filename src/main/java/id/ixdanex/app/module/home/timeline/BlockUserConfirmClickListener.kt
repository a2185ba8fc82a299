/*
 * A click listener that dismisses the dialog first, then asks the fragment to block the user id
 * supplied at construction.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class BlockUserConfirmClickListener(
	private val alertDialog: AlertDialog,
	private val fragment: TimelineDialogReplyCommentFragment,
	private val userId: Long
) :
	OnSingleClickListener() {
	override fun onSingleClick(v: View?) {
		alertDialog.dismiss()
		fragment.blockUser(userId)
	}
}
