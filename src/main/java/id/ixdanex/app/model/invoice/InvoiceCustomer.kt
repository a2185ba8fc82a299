package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Districts

import java.io.Serializable

open class InvoiceCustomer : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var village: String? = null

    @Expose
    var postal_code: String? = null

    @Expose
    var district: Districts? = null
}
