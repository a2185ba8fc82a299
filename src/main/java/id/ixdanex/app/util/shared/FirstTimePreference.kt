package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Keeps, in the "FIRST_TIME_PREF" preferences file, how the user answered a one-time invitation:
 * type 1 is the invitation to create a store, type 2 the one to add a first product. The value
 * is 0 while unanswered, 1 for "later, ask again" and 2 for "don't ask again".
 */
open class FirstTimePreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_CREATE_STORE = "CREATE_STORE"
    private val KEY_CREATE_PRODUCT = "CREATE_PRODUCT"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("FIRST_TIME_PREF", Context.MODE_PRIVATE)
    }

    private fun getKey(type: Int): String {
        return if (type == 2) KEY_CREATE_PRODUCT else KEY_CREATE_STORE
    }

    open fun updateFirstTime(type: Int, status: Int) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(getKey(type), status)

        editor?.commit()
    }

    open fun getFirstTime(type: Int): Int {
        return pref!!.getInt(getKey(type), 0)
    }
}
