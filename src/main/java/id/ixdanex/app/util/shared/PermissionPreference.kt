/*
 * Persists one integer status in a private preferences file: updatePermissionLocation writes it,
 * and permissionLocation reads it back, returning 0 when nothing was ever stored.
 */
package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Keeps the user's choice about location in the "PERMISSION_PREF" preferences file: 0 nothing
 * chosen yet, 1 location on, 2 declined.
 */
open class PermissionPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_PERMISSION_LOCATION = "PERMISSION_LOCATION"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("PERMISSION_PREF", Context.MODE_PRIVATE)
    }

    open fun updatePermissionLocation(status: Int) {
        // Each update opens a fresh editor from the same preferences object.
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(KEY_PERMISSION_LOCATION, status)

        // commit writes synchronously, so a read right after this sees the new status.
        editor?.commit()
    }

    /**
     * Read from the preferences on every access rather than cached in a field.
     */
    val permissionLocation: Int
        get() = pref!!.getInt(KEY_PERMISSION_LOCATION, 0)
}
