/*
 * Envelope for a transaction reply whose data is a ResponseTransactionBRIVA; a missing key in the
 * JSON leaves that field null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransactionBRIVA

import java.io.Serializable

open class ResponseTransactionBRIVASchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTransactionBRIVA? = null
}
