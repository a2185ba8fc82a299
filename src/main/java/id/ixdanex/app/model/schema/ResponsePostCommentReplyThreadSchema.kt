/*
 * An envelope carrying one ThreadReplyComment in data, unlike ResponsePostCommentReplySchema,
 * which carries a TimelineReplyComment.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadReplyComment

import java.io.Serializable

open class ResponsePostCommentReplyThreadSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ThreadReplyComment? = null
}
