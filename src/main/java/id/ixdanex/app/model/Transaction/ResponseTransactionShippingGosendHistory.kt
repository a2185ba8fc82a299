/*
 * Holds one entry of a shipment's status history as Gson-mapped fields named after their JSON
 * keys; ResponseTransactionShipping keeps these entries in a list.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose
import java.io.Serializable

open class ResponseTransactionShippingGosendHistory : Serializable {
    @Expose var booking_type: String? = null
    @Expose var cancellation_reason: String? = null
    @Expose var cancelled_by: String? = null
    /**
     * All times, including the ETA bounds, stay raw strings, so parse them before comparing or
     * ordering.
     */
    @Expose var created_at: String? = null
    @Expose var date: String? = null
    @Expose var delivery_eta_end: String? = null
    @Expose var delivery_eta_start: String? = null
    @Expose var driver_name: String? = null
    @Expose var driver_phone: String? = null
    @Expose var driver_photo_url: String? = null
    @Expose var id: String? = null
    @Expose var live_tracking_url: String? = null
    @Expose var pickup_eta_end: String? = null
    @Expose var pickup_eta_start: String? = null
    @Expose var receiver_name: String? = null
    @Expose var status: String? = null
    @Expose var transaction_id: String? = null
    @Expose var updated_at: String? = null
}
