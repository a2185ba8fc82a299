/*
 * Pairs a withdrawal id with confirmation text for Gson serialisation.
 */
package id.ixdanex.app.model.Withdraw

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestWithdrawOTP : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var confirmation: String? = null
}
