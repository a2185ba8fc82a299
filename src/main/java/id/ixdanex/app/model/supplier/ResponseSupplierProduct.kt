/*
 * Gson model of a supplier's product entry: supplier, address and product ids with a price, the
 * nested supplier detail and address, and timestamps.
 */
package id.ixdanex.app.model.supplier

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStoreAddress

import java.io.Serializable

class ResponseSupplierProduct : Serializable {
    @Expose
    var id: Long = 0

    @Expose
    var supplier_id: Long? = null

    @Expose
    var supplier_address_id: Long? = null

    @Expose
    var product_id: Long? = null

    /**
     * The price is kept as text, as in the request model.
     */
    @Expose
    var price: String? = null

    @Expose
    var detail: ResponseSupplier? = null

    @Expose
    var address: ResponseStoreAddress? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null
}
