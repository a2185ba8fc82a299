/*
 * Describes the order behind a tracked waybill: shipper and receiver objects and their actual
 * counterparts, booking and service data, fee and weight.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingAnterAjaOrder  : Serializable{

    @Expose
    var actual_receiver: ResponseTrackingAnterAjaOrderActualReceiver? = null

    @Expose
    var actual_shipper: ResponseTrackingAnterAjaOrderActualShipper? = null

    @Expose
    var booking_id: String? = null

    @Expose
    var receiver: ResponseTrackingAnterAjaOrderReceiver? = null

    @Expose
    var service_code: String? = null

    /**
     * Kept as text, like weight, so callers must parse it before doing any arithmetic.
     */
    @Expose
    var service_fee: String? = null

    @Expose
    var shipper: ResponseTrackingAnterAjaOrderShipper? = null

    @Expose
    var waybill: String? = null

    @Expose
    var weight: String? = null

}
