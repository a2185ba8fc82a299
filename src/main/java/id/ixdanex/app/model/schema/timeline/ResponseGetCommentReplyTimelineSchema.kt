/*
 * Envelope for a timeline comment reply list; data holds a GetCommentReplyTimeline and stays null
 * when the JSON omits it.
 */
package id.ixdanex.app.model.schema.timeline

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TimelineModel.GetCommentReplyTimeline

import java.io.Serializable

open class ResponseGetCommentReplyTimelineSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GetCommentReplyTimeline? = null
}
