/*
 * Holds one shipping photo's URL and its last update time, both as text.
 */
package id.ixdanex.app.model.demand_shipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandShippingPhoto : Serializable {
    @Expose
    var url: String? = null

    @Expose
    var updated_at: String? = null
}
