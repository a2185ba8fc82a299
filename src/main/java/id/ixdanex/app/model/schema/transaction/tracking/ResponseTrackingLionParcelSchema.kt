/*
 * Response envelope for parcel tracking: a status code and message alongside a list of
 * ResponseTrackingLionParcel entries, all of them null until assigned.
 */
package id.ixdanex.app.model.schema.transaction.tracking

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingLionParcel

import java.io.Serializable
import java.util.ArrayList

open class ResponseTrackingLionParcelSchema : Serializable {
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseTrackingLionParcel>? = null
}
