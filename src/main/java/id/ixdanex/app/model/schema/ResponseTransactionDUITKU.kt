/*
 * Payment payload holding the payment id and the creation time as unparsed strings.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionDUITKU : Serializable {
    @Expose
    var payment_id: String? = null

    @Expose
    var created_at: String? = null
}
