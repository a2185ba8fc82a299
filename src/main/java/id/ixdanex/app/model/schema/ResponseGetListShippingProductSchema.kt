/*
 * Holds a parsed reply with a message, a status code and shipping options for a product. The list
 * stays null when the reply leaves it out.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseShippingProduct

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListShippingProductSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<ResponseShippingProduct>? = null

    @Expose
    var statusCode: Int? = null
}
