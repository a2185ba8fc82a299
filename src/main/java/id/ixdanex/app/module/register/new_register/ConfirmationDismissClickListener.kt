/*
 * Dismisses the alert dialog it was built with whenever the clicked view passes
 * OnSingleClickListener's single-click handling.
 */
package id.ixdanex.app.module.register.new_register

import android.app.AlertDialog
import android.view.View

import id.ixdanex.app.util.OnSingleClickListener

class ConfirmationDismissClickListener(private val alertDialog: AlertDialog): OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        alertDialog.dismiss()
    }
}
