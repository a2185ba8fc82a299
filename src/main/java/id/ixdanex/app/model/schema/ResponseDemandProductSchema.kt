/*
 * An envelope carrying a ResponseDemandProduct in data, with a status code and message that may
 * each be null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Demand.ResponseDemandProduct

import java.io.Serializable

open class ResponseDemandProductSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDemandProduct? = null
}
