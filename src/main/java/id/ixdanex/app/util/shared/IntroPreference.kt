package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

/**
 * Records in the "INTRO_PREF" preferences file whether the welcome screens were seen: 0 not yet
 * (the app then opens WelcomeActivity), 1 seen. It is kept across logouts.
 */
open class IntroPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_STATUS_INTRO = "STATUS_INTRO"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("INTRO_PREF", Context.MODE_PRIVATE)
    }

    open fun updateStatusIntro(status: Int) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(KEY_STATUS_INTRO, status)

        editor?.commit()
    }

    open fun getStatusIntro(): Int {
        return pref!!.getInt(KEY_STATUS_INTRO, 0)
    }

    val statusIntro: Int
        @JvmName("statusIntro") get() = getStatusIntro()
}
