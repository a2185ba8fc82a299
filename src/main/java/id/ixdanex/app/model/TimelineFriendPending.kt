/*
 * Models a pending friend link between initiator_id and friend_id, with the other user's profile
 * nested as a TimelineFriend.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class TimelineFriendPending : Serializable {

    /**
     * confirmed is a number, not a Boolean, and reads 0 when absent.
     */
    @Expose
    var confirmed: Long = 0

    @Expose
    var created_at: String? = null

    @Expose
    var friend_id: Long = 0

    @Expose
    var id: Long = 0

    @Expose
    var initiator_id: Long = 0

    @Expose
    var mutual_friend: Long = 0

    @Expose
    var user: TimelineFriend? = null
}
