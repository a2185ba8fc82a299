/*
 * Click handler for the timeline's block confirmation: it closes the AlertDialog, then has the
 * timeline fragment block the stored user id.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class NewTimelineBlockUserClick(
    private val alertDialog: AlertDialog,
    private val fragment: NewTimelineForumFragment,
    private val userId: Long,
): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        alertDialog.dismiss()
        fragment.blockUser(userId)
    }

}
