/*
 * Envelope for the reply to a comment up vote; data is the ThreadComment returned by the server.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadComment

import java.io.Serializable

open class ResponseUpVoteCommentSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ThreadComment? = null
}
