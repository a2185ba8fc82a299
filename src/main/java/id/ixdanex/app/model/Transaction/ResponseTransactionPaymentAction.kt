/*
 * Pairs a payment action's name with its action text, both nullable.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTransactionPaymentAction : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var action: String? = null
}
