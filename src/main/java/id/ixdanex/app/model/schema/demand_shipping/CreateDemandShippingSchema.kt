/*
 * Request body describing a shipping demand. It carries sender and receiver names, contact and
 * region fields, a second d_-prefixed set of those fields, item size, weight, quantity and unit,
 * photos, and priority and status ids. Region and postal ids are Strings while category, unit and
 * expiry ids are Longs, so values must be filled in those types.
 */
package id.ixdanex.app.model.schema.demand_shipping

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.RequestFile

import java.io.Serializable
import java.util.ArrayList

open class CreateDemandShippingSchema : Serializable {
    @Expose var id : Long? = null
    @Expose var category_id : Long? = null
    @Expose var sender_name : String? = null
    @Expose var product_name : String? = null
    @Expose var phone : String? = null
    @Expose var origin : String? = null
    @Expose var note : String? = null
    @Expose var email : String? = null
    @Expose var destination : String? = null
    @Expose var receiver_name : String? = null
    @Expose var shipping_expiry_day_id : Long? = null
    /**
     * A list, so several packet ids go in one request; left null, Gson omits the key by default.
     */
    @Expose var shipping_packet_id : ArrayList<Long>? = null
    /**
     * Ground and air weights are Doubles, unlike the whole-number weight and size fields below.
     */
    @Expose var ground_weight : Double? = null
    @Expose var district_id : String? = null
    @Expose var postal_code : String? = null
    @Expose var regency_id : String? = null
    @Expose var village_id : String? = null
    /**
     * These d_-prefixed fields form a second set matching the phone, note and region fields above.
     */
    @Expose var d_phone : String? = null
    @Expose var d_note : String? = null
    @Expose var d_district_id : String? = null
    @Expose var d_postal_code : String? = null
    @Expose var d_regency_id : String? = null
    @Expose var d_village_id : String? = null
    @Expose var request_priority_id : Int? = null
    @Expose var status_id : Int? = null
    @Expose var description : String? = null
    @Expose var quantity : Long? = null
    @Expose var unit_id : Long? = null
    @Expose var air_weight : Double? = null
    @Expose var photos : ArrayList<RequestFile>? = null
    @Expose var weight : Long? = null
    @Expose var height : Long? = null
    @Expose var length : Long? = null
    @Expose var width : Long? = null
    /**
     * Defaults to 0, not null, so the key is still sent as 0 when never set; it is an Int flag
     * rather than a Boolean.
     */
    @Expose var is_insurance : Int? = 0
}
