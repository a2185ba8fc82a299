/*
 * Keeps a show-or-hide flag for each of thirteen on-screen guide locations in the private
 * preference file USER_GUIDE, selected by an integer location code from 1 to 13. updateGuideStatus
 * writes the flag and, for most locations, the user id it was saved for. getGuideStatus reads both
 * back and decides whether that guide should appear for a given user. A flag that was never
 * written reads as true, so a guide shows until a write stores false. deleteUserGuide wipes the
 * whole file, which makes every location read as true again.
 */
package id.ixdanex.app.util.shared

import android.content.Context
import android.content.SharedPreferences
import id.ixdanex.app.util.Log
import java.io.Serializable

class UserGuideNewPreference(context: Context) : Serializable {
    private var pref: SharedPreferences = context.getSharedPreferences("USER_GUIDE", Context.MODE_PRIVATE)
    /**
     * Set to a fresh editor at the start of each write method and committed before that method
     * returns, so no pending edits carry over from one call to the next.
     */
    private var editor: SharedPreferences.Editor? = null

    private val KEY_ID = "ID"
    private val KEY_ESCROW = "ESCROW"
    private val KEY_ESCROW_USER_ID = "USER_ID"
    private val KEY_USER_BADGE_SUBSCRIPTION = "USER_BADGE_SUBSCRIPTION"
    private val KEY_USER_BADGE_ESCROW = "USER_BADGE_ESCROW"
    private val KEY_HOME_SOCIAL = "HOME_SOCIAL"
    private val KEY_HOME_SOCIAL_USER_ID = "HOME_SOCIAL_USER_ID"
    private val KEY_HOME_FORUM = "HOME_FORUM"
    private val KEY_HOME_FORUM_USER_ID = "HOME_FORUM_USER_ID"
    private val KEY_HOME_DIR = "HOME_DIR"
    private val KEY_HOME_DIR_USER_ID = "HOME_DIR_USER_ID"
    private val KEY_HOME_MSG = "HOME_MSG"
    private val KEY_HOME_IXDANEX_MART = "HOME_IXDANEX_MART"
    private val KEY_HOME_IXDANEX_MART_USER_ID = "HOME_IXDANEX_MART_USER_ID"
    private val KEY_HOME_DEMAND = "HOME_DEMAND"
    private val KEY_HOME_DEMAND_USER_ID = "HOME_DEMAND_USER_ID"
    private val KEY_HOME_TRAINING = "HOME_TRAINING"
    private val KEY_HOME_TRAINING_USER_ID = "HOME_TRAINING_USER_ID"
    private val KEY_HOME_FUNDING = "HOME_FUNDING"
    private val KEY_HOME_FUNDING_USER_ID = "HOME_FUNDING_USER_ID"
    private val KEY_HOME_GROUP_CHAT = "HOME_GROUP_CHAT"
    private val KEY_HOME_GROUP_CHAT_USER_ID = "HOME_GROUP_CHAT_USER_ID"
    private val KEY_HOME_SHIPPING = "HOME_SHIPPING"
    private val KEY_HOME_SHIPPING_USER_ID = "HOME_SHIPPING_USER_ID"


    /**
     * Picks the key pair from location. A code outside 1–13 matches no branch, so only KEY_ID gets
     * written. Locations 2, 3 and 7 have no user-id key, so userId is ignored for them.
     */
    fun updateGuideStatus(location: Int,status: Boolean, userId:Long = -1) {
        editor = pref.edit()
        editor?.putString(KEY_ID, "1")
        when(location){
            1 -> {
                editor?.putBoolean(KEY_ESCROW, status)
                editor?.putLong(KEY_ESCROW_USER_ID, userId)
            }
            2-> editor?.putBoolean(KEY_USER_BADGE_SUBSCRIPTION, status)
            3-> editor?.putBoolean(KEY_USER_BADGE_ESCROW, status)
            4 -> {
                editor?.putBoolean(KEY_HOME_SOCIAL, status)
                editor?.putLong(KEY_HOME_SOCIAL_USER_ID, userId)
            }
            5 -> {
                editor?.putBoolean(KEY_HOME_FORUM, status)
                editor?.putLong(KEY_HOME_FORUM_USER_ID,userId)
            }
            6 -> {
                editor?.putBoolean(KEY_HOME_DIR, status)
                editor?.putLong(KEY_HOME_DIR_USER_ID,userId)
            }
            7 -> editor?.putBoolean(KEY_HOME_MSG, status)
            8 -> {
                editor?.putBoolean(KEY_HOME_DEMAND, status)
                editor?.putLong(KEY_HOME_DEMAND_USER_ID,userId)
            }
            9 -> {
                editor?.putBoolean(KEY_HOME_IXDANEX_MART,status)
                editor?.putLong(KEY_HOME_IXDANEX_MART_USER_ID,userId)
            }
            10 -> {
                editor?.putBoolean(KEY_HOME_TRAINING, status)
                editor?.putLong(KEY_HOME_TRAINING_USER_ID,userId)
            }
            11 -> {
                editor?.putBoolean(KEY_HOME_FUNDING, status)
                editor?.putLong(KEY_HOME_FUNDING_USER_ID,userId)
            }
            12 -> {
                editor?.putBoolean(KEY_HOME_GROUP_CHAT, status)
                editor?.putLong(KEY_HOME_GROUP_CHAT_USER_ID,userId)
            }
            13 -> {
                editor?.putBoolean(KEY_HOME_SHIPPING, status)
                editor?.putLong(KEY_HOME_SHIPPING_USER_ID,userId)
            }
        }
        // commit writes to disk before returning; the Boolean success result it gives back is
        // discarded here.
        editor?.commit()
    }

