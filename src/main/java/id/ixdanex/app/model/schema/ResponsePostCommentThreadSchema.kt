/*
 * An envelope whose data is a ThreadComment rather than the TimelineComment of
 * ResponsePostCommentSchema.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadComment

import java.io.Serializable

open class ResponsePostCommentThreadSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ThreadComment? = null
}
