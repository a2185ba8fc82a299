/*
 * Holds one escrow bank entry: an id, a bank name and a payment-method id.
 */
package id.ixdanex.app.model.escrowBank

import com.google.gson.annotations.Expose

import java.io.Serializable

class EscrowBank : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var bank: String? = null

    @Expose
    var payment_method_id: Int? = null
}
