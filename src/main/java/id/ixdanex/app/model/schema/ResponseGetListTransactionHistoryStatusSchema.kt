/*
 * Holds a parsed reply with a message, a status code and transaction history statuses. The list
 * stays null when the reply leaves it out, so callers check it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransactionHistoryStatus

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListTransactionHistoryStatusSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<ResponseTransactionHistoryStatus>? = null

    @Expose
    var statusCode: Int? = null
}
