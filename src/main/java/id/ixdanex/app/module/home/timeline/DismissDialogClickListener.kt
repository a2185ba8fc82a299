/*
 * Click handler that only dismisses the alert dialog it was built with, doing nothing else.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class DismissDialogClickListener(
    private val alertDialog: AlertDialog
) : OnSingleClickListener() {

    override fun onSingleClick(view: View) {
        alertDialog.dismiss()
    }
}
