/*
 * Envelope whose data is InvestmentInfoData; the status code, message and data are all left null
 * when absent.
 */
package id.ixdanex.app.model.schema.investment

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.investment.InvestmentInfoData

import java.io.Serializable

open class InvestmentInfoSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: InvestmentInfoData? = null
}
