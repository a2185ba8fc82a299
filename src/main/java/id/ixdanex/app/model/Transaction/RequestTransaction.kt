/*
 * Checkout request body. It holds the payment type and method, cart items, per-store shipping
 * entries, an address id, balance, point and voucher options, and installment and source strings.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class RequestTransaction : Serializable{

    @Expose
    var payment_type_id: Int? = null

    /**
     * Left null by default. Under Gson's default settings, null fields are omitted from the JSON.
     */
    @Expose
    var items: ArrayList<RequestTransactionItem>? = null

    @Expose
    var shipping: ArrayList<RequestTransactionShipping>? = null

    @Expose
    var user_address_id: Long? = null

    @Expose
    var payment_method_id: Int? = null

    @Expose
    var use_balance: Boolean? = null

    @Expose
    var use_point: Boolean? = null
    @Expose
    var user_voucher_id: Int? = null

    @Expose
    var kredivo_installment: String? = null

    @Expose
    var source: String? = null


}
