/*
 * A mention of a user by username, user id and id, all nullable and Gson-exposed.
 */
package id.ixdanex.app.model.TimelineModel

import com.google.gson.annotations.Expose

import java.io.Serializable

class TimelineMention : Serializable{

    @Expose
    var username: String? = null

    @Expose
    var user_id: Long? = null

    @Expose
    var id: Long? = null

}
