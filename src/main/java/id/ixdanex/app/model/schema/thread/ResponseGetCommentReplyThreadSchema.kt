/*
 * Envelope for a thread comment reply list, whose data is a GetCommentReplyThread beside the
 * status code and message.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.GetCommentReplyThread

import java.io.Serializable

open class ResponseGetCommentReplyThreadSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GetCommentReplyThread? = null
}
