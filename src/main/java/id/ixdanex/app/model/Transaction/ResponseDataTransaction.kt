/*
 * Wraps a list reply: the transactions in result, with a count and a query object beside them.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseDataTransaction: Serializable {
    @Expose
    var count: Int? = null
    @Expose
    var query: ResponseTransactionQuery? = null
    /**
     * Null when the JSON has no result key, so callers must check for null before iterating.
     */
    @Expose
    var result: ArrayList<ResponseTransaction>? = null
}
