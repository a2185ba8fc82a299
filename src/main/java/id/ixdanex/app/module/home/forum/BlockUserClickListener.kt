/*
 * Click handler for a confirmation dialog: it closes the dialog first, then asks the detail-thread
 * activity to block the user id it was built with.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class BlockUserClickListener(
    private val alertDialog: AlertDialog,
    private val activity: DetailThreadActivity,
    private val userId: Long
) :
    OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        alertDialog.dismiss()
        activity.blockUser(userId)
    }
}
