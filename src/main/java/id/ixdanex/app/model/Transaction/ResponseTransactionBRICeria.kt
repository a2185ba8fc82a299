/*
 * Carries the charge, payment id and redirect URL for a BRICeria payment, with the charge kept as
 * a string.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionBRICeria: Serializable {
    @Expose
    var charge: String? = null
    @Expose
    var payment_id: String? = null
    @Expose
    var redirect_url: String? = null
}
