/*
 * Envelope for the reply to a thread down vote; data holds the returned ThreadDetail and may be
 * null.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadDetail

import java.io.Serializable

open class ResponseDownVoteSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ThreadDetail? = null
}
