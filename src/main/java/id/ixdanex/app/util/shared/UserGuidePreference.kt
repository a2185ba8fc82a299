/*
 * Stores one boolean guide flag for each numbered app screen or feature in the private
 * "USER_GUIDE" shared preferences file. Callers pass an integer location, and updateGuideStatus
 * and getGuideStatus each turn it into a key through their own matching when tables. Writes are
 * committed synchronously, and deleteUserGuide wipes the whole file. The preferences handle is
 * opened once in init and reused by every method.
 */
package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.io.Serializable

open class UserGuidePreference(context: Context) : Serializable {

    /**
     * Written with the fixed value "1" on every update. No method here reads it back.
     */
    private val KEY_ID = "ID"
    /**
     * These string values are the names under which flags are persisted on the device, so changing
     * one makes flags already stored under the old name unreadable, and those locations fall back
     * to true.
     */
    private val KEY_CREATE_THREAD_TIMELINE = "CREATE_THREAD_TIMELINE"
    private val KEY_FORUM_PAGE = "THREAD_FORUM_PAGE"
    private val KEY_CREATE_THREAD_FORUM = "CREATE_THREAD_FORUM"
    private val KEY_FOOD_PRICE_PAGE = "FOOD_PRICE_PAGE"
    private val KEY_SEARCH_MARKETPLACE = "SEARCH_MARKETPLACE"
    private val KEY_MENU_DIKELOLA_IXDANEX = "MENU_DIKELOLA_IXDANEX"
    private val KEY_MENU_MARKETPLACE_B2B = "MENU_MARKETPLACE_B2B"
    private val KEY_MENU_MARKETPLACE_VOUCHER = "MENU_MARKETPLACE_VOUCHER"
    private val KEY_MENU_MARKETPLACE_CATEGORY = "MENU_MARKETPLACE_CATEGORY"
    private val KEY_FUNDING_LIST_PAGE = "FUNDING_LIST_PAGE"
    private val KEY_FUNDING_DETAIL_PAGE = "FUNDING_DETAIL_PAGE"
    private val KEY_PROFILE_CREATE_STORE = "PROFILE_CREATE_STORE"
    private val KEY_PROFILE_STORE_SETTING = "PROFILE_STORE_SETTING"
    private val KEY_PROFILE_STORE_BALANCE = "PROFILE_STORE_BALANCE"
    private val KEY_PROFILE_STORE_ORDER = "PROFILE_STORE_ORDER"
    private val KEY_CREATE_PRODUCT = "CREATE_PRODUCT"
    private val KEY_DETAIL_B2C_PAGE = "PRODUCT_DETAIL_B2C_PAGE"
    private val KEY_DETAIL_B2B_PAGE = "PRODUCT_DETAIL_B2B_PAGE"
    private val KEY_DEMAND_LIST_PAGE = "DEMAND_LIST_PAGE"
    private val KEY_GROUP_CHAT_PAGE = "GROUP_CHAT_PAGE"
    private val KEY_TRANSACTION_REKBER_PAGE = "TRANSACTION_REKBER_PAGE"
    private val KEY_ATTACH_PRODUCT_TIMELINE = "ATTACH_PRODUCT_TIMELINE"
    private val KEY_TRAINING_LIST_PAGE = "TRAINING_LIST_PAGE"
    private val KEY_DEMAND_SHIPPING_LIST_PAGE = "DEMAND_SHIPPING_LIST_PAGE"
    private val KEY_SOCIAL_LIST_PAGE = "SOCIAL_LIST_PAGE"
    private val KEY_INVOICE_LIST_PAGE = "INVOICE_LIST_PAGE"
    private val KEY_DIRECTORY_LIST_PAGE = "DIRECTORY_LIST_PAGE"
    private val KEY_SHARE_LINK_MY_PRODUCT = "SHARE_LINK_MY_PRODUCT"

