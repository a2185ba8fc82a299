/*
 * Holds one service code with its price and etd, each kept as nullable text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseShippingServicePrice : Serializable {
    @Expose
    var code: String? = null

    @Expose
    var price: String? = null

    @Expose
    var etd: String? = null
}
