/*
 * Holds one tracking response as nullable properties that Gson fills by matching each JSON key to
 * a property name exactly, since no field renames its key. Nested objects and the items and logs
 * lists map into sibling ResponseTrackingPaxel types, and Java serialization of the whole graph
 * needs those types to be Serializable too.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseTrackingPaxel : Serializable {
    @Expose
    var created_datetime: String? = null

    @Expose
    var airwaybill_code: String? = null

    @Expose
    var invoice_number: String? = null

    @Expose
    var shopify_order_id: String? = null

    @Expose
    var signature: String? = null

    @Expose
    var pickup_datetime: String? = null

    @Expose
    var estimated_arrival_date: String? = null

    @Expose
    var estimated_arrival_max_time: String? = null

    @Expose
    var estimated_arrival_min_time: String? = null

    @Expose
    var estimated_pickup_date: String? = null

    @Expose
    var estimated_pickup_max_time: String? = null

    @Expose
    var estimated_pickup_min_time: String? = null

    @Expose
    var destination: ResponseTrackingPaxelDestination? = null

    @Expose
    var origin: ResponseTrackingPaxelOrigin? = null

    @Expose
    var return_address: ResponseTrackingPaxelReturnAddress? = null

    @Expose
    var payment_type: String? = null

    /**
     * Cost, value and datetime fields stay raw strings, so callers must parse them and handle
     * null.
     */
    @Expose
    var shipping_cost: String? = null

    @Expose
    var invoice_value: String? = null

    @Expose
    var latest_status: String? = null

    @Expose
    var items: ArrayList<ResponseTrackingPaxelItem>? = null

    @Expose
    var logs: ArrayList<ResponseTrackingPaxelLog>? = null

    @Expose
    var is_dropship: Boolean? = null

    @Expose
    var photo: String? = null

    @Expose
    var need_insurance: Boolean? = null

    @Expose
    var shopify_erasure: Boolean? = null

    @Expose
    var cancellation_reason: String? = null

    @Expose
    var delivery_datetime: String? = null

    @Expose
    var note: String? = null

    @Expose
    var dropshipper: ResponseTrackingPaxelDropshipper? = null
}
