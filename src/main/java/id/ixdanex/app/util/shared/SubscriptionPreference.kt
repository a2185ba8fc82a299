package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * The user's subscription that SharedUtil.saveToDb cached under "my_subscription"; it is cleared
 * on logout.
 */
open class SubscriptionPreference(context: Context) : Serializable {

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("my_subscription", Context.MODE_PRIVATE)
    }

    open fun deleteData() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
