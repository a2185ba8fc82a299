/*
 * Envelope whose data is the ResponseDataSupplier count-and-list payload declared in this package.
 */
package id.ixdanex.app.model.schema.supplier

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseGetListSupplierSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDataSupplier? = null
}
