/*
 * An envelope carrying FundingBalanceData in data, with a status code and message that may each be
 * null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.FundingBalanceHistory.FundingBalanceData

import java.io.Serializable

open class ResponseHistoryFundingStoreSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: FundingBalanceData? = null
}
