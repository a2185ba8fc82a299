/*
 * Holds a timeline response: a status code, a message and a Timeline list that stays null until
 * set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Timeline

import java.io.Serializable
import java.util.ArrayList

class ResponseGetTimelineSchema : Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<Timeline>? = null
}
