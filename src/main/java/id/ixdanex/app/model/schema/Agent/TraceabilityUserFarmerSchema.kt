/*
 * A response envelope that pairs a status code and message with a TraceabilityUserFarmerData
 * payload; all three stay null if missing.
 */
package id.ixdanex.app.model.schema.Agent

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Agent.TraceabilityUserFarmerData

import java.io.Serializable

open class TraceabilityUserFarmerSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: TraceabilityUserFarmerData? = null
}
