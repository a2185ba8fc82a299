/*
 * Pairs a nested UserProfile with a friendship record's id, confirmed value and timestamps.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserProfileFriends : Serializable {

    @Expose
    var id: Long = 0

    @Expose
    var confirmed: Int? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null


    @Expose
    var user: UserProfile? = null
}
