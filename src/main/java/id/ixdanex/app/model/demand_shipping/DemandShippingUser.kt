/*
 * Holds the id and name of the user nested in DemandShippingDetail.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandShippingUser : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

}
