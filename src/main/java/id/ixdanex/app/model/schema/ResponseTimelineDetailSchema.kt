/*
 * Wraps a timeline detail reply; Gson fills the status code, the message and the TimelineDetail
 * data, and leaves null any key that is absent.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineDetail

import java.io.Serializable

open class ResponseTimelineDetailSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: TimelineDetail? = null
}
