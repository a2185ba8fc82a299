/*
 * Holds a request priority as an id and name, nested in DemandShipping.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class PriorityDemandShipping : Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

}
