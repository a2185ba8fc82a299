/*
 * Envelope for the escrow shipping history list reply, whose data is HistoryEscrowShippingData
 * beside the status code and message.
 */
package id.ixdanex.app.model.schema.logistic

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.logistic.HistoryEscrowShippingData

import java.io.Serializable

open class GetHistoryEscrowShippingSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: HistoryEscrowShippingData? = null
}
