package id.ixdanex.app.util

import android.content.Context
import android.widget.Toast
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

/**
 * Tells the user when Dexter could not ask for the permissions (for example a request made while
 * another is still open).
 */
class CheckPermissionErrorListener(private val context: Context) : PermissionRequestErrorListener {

    override fun onError(error: DexterError) {
        Log.e("Permission", " => $error")
        Toast.makeText(context, "Error occurred! $error", Toast.LENGTH_SHORT).show()
    }
}
