/*
 * Envelope for the invoice company list reply; data holds InvoiceCompanyData, and all fields are
 * nullable.
 */
package id.ixdanex.app.model.schema.invoice

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.invoice.InvoiceCompanyData

import java.io.Serializable

open class ResponseGetListInvoiceCompanySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: InvoiceCompanyData? = null
}
