/*
 * Gson-exposed request body naming a supplier, one of its addresses and a price.
 */
package id.ixdanex.app.model.supplier

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestSupplierProduct : Serializable {
    @Expose
    var supplier_id: Long = 0

    @Expose
    var supplier_address_id: Long = 0

    @Expose
    var price: String? = null
}
