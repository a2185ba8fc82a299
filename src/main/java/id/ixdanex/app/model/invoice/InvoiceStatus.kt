/*
 * Serializable invoice status holding an id and a display name.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceStatus : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var name: String? = null
}
