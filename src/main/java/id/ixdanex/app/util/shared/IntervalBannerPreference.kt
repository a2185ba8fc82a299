package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import id.ixdanex.app.model.Banner.IntervalBanner
import java.io.Serializable

/**
 * Keeps the banner carousels' sliding setting from the server in the "INTERVAL_BANNER_PREF"
 * preferences file. pref_slide reads -1 until a setting has been stored, which tells the home
 * screen to fetch it.
 */
open class IntervalBannerPreference(context: Context) : Serializable {

    private val KEY_ID = "ID"
    private val KEY_PREF_SLIDE = "PREF_SLIDE"
    private val KEY_INTERVAL = "INTERVAL"
    private val KEY_IS_SLIDE = "IS_SLIDE"

    private var pref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    init {
        pref = context.getSharedPreferences("INTERVAL_BANNER_PREF", Context.MODE_PRIVATE)
    }

    open fun updateIntervalBanner(prefSlide: Int, interval: Int, isSlide: Int) {
        editor = pref!!.edit()

        editor?.putString(KEY_ID, "1")
        editor?.putInt(KEY_PREF_SLIDE, prefSlide)
        editor?.putInt(KEY_INTERVAL, interval)
        editor?.putInt(KEY_IS_SLIDE, isSlide)

        editor?.commit()
    }

    /**
     * With nothing stored: pref_slide -1, interval 0 and is_slide 0 (no sliding).
     */
    open fun getIntervalBanner(): IntervalBanner {
        val data = IntervalBanner()

        data.pref_slide = pref!!.getInt(KEY_PREF_SLIDE, -1)
        data.interval = pref!!.getInt(KEY_INTERVAL, 0)
        data.is_slide = pref!!.getInt(KEY_IS_SLIDE, 0)

        return data
    }

    val intervalBanner: IntervalBanner
        @JvmName("intervalBanner") get() = getIntervalBanner()

    open fun deleteData() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
