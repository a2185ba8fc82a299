/*
 * Holds a parsed reply with a message, a status code and pending friends. The list starts empty,
 * so an absent key leaves it empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineFriendPending

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetFriendPendingSchema : Serializable {
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<TimelineFriendPending> = ArrayList()
    @Expose
    var statusCode: Int? = null

}
