/*
 * Mirrors a Midtrans reply field by field, keeping every value as a nullable string, amounts and
 * timestamps included, plus a list of actions.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ResponseTransactionMidtrans: Serializable {
    @Expose
    var actions: ArrayList<ResponseTransactionMidtransAction>? = null
    @Expose
    var created_at: String? = null
    @Expose
    var currency: String? = null
    @Expose
    var fraud_status: String? = null
    /**
     * Gross_amount is text, so parse it before comparing it with other totals.
     */
    @Expose
    var gross_amount: String? = null
    @Expose
    var merchant_id: String? = null
    @Expose
    var order_id: String? = null
    @Expose
    var payment_type: String? = null
    /**
     * Status_code, transaction_status and fraud_status are separate strings, and each must be
     * checked on its own.
     */
    @Expose
    var status_code: String? = null
    @Expose
    var status_message: String? = null
    @Expose
    var transaction_id: String? = null
    @Expose
    var transaction_status: String? = null
    @Expose
    var transaction_time: String? = null
}
