/*
 * Holds a phone number and message content, both as optional text.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandShippingWhatsapp : Serializable {
    @Expose
    var phone: String? = null

    @Expose
    var content: String? = null
}