    /**
     * Returns true when the guide at location should be shown to userId, and false when it should
     * be hidden.
     */
    fun getGuideStatus(location: Int,userId: Long = -1): Boolean {
        // These defaults hold when the location is unknown or the keys were never written. In that
        // case the result is true, or, with a positive userId and a stored false flag, it depends
        // on the -1 user id below.
        var isShow = true
        var userIDStatus: Long = -1
        when(location){
            1 -> {
                isShow = pref.getBoolean(KEY_ESCROW, true)
                userIDStatus = pref.getLong(KEY_ESCROW_USER_ID, -1)
            }
            2-> isShow = pref.getBoolean(KEY_USER_BADGE_SUBSCRIPTION, true)
            3-> isShow = pref.getBoolean(KEY_USER_BADGE_ESCROW, true)
            4 -> {
                isShow = pref.getBoolean(KEY_HOME_SOCIAL, true)
                userIDStatus = pref.getLong(KEY_HOME_SOCIAL_USER_ID, -1)
            }
            5 -> {
                isShow = pref.getBoolean(KEY_HOME_FORUM, true)
                userIDStatus = pref.getLong(KEY_HOME_FORUM_USER_ID, -1)
            }
            6 -> {
                isShow = pref.getBoolean(KEY_HOME_DIR, true)
                userIDStatus =  pref.getLong(KEY_HOME_DIR_USER_ID, -1)
            }
            7 -> isShow = pref.getBoolean(KEY_HOME_MSG, true)
            8 -> {
                isShow = pref.getBoolean(KEY_HOME_DEMAND, true)
                userIDStatus = pref.getLong(KEY_HOME_DEMAND_USER_ID, -1)
            }
            9 -> {
                isShow =pref.getBoolean(KEY_HOME_IXDANEX_MART, true)
                userIDStatus = pref.getLong(KEY_HOME_IXDANEX_MART_USER_ID, -1)
            }
            10 -> {
                isShow = pref.getBoolean(KEY_HOME_TRAINING, true)
                userIDStatus = pref.getLong(KEY_HOME_TRAINING_USER_ID, -1)
            }
            11 -> {
                isShow = pref.getBoolean(KEY_HOME_FUNDING, true)
                userIDStatus = pref.getLong(KEY_HOME_FUNDING_USER_ID,-1)
            }
            12 -> {
                isShow = pref.getBoolean(KEY_HOME_GROUP_CHAT, true)
                userIDStatus = pref.getLong(KEY_HOME_GROUP_CHAT_USER_ID, -1)
            }
            13 -> {
                isShow = pref.getBoolean(KEY_HOME_SHIPPING, true)
                userIDStatus = pref.getLong(KEY_HOME_SHIPPING_USER_ID, -1)
            }
        }
        //true tampilkan, false sembunyikan

        if (!isShow && userId > -1L){
            Log.e("OkCheck", "userIDStatus$userIDStatus")
            Log.e("OkCheck", "userId$userId")

            // Example: location 4 was saved as false with user 42. A call with userId 42 gives 42
            // != 42 = false, so the guide stays hidden. A call with userId 7 gives true, so
            // another user still sees it. For locations 2, 3 and 7, userIDStatus stays -1, so any
            // userId of 0 or more returns true even after false was stored.
            return userIDStatus != userId
        }
        return isShow
    }


    /**
     * Removes every key in the file, including KEY_ID and all user ids. Afterwards every location
     * reads back as true for every user until updateGuideStatus stores false again.
     */
    fun deleteUserGuide(){
        editor = pref.edit()
        editor?.clear()
        editor?.commit()
    }
}
