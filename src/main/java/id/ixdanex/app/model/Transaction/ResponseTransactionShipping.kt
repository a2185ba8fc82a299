/*
 * Holds a transaction's shipping data as Gson-mapped fields named after their JSON keys, with the
 * shipping detail, packet and status history nested as further objects. Java serialization of an
 * instance also walks these nested objects, so their types must stay Serializable.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.ResponseShippingPacket
import java.io.Serializable

open class ResponseTransactionShipping : Serializable {
    @Expose var cod_price: String? = null
    @Expose var created_at: String? = null
    /**
     * The d_-prefixed fields form a second contact and location set that runs parallel to the
     * unprefixed ones below.
     */
    @Expose var d_district_id: String? = null
    @Expose var d_email: String? = null
    @Expose var d_lat: Double? = null
    @Expose var d_lng: Double? = null
    @Expose var d_name: String? = null
    @Expose var d_phone: String? = null
    @Expose var d_postal_code: String? = null
    @Expose var destination: String? = null
    @Expose var detail: ResponseShipping? = null
    @Expose var district_id: String? = null
    @Expose var email: String? = null
    /**
     * This is null when the key is absent, which is not the same as an empty list.
     */
    @Expose var gosend_status_history: ArrayList<ResponseTransactionShippingGosendHistory>? = null
    @Expose var ins_price: String? = null
    @Expose var insurance: String? = null
    @Expose var insurance_type: String? = null
    @Expose var lat: Double? = null
    @Expose var lng: Double? = null
    @Expose var name: String? = null
    @Expose var origin: String? = null
    @Expose var packet: ResponseShippingPacket? = null
    @Expose var phone: String? = null
    @Expose var postal_code: String? = null
    @Expose var price: String? = null
    @Expose var resi: String? = null
    @Expose var shipping_id: Int? = null
    @Expose var shipping_packet_id: Int? = null
    /**
     * This is an Int here, while the history entries carry transaction_id as a String.
     */
    @Expose var transaction_id: Int? = null
    @Expose var updated_at: String? = null
    @Expose var weight: String? = null
}
