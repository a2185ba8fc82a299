/*
 * Holds an expiry option as an id and a string value.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ExpiryDateDemandShipping : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var value: String? = null
}
