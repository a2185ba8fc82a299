/*
 * Wraps a BRIVA reply: a status flag, a response code with its description, and the account
 * details nested in data.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionBRIVA: Serializable {
    @Expose
    var created_at: String? = null
    @Expose
    var data: ResponseTransactionBRIVAData? = null
    @Expose
    var payment_id: String? = null
    @Expose
    var responseCode: String? = null
    @Expose
    var responseDescription: String? = null
    /**
     * Status is a Boolean while responseCode is text, so each must be checked on its own.
     */
    @Expose
    var status: Boolean? = null
}
