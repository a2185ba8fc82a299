/*
 * Numeric id and name pair, nested as the status of a WithdrawResult.
 */
package id.ixdanex.app.model.Withdraw

import com.google.gson.annotations.Expose

import java.io.Serializable

class WithdrawStatus : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null
}
