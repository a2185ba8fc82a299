/*
 * Describes one shipping request as listed in DemandShippingData.result, with nested status,
 * photo, packet list, regions, unit, category, expiry and priority objects. The snake_case
 * property names match the JSON keys directly. @Expose only filters fields when Gson is built to
 * require it.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Unit

import java.io.Serializable
import java.util.ArrayList

class DemandShipping : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var product_name: String? = null

    @Expose
    var slug: String? = null

    @Expose
    var weight: Long? = null

    @Expose
    var description: String? = null

    @Expose
    var user_id: Long? = null

    @Expose
    var status: DemandShippingStatus? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var shipping_photo: DemandShippingPhoto? = null

    @Expose
    var shipping_detail: ArrayList<DemandShippingType>? = null

    @Expose
    var regency: Regency? = null

    @Expose
    var unit: Unit? = null

    @Expose
    var category: Category? = null

    @Expose
    var reject_reason: String? = null

    @Expose
    var d_regency: Regency? = null

    @Expose
    var expired_at: String? = null

    @Expose
    var expiry_day: ExpiryDateDemandShipping? = null

    @Expose
    var request_priority: PriorityDemandShipping? = null
}
