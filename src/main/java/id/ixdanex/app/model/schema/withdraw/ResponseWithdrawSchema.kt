/*
 * Wraps a withdraw response: a status code, a message and one withdraw record, all nullable.
 */
package id.ixdanex.app.model.schema.withdraw

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Withdraw.WithdrawData

import java.io.Serializable

open class ResponseWithdrawSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: WithdrawData? = null
}
