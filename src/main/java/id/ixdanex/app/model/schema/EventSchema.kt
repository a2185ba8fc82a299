/*
 * Wraps a status code, a message and a nullable list of Event entries for Gson.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Event

import java.io.Serializable

class EventSchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<Event>? = null
}
