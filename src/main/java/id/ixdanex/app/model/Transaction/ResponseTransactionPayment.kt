/*
 * Holds a transaction's payment data as Gson-mapped fields named after their JSON keys; a key
 * missing from the payload leaves its field null.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose
import id.ixdanex.app.model.ResponsePaymentMethod
import java.io.Serializable

open class ResponseTransactionPayment  : Serializable {
    /**
     * Amounts are kept as text, so parse them before any arithmetic and handle null.
     */
    @Expose var balance: String? = null
    @Expose var balance_calculated: String? = null
    @Expose var billed: String? = null
    @Expose var discount: String? = null
    @Expose var expired: String? = null
    @Expose var payment_code: String? = null
    @Expose var payment_method: ResponsePaymentMethod? = null
    @Expose var payment_method_id: Int? = null
    @Expose var point: String? = null
    @Expose var shipping_calculated: String? = null
    @Expose var shipping_discount: String? = null
    @Expose var transaction_id: Int? = null
}
