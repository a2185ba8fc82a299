/*
 * Plain Gson-mapped friend link, not a Realm object, holding a TimelineFriend plus its id,
 * confirmation flag and timestamps.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class AllFriend : Serializable {

    @Expose
    var updated_at: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var confirmed: Long = 0
    @Expose
    var user: TimelineFriend? = null
    @Expose
    var id: Long = 0
}
