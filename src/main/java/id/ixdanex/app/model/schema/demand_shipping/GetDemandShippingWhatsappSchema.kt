/*
 * Envelope whose data is a DemandShippingWhatsapp payload; every field is @Expose and stays null
 * when its key is missing.
 */
package id.ixdanex.app.model.schema.demand_shipping

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.demand_shipping.DemandShippingWhatsapp

import java.io.Serializable

open class GetDemandShippingWhatsappSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: DemandShippingWhatsapp? = null
}
