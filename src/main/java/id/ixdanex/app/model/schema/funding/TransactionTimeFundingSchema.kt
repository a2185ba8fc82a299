/*
 * Response envelope for transaction-time options; data is initialised as an empty list, so it
 * stays non-null when the response leaves it out.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.TransactionTimeFunding

import java.io.Serializable

class TransactionTimeFundingSchema: Serializable{
    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null

    @Expose
    var data: ArrayList<TransactionTimeFunding> = arrayListOf()
}
