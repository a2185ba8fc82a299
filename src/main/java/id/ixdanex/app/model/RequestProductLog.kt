/*
 * Pairs a product id with a harvest date kept as an unparsed string.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestProductLog : Serializable {
    @Expose var product_id: Long? = null
    @Expose var harvest_date: String? = null
}
