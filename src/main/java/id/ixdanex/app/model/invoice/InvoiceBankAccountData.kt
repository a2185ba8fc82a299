/*
 * Wraps a nullable list of InvoiceBankAccount results with a nullable count.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceBankAccountData : Serializable {
    @Expose
    var result: ArrayList<InvoiceBankAccount>? = null
    @Expose
    var count: Long? = null
}
