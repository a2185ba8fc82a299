/*
 * Wraps one nullable reason string and nothing else.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandProductRejectReason : Serializable {
    @Expose
    var reason: String? = null
}
