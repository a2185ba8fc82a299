/*
 * Holds a parsed reply with a message, a status code and contact friend suggestions. The list
 * starts empty, so an absent key leaves it empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineFriend

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetContactFriendSuggestionSchema : Serializable {
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<TimelineFriend> = ArrayList()
    @Expose
    var statusCode: Int? = null
}
