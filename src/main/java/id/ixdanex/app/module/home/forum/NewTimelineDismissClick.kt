/*
 * Click handler that only closes the AlertDialog it holds and leaves the fragment untouched.
 */
package id.ixdanex.app.module.home.forum

import android.app.AlertDialog
import android.view.View
import id.ixdanex.app.util.OnSingleClickListener

class NewTimelineDismissClick(
    private val alertDialog: AlertDialog
): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        alertDialog.dismiss()
    }

}
