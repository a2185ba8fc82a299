/*
 * An envelope carrying ResponseTransactionFBEvent in data, paired with a numeric status code and
 * message text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransactionFBEvent

import java.io.Serializable

open class ResponseFBEventTransactionSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTransactionFBEvent? = null
}
