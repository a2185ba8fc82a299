/*
 * Holds a parsed reply with friend suggestions, a message and a status code. The list stays null
 * if absent. Gson matches keys by name, so field order doesn't matter.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineFriendSuggestion

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetFriendSuggestionSchema : Serializable {
    @Expose
    var data: ArrayList<TimelineFriendSuggestion>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
