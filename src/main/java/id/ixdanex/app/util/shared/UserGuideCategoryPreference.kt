package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Keeps, in the "USER_GUIDE_CATEGORY_PREF" preferences file, which guide category the user picked
 * after login (0 when they skipped the choice) and for which user.
 */
open class UserGuideCategoryPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_CATEGORY = "CATEGORY"
    private val KEY_USER_ID = "USER_ID"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("USER_GUIDE_CATEGORY_PREF", Context.MODE_PRIVATE)
    }

    open fun updateUserGuideCategory(category: Int, userId: Long) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(KEY_CATEGORY, category)
        editor?.putLong(KEY_USER_ID, userId)

        editor?.commit()
    }
}
