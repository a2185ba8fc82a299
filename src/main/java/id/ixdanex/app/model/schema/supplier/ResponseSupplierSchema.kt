/*
 * Envelope for a single supplier reply; data holds one ResponseSupplier and stays null when the
 * JSON lacks it.
 */
package id.ixdanex.app.model.schema.supplier

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.supplier.ResponseSupplier

import java.io.Serializable

open class ResponseSupplierSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseSupplier? = null
}
