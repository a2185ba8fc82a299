package id.ixdanex.app.util

import android.content.Context
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Runs function once every requested permission is granted. If the user denied one for good, the
 * dialog leading to the app's settings is shown with the description of what the permission is
 * for; a plain denial does nothing.
 */
class PermissionListener(
    private val function: () -> Unit,
    private val context: Context,
    private val description: String?
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            function()
        } else if (report.isAnyPermissionPermanentlyDenied) {
            Util.openSettingApps(context, description)
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
