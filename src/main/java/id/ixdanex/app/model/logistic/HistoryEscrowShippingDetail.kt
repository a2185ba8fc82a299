/*
 * Mirrors the full escrow shipping record read from JSON: two groups of contact and location
 * fields, package size and weight, an insurance flag, shipping options, status and a reject
 * reason. Every field is a nullable var filled by Gson, so absent keys stay null and callers must
 * null-check each one.
 */
package id.ixdanex.app.model.logistic

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Districts
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.Village

import java.io.Serializable
import java.util.ArrayList

open class HistoryEscrowShippingDetail: Serializable {
    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var product_name: String? = null

    @Expose
    var destination: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null

    /**
     * Both the raw regency id string and the nested Regency object are kept, and nothing here
     * keeps them in step.
     */
    @Expose
    var regency_id: String? = null

    @Expose
    var regency: Regency? = null

    @Expose
    var district: Districts? = null

    @Expose
    var village: Village? = null

    @Expose
    var origin: String? = null

    @Expose
    var d_phone: String? = null

    /**
     * Second location group, with the same types as phone, regency_id, regency, district and
     * village above.
     */
    @Expose
    var d_regency_id: String? = null

    @Expose
    var d_regency: Regency? = null

    @Expose
    var d_district: Districts? = null

    @Expose
    var d_village: Village? = null

    @Expose
    var air_weight: Double? = null

    @Expose
    var ground_weight: Double? = null

    @Expose
    var weight: Double? = null

    @Expose
    var quantity: Double? = null

    @Expose
    var unit_id: Int? = null

    @Expose
    var unit: Unit? = null

    @Expose
    var length: Double? = null

    @Expose
    var width: Double? = null

    @Expose
    var height: Double? = null

    /**
     * Defaults to 0 rather than null, so a response without this key reads as 0 because Gson
     * builds the object through the no-arg constructor; an explicit JSON null still sets null.
     */
    @Expose
    var is_insurance: Int ?= 0

    @Expose
    var shipping_detail: ArrayList<ResponseShipping>? = null

    @Expose
    var status_id: Int? = null

    @Expose
    var status: EscrowShippingStatus? = null

    @Expose
    var reject_reason: String? = null

}
