/*
 * Wraps the shipping requests of one response in result, with that response's count alongside.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class DemandShippingData : Serializable {

    @Expose
    var result: ArrayList<DemandShipping>? = null

    @Expose
    var count: Long? = null

}
