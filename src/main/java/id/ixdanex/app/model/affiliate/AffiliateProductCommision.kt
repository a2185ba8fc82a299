/*
 * Wraps one product id, held as a string, for Gson serialisation.
 */
package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import java.io.Serializable

class AffiliateProductCommision : Serializable {
    @Expose
    var product_id: String? = null

}
