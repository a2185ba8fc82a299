package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View

import id.ixdanex.app.util.OnSingleClickListener

/**
 * Closes the given dialog and takes no other action.
 */
class DismissDialogClickListener(private val alertDialog: AlertDialog) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        alertDialog.dismiss()
    }
}
