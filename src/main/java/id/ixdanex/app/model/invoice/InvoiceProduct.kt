/*
 * Serializable invoice line item with its name, unit, quantity, prices and discount settings, all
 * nullable.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceProduct : Serializable {
    @Expose
    var custom_unit: String? = null
    @Expose
    var description: String? = null
    /**
     * discount is an Int, while price and total_price are strings, so computing a line total needs
     * parsing.
     */
    @Expose
    var discount: Int? = null
    @Expose
    var id: Long? = null
    /**
     * is_delete is a Boolean but is_discount is an Int, so the two flags are tested differently.
     */
    @Expose
    var is_delete: Boolean? = null
    @Expose
    var is_discount: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var price: String? = null
    @Expose
    var quantity: Long? = null
    @Expose
    var total_price: String? = null
    @Expose
    var unit_id: Long? = null
}
