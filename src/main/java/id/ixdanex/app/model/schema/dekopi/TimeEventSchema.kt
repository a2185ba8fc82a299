/*
 * Envelope whose data is a TimeEvent, next to the status code and message, each null until set.
 */
package id.ixdanex.app.model.schema.dekopi

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.dekopi.TimeEvent

import java.io.Serializable

open class TimeEventSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: TimeEvent? = null
}
