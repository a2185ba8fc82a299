/*
 * Serializable image reference holding a file extension and a src string.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InvoiceSignaturePhoto : Serializable{
    @Expose
    var extension: String? = null
    @Expose
    var src: String? = null
}
