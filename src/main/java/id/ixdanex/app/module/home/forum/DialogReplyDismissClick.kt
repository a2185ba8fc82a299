/*
 * Click handler that only closes the AlertDialog it was built with and leaves the fragment
 * untouched.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class DialogReplyDismissClick(
    val alertDialog: AlertDialog,
) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        this.alertDialog.dismiss()
    }
}
