/*
 * Wraps a response as a status code, a message and a TraceabilityData payload, each null when the
 * JSON omits it.
 */
package id.ixdanex.app.model.schema.Agent

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Agent.TraceabilityData

import java.io.Serializable

open class TraceabilitySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: TraceabilityData? = null
}
