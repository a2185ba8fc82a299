/*
 * Holds the envelope of one courier's tracking response: a status code, a message and a tracking
 * payload, each left null when its key is absent.
 */
package id.ixdanex.app.model.schema.transaction.tracking

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingPaxel

import java.io.Serializable

open class ResponseTrackingPaxelSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTrackingPaxel? = null
}
