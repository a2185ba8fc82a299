/*
 * Envelope for a broadcast reply; data holds BroadcastData, and missing keys leave the fields
 * null.
 */
package id.ixdanex.app.model.schema.broadcast

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.broadcast.BroadcastData

import java.io.Serializable

open class BroadcastSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: BroadcastData? = null
}
