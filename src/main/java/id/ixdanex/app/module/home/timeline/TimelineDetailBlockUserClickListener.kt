/*
 * Click handler for the block-user confirmation: it closes the dialog first, then asks
 * TimelineDetailActivity to block the given user id.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View

import id.ixdanex.app.util.OnSingleClickListener

class TimelineDetailBlockUserClickListener(private val alertDialog: AlertDialog, private val activity: TimelineDetailActivity, private val user_id: Long) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        alertDialog.dismiss()

        activity.blockUser(user_id)
    }
}
