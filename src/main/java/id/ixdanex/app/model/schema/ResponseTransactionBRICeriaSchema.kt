/*
 * Envelope for a transaction reply carrying a ResponseTransactionBRICeria payload beside the
 * status code and message, all null until Gson sets them.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransactionBRICeria

import java.io.Serializable

open class ResponseTransactionBRICeriaSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTransactionBRICeria? = null
}
