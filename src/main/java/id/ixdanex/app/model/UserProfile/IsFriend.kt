/*
 * Gson-mapped friendship record between a user and a friend that notes who initiated it. Its id
 * starts at 0 rather than null.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class IsFriend : Serializable {

    @Expose
    var id: Long = 0
    @Expose
    var confirmed: Int? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var friend_id: Long? = null
    @Expose
    var initiator_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
