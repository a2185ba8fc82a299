/*
 * Request body for reporting a thread comment by its Long id, with a report type and text content.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestReportThreadCommentSchema : Serializable {
    @Expose
    var thread_comment_id: Long? = null

    @Expose
    var type: String? = null

    @Expose
    var content: String? = null
}
