package id.ixdanex.app.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * Closes the permission dialog and opens this app's page in the system settings, where the user
 * can grant the permission they denied for good.
 */
class SettingsOkClickListener(private val dialog: Dialog, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
