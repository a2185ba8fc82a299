/*
 * Envelope for a funding transaction reply; data holds a ResponseTransactionFunding and may be
 * null even when the status code is set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransactionFunding

import java.io.Serializable

open class ResponseTransactionFundingSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseTransactionFunding? = null
}