    /**
     * Set once in init and never cleared, which is what the !! dereferences in every method rely
     * on.
     */
    private var pref: SharedPreferences? = null
    /**
     * Holds the editor from the most recent writing call. Each writing method replaces it with a
     * fresh edit() before use, so no pending change carries over between calls.
     */
    private var editor: SharedPreferences.Editor? = null

    /**
     * Android hands back the same SharedPreferences object for the same name within a process, so
     * separate instances of this class read and write one shared store.
     */
    init {
        pref = context.getSharedPreferences("USER_GUIDE", Context.MODE_PRIVATE)
    }

    /**
     * Records status for one location and commits it. Locations 10 and 11, and any number outside
     * 1 to 30, match no branch, so only the ID entry is written. Example: updateGuideStatus(6,
     * false) stores MENU_MARKETPLACE_CATEGORY = false, after which getGuideStatus(6) returns
     * false.
     */
    open fun updateGuideStatus(location: Int, status: Boolean) {
        editor = pref!!.edit()

        // Added before the when, so it is written even when location matches no branch.
        editor?.putString(KEY_ID, "1")

        // The numbers do not follow key declaration order (6 is the category menu, 7 is
        // MENU_DIKELOLA_IXDANEX), so any new or changed mapping must be added here and in
        // getGuideStatus with the same number.
        when (location) {
            1 -> { editor?.putBoolean(KEY_CREATE_THREAD_TIMELINE, status) }
            2 -> { editor?.putBoolean(KEY_FORUM_PAGE, status) }
            3 -> { editor?.putBoolean(KEY_CREATE_THREAD_FORUM, status) }
            4 -> { editor?.putBoolean(KEY_FOOD_PRICE_PAGE, status) }
            5 -> { editor?.putBoolean(KEY_SEARCH_MARKETPLACE, status) }
            6 -> { editor?.putBoolean(KEY_MENU_MARKETPLACE_CATEGORY, status) }
            7 -> { editor?.putBoolean(KEY_MENU_DIKELOLA_IXDANEX, status) }
            8 -> { editor?.putBoolean(KEY_MENU_MARKETPLACE_B2B, status) }
            9 -> { editor?.putBoolean(KEY_MENU_MARKETPLACE_VOUCHER, status) }
            12 -> { editor?.putBoolean(KEY_FUNDING_LIST_PAGE, status) }
            13 -> { editor?.putBoolean(KEY_FUNDING_DETAIL_PAGE, status) }
            14 -> { editor?.putBoolean(KEY_PROFILE_CREATE_STORE, status) }
            15 -> { editor?.putBoolean(KEY_PROFILE_STORE_SETTING, status) }
            16 -> { editor?.putBoolean(KEY_PROFILE_STORE_BALANCE, status) }
            17 -> { editor?.putBoolean(KEY_CREATE_PRODUCT, status) }
            18 -> { editor?.putBoolean(KEY_PROFILE_STORE_ORDER, status) }
            19 -> { editor?.putBoolean(KEY_DETAIL_B2C_PAGE, status) }
            20 -> { editor?.putBoolean(KEY_DETAIL_B2B_PAGE, status) }
            21 -> { editor?.putBoolean(KEY_DEMAND_LIST_PAGE, status) }
            22 -> { editor?.putBoolean(KEY_ATTACH_PRODUCT_TIMELINE, status) }
            23 -> { editor?.putBoolean(KEY_GROUP_CHAT_PAGE, status) }
            24 -> { editor?.putBoolean(KEY_TRANSACTION_REKBER_PAGE, status) }
            25 -> { editor?.putBoolean(KEY_TRAINING_LIST_PAGE, status) }
            26 -> { editor?.putBoolean(KEY_DEMAND_SHIPPING_LIST_PAGE, status) }
            27 -> { editor?.putBoolean(KEY_SOCIAL_LIST_PAGE, status) }
            28 -> { editor?.putBoolean(KEY_INVOICE_LIST_PAGE, status) }
            29 -> { editor?.putBoolean(KEY_DIRECTORY_LIST_PAGE, status) }
            30 -> { editor?.putBoolean(KEY_SHARE_LINK_MY_PRODUCT, status) }
        }

        // commit blocks the calling thread until the change is written, and its boolean success
        // result is discarded here.
        editor?.commit()
    }

