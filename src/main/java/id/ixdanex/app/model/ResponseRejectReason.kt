/*
 * Wraps one nullable reason string, the same shape as DemandProductRejectReason.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseRejectReason : Serializable {
    @Expose
    var reason: String? = null
}
