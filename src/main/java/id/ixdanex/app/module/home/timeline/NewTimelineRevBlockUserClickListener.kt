/*
 * On a single click, closes the dialog first and then asks the timeline fragment to block the
 * given user id.
 */
package id.ixdanex.app.module.home.timeline

import android.app.AlertDialog
import android.view.View

import id.ixdanex.app.util.OnSingleClickListener

internal class NewTimelineRevBlockUserClickListener(private val alertDialog: AlertDialog, private val fragment: NewTimelineRevFragment, private val userId: Long) : OnSingleClickListener() {

	override fun onSingleClick(v: View) {
		alertDialog.dismiss()
		fragment.blockUser(userId)
	}
}
