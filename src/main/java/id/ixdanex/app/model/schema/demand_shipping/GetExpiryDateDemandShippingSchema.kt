/*
 * Holds a decoded reply listing ExpiryDateDemandShipping options with message and status code;
 * fields stay null when their JSON keys are missing.
 */
package id.ixdanex.app.model.schema.demand_shipping

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.demand_shipping.ExpiryDateDemandShipping

import java.io.Serializable
import java.util.ArrayList

open class GetExpiryDateDemandShippingSchema : Serializable {
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
    @Expose var data : ArrayList<ExpiryDateDemandShipping>? = null
}
