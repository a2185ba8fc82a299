/*
 * Carries one escrow negotiation between buyer and seller: product, quantity and unit, price,
 * shipping and escrow fee amounts, confirmation flags and the linked transaction. The snake_case
 * property names act as the JSON keys that Gson reads and writes.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.escrowBank.EscrowBank

import java.io.Serializable

open class EscrowNegotiation : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var product_name: String? = null
    @Expose
    var quantity: Long? = null
    @Expose
    var unit_id: Int? = null
    @Expose
    var unit: Unit? = null
    @Expose
    var price: Long? = null
    @Expose
    var shipping_cost: Long? = null
    @Expose
    var escrow_fee_cost: Long? = null
    @Expose
    var escrow_fee_discount: Long? = null
    @Expose
    var status: Int? = null
    @Expose
    var buyer_id: Long? = null
    @Expose
    var seller_id: Long? = null
    @Expose
    var escrow_fee_id: Long? = null
    @Expose
    var escrow_fee: EscrowNegotiationFee? = null
    @Expose
    var escrow_bank_account_id: Int? = null
    @Expose
    var escrow_bank_account: EscrowBank? = null
    @Expose
    var is_buyer: Int? = null
    @Expose
    var is_seller_confirm: Int? = null
    @Expose
    var is_buyer_confirm: Int? = null
    /**
     * Non-null unlike the other flags, so an omitted key leaves it false.
     */
    @Expose
    var is_escrow_created: Boolean = false
    @Expose
    var buyer: UserProfile? = null
    @Expose
    var seller: UserProfile? = null
    @Expose
    var transaction: ResponseTransaction? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
