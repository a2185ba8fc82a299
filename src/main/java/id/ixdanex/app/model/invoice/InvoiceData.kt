/*
 * Wraps a nullable list of Invoice results with a nullable count.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceData : Serializable {
    @Expose
    var result: ArrayList<Invoice>? = null
    @Expose
    var count: Long? = null
}
