/*
 * Closes the given alert dialog on a single click and takes no other action.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class CancelClickListener(private val alertDialog: AlertDialog) :
    OnSingleClickListener() {
    override fun onSingleClick(view: View?) {
        alertDialog.dismiss()
    }
}
