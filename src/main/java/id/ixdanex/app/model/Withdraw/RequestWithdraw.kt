/*
 * Withdrawal request body for Gson; every field is exposed and starts null until set.
 */
package id.ixdanex.app.model.Withdraw

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestWithdraw : Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var store_bank_id: Long? = null
    @Expose
    var user_bank_id: Long? = null
    /**
     * The amount travels as text, not as a number.
     */
    @Expose
    var value: String? = null
}
