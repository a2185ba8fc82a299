package id.ixdanex.app.util

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Hands onChecked whether every requested permission is granted; when Android wants a rationale
 * first, the request simply goes on.
 */
class CheckPermissionListener(private val onChecked: (Boolean) -> Unit) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        onChecked(report.areAllPermissionsGranted())
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
