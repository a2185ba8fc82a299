/*
 * Gson model of a withdrawal's bank link, with the nested bank object alongside its raw id fields.
 */
package id.ixdanex.app.model.Withdraw

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.BankAccount

import java.io.Serializable

class Withdraw : Serializable {
    @Expose
    var bank: BankAccount? = null

    /**
     * Int here, while RequestWithdraw carries the same key as Long.
     */
    @Expose
    var store_bank_id: Int? = null

    @Expose
    var transaction_id: Int? = null

    @Expose
    var user_bank_id: Int? = null

    @Expose
    var user_refund_id: Int? = null
}
