/*
 * Dismiss listener that does nothing when the reply-comment dialog closes.
 */
package id.ixdanex.app.module.home.forum

import android.content.DialogInterface

class ReplyCommentDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // ignored
    }
}
