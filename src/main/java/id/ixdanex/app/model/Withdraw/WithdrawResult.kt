/*
 * One withdrawal row as Gson reads it; the snake_case names must match the JSON keys because no
 * renaming annotation is used.
 */
package id.ixdanex.app.model.Withdraw

import com.google.gson.annotations.Expose

import java.io.Serializable

class WithdrawResult : Serializable {
    /**
     * Timestamps are kept as raw strings and are not parsed here.
     */
    @Expose
    var created_at: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var refund_type_id: Int? = null

    @Expose
    var status: WithdrawStatus? = null

    @Expose
    var store_id: Int? = null

    @Expose
    var transaction_id: Int? = null

    @Expose
    var transaction_type_id: Int? = null

    @Expose
    var updated_at: String? = null

    /**
     * The amount is text, like RequestWithdraw.value.
     */
    @Expose
    var value: String? = null

    @Expose
    var withdraw: Withdraw? = null

}
