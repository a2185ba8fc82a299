/*
 * Envelope for a transaction reply whose payload is ResponseTransactionBNIVAData; all three fields
 * are nullable, so callers check data before using it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransactionBNIVAData

import java.io.Serializable

open class ResponseTransactionBNIVASchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTransactionBNIVAData? = null
}
