/*
 * Click handler that closes the given alert dialog, then asks the timeline fragment to block the
 * user with the stored id.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class BlockUserClickListener(
    private val alertDialog: AlertDialog,
    private val fragment: NewTimelineFragment,
    private val userId: Long
) : OnSingleClickListener() {

    override fun onSingleClick(view: View) {
        alertDialog.dismiss()
        fragment.blockUser(userId)
    }
}
