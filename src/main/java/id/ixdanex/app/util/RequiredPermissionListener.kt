package id.ixdanex.app.util

import android.content.Context
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * For permissions a screen cannot work without: function1 runs once all are granted, function2
 * when any is denied. A permanent denial also shows the dialog leading to the app's settings,
 * with the description of what the permission is for.
 */
class RequiredPermissionListener(
    private val function1: () -> Unit,
    private val function2: () -> Unit,
    private val context: Context,
    private val description: String
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            function1()
        } else {
            if (report.isAnyPermissionPermanentlyDenied) {
                Util.openSettingApps(context, description)
            }
            function2()
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
