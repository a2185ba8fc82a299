/*
 * Links an fb_event value to a transaction_id.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionFBEvent: Serializable {
    @Expose
    var fb_event: Int? = null
    /**
     * Unlike the other fields, id is non-null, so a missing key leaves it at 0.
     */
    @Expose
    var id: Long = 0
    @Expose
    var transaction_id: Long? = null
}
