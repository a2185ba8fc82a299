package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Reads the user's friend list that SharedUtil.saveToDb cached under "my_all_friend", still
 * encoded as it was stored.
 */
open class MyAllFriendPreference(context: Context) : Serializable {

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("my_all_friend", Context.MODE_PRIVATE)
    }

    /**
     * Returns null when nothing is cached.
     */
    open fun getData(): String? {
        return pref!!.getString(SharedUtil.KEY_DATA, null)
    }

    val data: String?
        @JvmName("data") get() = getData()

    open fun deleteData() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
