/*
 * Describes a funding source for a payment: provider, funding code, payment id and a paylater
 * flag. The flag is nullable, so null must be treated apart from false.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionFunding: Serializable {
    @Expose
    var funding_code: String? = null
    @Expose
    var paylater: Boolean? = null
    @Expose
    var payment_id: String? = null
    @Expose
    var provider: String? = null
}
