package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Records in the "CATEGORY_POPUP_PREF" preferences file that the user picked the categories of
 * products they buy (1), so the popup asking for them need not come again. Cleared on logout.
 */
open class CategoryPopupPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_STATUS = "STATUS"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("CATEGORY_POPUP_PREF", Context.MODE_PRIVATE)
    }

    open fun updateStatus(status: Int) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(KEY_STATUS, status)

        editor?.commit()
    }

    open fun deleteData() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
