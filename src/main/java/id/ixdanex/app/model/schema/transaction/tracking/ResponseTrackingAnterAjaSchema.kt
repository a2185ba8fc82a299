/*
 * Envelope for a shipment tracking reply whose data is a ResponseTrackingAnterAja; all three
 * fields are nullable and filled by Gson.
 */
package id.ixdanex.app.model.schema.transaction.tracking

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingAnterAja

import java.io.Serializable

open class ResponseTrackingAnterAjaSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTrackingAnterAja? = null
}
