/*
 * Envelope for a single funding history entry; data is one HistoryFunding, null when the JSON
 * lacks it.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.HistoryFunding

import java.io.Serializable

open class GetDetailHistoryFundingSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: HistoryFunding? = null
}
