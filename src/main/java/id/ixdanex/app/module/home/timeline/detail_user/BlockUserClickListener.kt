/*
 * Confirms a block from a dialog: a single click first closes the dialog, then asks
 * DetailUserActivity to block the given user id.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class BlockUserClickListener(private val alertDialog: AlertDialog, private val activity: DetailUserActivity, private val userId: Long) :
    OnSingleClickListener() {
    override fun onSingleClick(view: View?) {
        alertDialog.dismiss()

        activity.blockUser(userId)
    }
}
