/*
 * Holds a response with a list of store addresses, plus a message and a status code. Data stays
 * null when the response does not supply it.
 */
package id.ixdanex.app.model.schema.supplier

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStoreAddress

import java.io.Serializable

class ResponseGetSupplierListAddressSchema : Serializable {
    @Expose
    var data: ArrayList<ResponseStoreAddress>? = null
    @Expose
    var message: String? = null
    @Expose
    var statusCode: Int? = null
}
