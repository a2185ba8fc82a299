/*
 * Click handler that only dismisses the dialog it was built with and leaves the activity
 * untouched.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class CancelClickListener(private val alertDialog: AlertDialog) :
    OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        alertDialog.dismiss()
    }
}
