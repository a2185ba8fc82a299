/*
 * Gson model carrying one product id; by default Gson omits it when null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class GenerateAffiliateProduct : Serializable {
    @Expose
    var product_id: Long? = null
}
