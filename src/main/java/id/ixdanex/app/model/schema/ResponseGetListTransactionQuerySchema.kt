/*
 * An envelope for a ResponseDataTransaction payload, held in data beside the numeric status code
 * and message.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseDataTransaction

import java.io.Serializable

open class ResponseGetListTransactionQuerySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDataTransaction? = null
}
