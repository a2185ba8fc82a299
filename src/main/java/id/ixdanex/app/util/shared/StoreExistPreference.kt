/*
 * Stores a single integer flag in a private preferences file: updateStoreExist writes it together
 * with an ID marker, and deleteStoreExist wipes the whole file.
 */
package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Records in the "STORE_EXIST_PREF" preferences file whether the logged-in user has a store:
 * 1 yes, 0 no.
 */
open class StoreExistPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_STORE_EXIST = "STORE_EXIST"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("STORE_EXIST_PREF", Context.MODE_PRIVATE)
    }

    open fun updateStoreExist(status: Int) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(KEY_STORE_EXIST, status)

        // commit blocks until the values are written, so later reads see them.
        editor?.commit()
    }

    open fun deleteStoreExist() {
        editor = pref!!.edit()

        // clear removes every key in this file, ID included, so it reads as never written.
        editor?.clear()
        editor?.commit()
    }
}
