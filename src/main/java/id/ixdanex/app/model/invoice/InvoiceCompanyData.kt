/*
 * Wraps a nullable list of InvoiceCompany results with a nullable count.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceCompanyData : Serializable {
    @Expose
    var result: ArrayList<InvoiceCompany>? = null
    @Expose
    var count: Long? = null
}
