/*
 * Wraps a nullable list of InvoiceCustomer results with a nullable count.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceCustomerData : Serializable{
    @Expose
    var result: ArrayList<InvoiceCustomer>? = null

    @Expose
    var count: Long? = null
}
