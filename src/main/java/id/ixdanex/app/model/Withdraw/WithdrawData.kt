/*
 * List envelope holding a count, a WithdrawQuery and WithdrawResult rows, each left null when the
 * JSON omits it.
 */
package id.ixdanex.app.model.Withdraw

import com.google.gson.annotations.Expose

import java.io.Serializable

class WithdrawData : Serializable {
    @Expose
    var count: Int? = null

    @Expose
    var query: WithdrawQuery? = null

    @Expose
    var result: ArrayList<WithdrawResult>? = null
}
