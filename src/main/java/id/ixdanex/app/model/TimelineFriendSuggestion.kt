package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * Pairs a suggested friend_id with a mutual_friend number and that user's TimelineFriend profile.
 */
open class TimelineFriendSuggestion : Serializable {

    @Expose
    var friend_id: Long = 0

    @Expose
    var mutual_friend: Long = 0

    @Expose
    var user: TimelineFriend? = null
}
