/*
 * Supplier list payload: an Int count sent by the server beside a nullable list of
 * ResponseSupplier, used by ResponseGetListSupplierSchema.
 */
package id.ixdanex.app.model.schema.supplier

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.supplier.ResponseSupplier

import java.io.Serializable
import java.util.ArrayList

open class ResponseDataSupplier : Serializable {
    @Expose
    var count: Int? = null

    @Expose
    var result: ArrayList<ResponseSupplier>? = null
}
