/*
 * Builds a supplier request body: contact fields, a password, one nested bank record and a list of
 * addresses. Every field stays null until set, so callers fill in only the parts they send.
 */
package id.ixdanex.app.model.supplier

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class RequestSupplier : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var pic: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var password: String? = null

    @Expose
    var bank: RequestSupplierBank? = null

    @Expose
    var address: ArrayList<RequestSupplierAddress>? = null
}
