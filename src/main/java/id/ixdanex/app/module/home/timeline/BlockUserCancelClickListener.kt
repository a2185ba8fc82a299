/*
 * A click listener that only dismisses the dialog it was given and takes no other action.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class BlockUserCancelClickListener(
	private val alertDialog: AlertDialog
) :
	OnSingleClickListener() {
	override fun onSingleClick(v: View?) {
		alertDialog.dismiss()
	}
}
