/*
 * On a single click, closes the dialog first and then asks the fragment to block the given user
 * id.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class NewTimelineForumRevBlockUserClickListener(private val alertDialog: AlertDialog, private val fragment: NewTimelineForumRevFragment, private val userId: Long) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        alertDialog.dismiss()
        fragment.blockUser(userId)
    }
}
