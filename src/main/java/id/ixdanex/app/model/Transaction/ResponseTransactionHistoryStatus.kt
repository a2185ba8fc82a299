/*
 * Records one step of a transaction's status history, carrying both the nested status object and
 * its id.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionHistoryStatus: Serializable {
    @Expose
    var created_at: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var status: ResponseTransactionStatus? = null
    @Expose
    var transaction_id: Long? = null
    /**
     * Typed Long here, whereas ResponseTransaction holds transaction_status_id as an Int.
     */
    @Expose
    var transaction_status_id: Long? = null
    @Expose
    var updated_at: String? = null
}
