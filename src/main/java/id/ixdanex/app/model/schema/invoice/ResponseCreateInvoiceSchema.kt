/*
 * Reply to creating an invoice, with only a status code and a message field.
 */
package id.ixdanex.app.model.schema.invoice

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseCreateInvoiceSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null
}
