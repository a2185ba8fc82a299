/*
 * Describes one transaction parsed from JSON, nesting its line items, payment, shipping, status
 * and store objects next to their raw ids. Child transactions reuse this same class, so an order
 * can form a tree of any depth.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore

import java.io.Serializable
import java.util.ArrayList

open class ResponseTransaction: Serializable {
    /**
     * Each child is a full ResponseTransaction, so code walking the tree must recurse and handle
     * null at every level.
     */
    @Expose
    var child: ArrayList<ResponseTransaction>? = null
    @Expose
    var code: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var fb_event: ResponseTransactionFBEvent? = null
    @Expose
    var id: Int? = null
    @Expose
    var items: ArrayList<ResponseTransactionItem>? = null
    /**
     * Parent_id is a String while id is an Int, so convert one side before comparing them.
     */
    @Expose
    var parent_id: String? = null
    @Expose
    var payment: ResponseTransactionPayment? = null
    @Expose
    var payment_action: ArrayList<ResponseTransactionPaymentAction>? = null
    @Expose
    var payment_id: String? = null
    /**
     * Amounts such as payment_total and value arrive as text, not numbers.
     */
    @Expose
    var payment_total: String? = null
    @Expose
    var payment_type_id: Int? = null
    @Expose
    var shipping: ResponseTransactionShipping? = null
    /**
     * Status and transaction_status_id are separate fields, and either can be null without the
     * other.
     */
    @Expose
    var status: ResponseTransactionStatus? = null
    @Expose
    var status_history: ArrayList<ResponseTransactionHistoryStatus>? = null
    @Expose
    var store: ResponseStore? = null
    @Expose
    var store_id: Long? = null
    @Expose
    var transaction_status_id: Int? = null
    @Expose
    var transaction_type_id: Int? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var value: String? = null
    /**
     * The single voucher and the vouchers list both use RequestTransactionVoucher, and neither is
     * filled from the other.
     */
    @Expose
    var voucher: RequestTransactionVoucher? = null
    @Expose
    var vouchers: ArrayList<RequestTransactionVoucher>? = null
}
