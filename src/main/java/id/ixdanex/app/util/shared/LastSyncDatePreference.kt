package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Keeps, per kind of synced data, when it was last fetched from the server, in the
 * "LAST_SYNC_DATE_PREF" preferences file. The dates are written with
 * Constants.DATE_OUT_FORMAT_DEF23. Type 1 is the friend list, type 2 the user's subscription, and
 * type 0 (the default) the user's profile.
 */
open class LastSyncDatePreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_PROFILE = "PROFILE"
    private val KEY_ALL_FRIEND = "ALL_FRIEND"
    private val KEY_SUBSCRIPTION = "SUBSCRIPTION"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("LAST_SYNC_DATE_PREF", Context.MODE_PRIVATE)
    }

    private fun getKey(type: Int): String {
        return when (type) {
            1 -> KEY_ALL_FRIEND
            2 -> KEY_SUBSCRIPTION
            else -> KEY_PROFILE
        }
    }

    open fun updateData(data: String, type: Int = 0) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putString(getKey(type), data)

        editor?.commit()
    }

    /**
     * Returns null when this type was never synced or was cleared.
     */
    open fun getData(type: Int = 0): String? {
        return pref!!.getString(getKey(type), null)
    }

    open fun deleteData() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
