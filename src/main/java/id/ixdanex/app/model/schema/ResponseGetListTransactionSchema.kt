/*
 * Holds a parsed reply with a message, a status code and transactions. The list stays null when
 * the reply leaves it out, so callers check it first.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransaction

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListTransactionSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<ResponseTransaction>? = null

    @Expose
    var statusCode: Int? = null
}
