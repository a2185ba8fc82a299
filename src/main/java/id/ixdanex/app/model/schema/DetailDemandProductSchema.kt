/*
 * An envelope for one DetailDemandProduct; status code, message and data are each null when the
 * JSON omits them.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Demand.DetailDemandProduct

import java.io.Serializable

open class DetailDemandProductSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: DetailDemandProduct? = null
}