    /**
     * Reads the flag for location. A key that was never written yields true, and so does any
     * location without a branch (0, negatives, 10, 11, above 30). Example: on a fresh install
     * getGuideStatus(21) returns true until updateGuideStatus(21, false) has been called.
     */
    open fun getGuideStatus(location: Int): Boolean {
        // The default of true in each branch must match the else branch so that unset and unmapped
        // locations behave alike.
        var status = when (location) {
            1 -> pref!!.getBoolean(KEY_CREATE_THREAD_TIMELINE, true)
            2 -> pref!!.getBoolean(KEY_FORUM_PAGE, true)
            3 -> pref!!.getBoolean(KEY_CREATE_THREAD_FORUM, true)
            4 -> pref!!.getBoolean(KEY_FOOD_PRICE_PAGE, true)
            5 -> pref!!.getBoolean(KEY_SEARCH_MARKETPLACE, true)
            6 -> pref!!.getBoolean(KEY_MENU_MARKETPLACE_CATEGORY, true)
            7 -> pref!!.getBoolean(KEY_MENU_DIKELOLA_IXDANEX, true)
            8 -> pref!!.getBoolean(KEY_MENU_MARKETPLACE_B2B, true)
            9 -> pref!!.getBoolean(KEY_MENU_MARKETPLACE_VOUCHER, true)
            12 -> pref!!.getBoolean(KEY_FUNDING_LIST_PAGE, true)
            13 -> pref!!.getBoolean(KEY_FUNDING_DETAIL_PAGE, true)
            14 -> pref!!.getBoolean(KEY_PROFILE_CREATE_STORE, true)
            15 -> pref!!.getBoolean(KEY_PROFILE_STORE_SETTING, true)
            16 -> pref!!.getBoolean(KEY_PROFILE_STORE_BALANCE, true)
            17 -> pref!!.getBoolean(KEY_CREATE_PRODUCT, true)
            18 -> pref!!.getBoolean(KEY_PROFILE_STORE_ORDER, true)
            19 -> pref!!.getBoolean(KEY_DETAIL_B2C_PAGE, true)
            20 -> pref!!.getBoolean(KEY_DETAIL_B2B_PAGE, true)
            21 -> pref!!.getBoolean(KEY_DEMAND_LIST_PAGE, true)
            22 -> pref!!.getBoolean(KEY_ATTACH_PRODUCT_TIMELINE, true)
            23 -> pref!!.getBoolean(KEY_GROUP_CHAT_PAGE, true)
            24 -> pref!!.getBoolean(KEY_TRANSACTION_REKBER_PAGE, true)
            25 -> pref!!.getBoolean(KEY_TRAINING_LIST_PAGE, true)
            26 -> pref!!.getBoolean(KEY_DEMAND_SHIPPING_LIST_PAGE, true)
            27 -> pref!!.getBoolean(KEY_SOCIAL_LIST_PAGE, true)
            28 -> pref!!.getBoolean(KEY_INVOICE_LIST_PAGE, true)
            29 -> pref!!.getBoolean(KEY_DIRECTORY_LIST_PAGE, true)
            30 -> pref!!.getBoolean(KEY_SHARE_LINK_MY_PRODUCT, true)
            else -> true
        }

        return status
    }

    /**
     * Removes every key in the file, ID included, so each later getGuideStatus call returns true
     * again until statuses are written anew.
     */
    open fun deleteUserGuide() {
        editor = pref!!.edit()

        editor?.clear()
        editor?.commit()
    }
}
