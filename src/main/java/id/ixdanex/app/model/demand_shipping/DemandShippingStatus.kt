/*
 * Holds a shipping request status as an id and name pair.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandShippingStatus : Serializable {

    @Expose
    var id:Int? = null

    @Expose
    var name:String? = null
}
