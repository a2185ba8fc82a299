/*
 * Closes the alert dialog passed in at construction when the view using this listener is clicked.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View

import id.ixdanex.app.util.OnSingleClickListener

internal class CancelClickListener(private val alertDialog: AlertDialog) : OnSingleClickListener() {

	override fun onSingleClick(v: View) {
		// Only dismisses the dialog and does not cancel it.
		alertDialog.dismiss()
	}
}
