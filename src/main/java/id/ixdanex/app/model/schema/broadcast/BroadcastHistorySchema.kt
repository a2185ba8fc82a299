/*
 * Holds a decoded broadcast-history reply: a nullable list of BroadcastResult items plus message
 * and status code, each null when absent.
 */
package id.ixdanex.app.model.schema.broadcast

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.broadcast.BroadcastResult

import java.io.Serializable
import java.util.ArrayList

open class BroadcastHistorySchema : Serializable {
    @Expose var data : ArrayList<BroadcastResult>? = null
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
}
