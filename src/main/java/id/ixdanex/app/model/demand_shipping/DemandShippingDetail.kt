/*
 * Holds the full record of one shipping request: size and weights, names, phones, email and notes,
 * regions and districts, status, photos, packets, expiry and insurance. Many fields come in pairs,
 * a plain one and one prefixed d_. It extends what DemandShipping carries and reuses the same
 * status, packet, photo and expiry types. Gson builds it through the no-arg constructor, so a key
 * missing from the JSON keeps the default written here.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Districts
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.Village

import java.io.Serializable
import java.util.ArrayList

class DemandShippingDetail : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var slug: String? = null

    @Expose
    var product_name: String? = null

    @Expose
    var user_id: Long? = null

    /**
     * Sizes and weights are Double, unlike the Long weight in DemandShipping, so fractional JSON
     * numbers parse.
     */
    @Expose
    var weight: Double? = null

    @Expose
    var length: Double? = null

    @Expose
    var width: Double? = null

    @Expose
    var height: Double? = null

    @Expose
    var quantity: Double? = null

    @Expose
    var unit_id: Int? = null

    @Expose
    var status_id: Int? = null

    @Expose
    var air_weight: Double? = null

    @Expose
    var ground_weight: Double? = null

    @Expose
    var district: Districts? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var destination: String? = null

    @Expose
    var postal_code: String? = null

    @Expose
    var origin: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var receiver_name: String? = null

    @Expose
    var email: String? = null

    @Expose
    var sender_name: String? = null

    @Expose
    var d_phone: String? = null

    @Expose
    var note: String? = null

    @Expose
    var d_note: String? = null

    @Expose
    var description: String? = null

    @Expose
    var status: DemandShippingStatus? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var regency: Regency? = null

    @Expose
    var d_district: Districts? = null

    @Expose
    var d_postal_code: String? = null

    @Expose
    var d_regency_id: String? = null

    @Expose
    var d_regency: Regency? = null

    @Expose
    var user: DemandShippingUser? = null

    @Expose
    var shipping_detail: ArrayList<DemandShippingType>? = null

    /**
     * The single shipping_photo and the shipping_photos list are separate keys, and each stays
     * null unless its own key is present.
     */
    @Expose
    var shipping_photo: DemandShippingPhoto? = null

    @Expose
    var shipping_photos: ArrayList<DemandShippingPhoto>? = null

    @Expose
    var unit: Unit? = null

    @Expose
    var category: Category? = null

    @Expose
    var reject_reason: String? = null

    @Expose
    var expired_at: String? = null

    @Expose
    var expiry_day: ExpiryDateDemandShipping? = null

    @Expose
    var request_priority_id: Int? = null

    /**
     * Defaults to 0 rather than null, so a missing key reads as 0, but an explicit JSON null still
     * sets it to null.
     */
    @Expose
    var is_insurance: Int? = 0

    @Expose
    var village: Village? = null

    @Expose
    var d_village: Village? = null


}
