package id.ixdanex.app.util

import android.app.Dialog
import android.view.View

/**
 * Closes the permission dialog without going to the settings.
 */
class SettingsCancelClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
