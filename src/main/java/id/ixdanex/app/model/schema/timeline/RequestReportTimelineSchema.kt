/*
 * Request body for reporting a timeline entry by its Long id, with a type and content.
 */
package id.ixdanex.app.model.schema.timeline

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestReportTimelineSchema : Serializable {
    @Expose
    var timeline_id: Long? = null

    @Expose
    var type: String? = null

    @Expose
    var content: String? = null
}
