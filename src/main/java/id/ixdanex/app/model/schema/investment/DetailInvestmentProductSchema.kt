/*
 * Envelope for the investment product detail reply; data holds a single InvestmentProduct and may
 * be null.
 */
package id.ixdanex.app.model.schema.investment

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.investment.InvestmentProduct

import java.io.Serializable

open class DetailInvestmentProductSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: InvestmentProduct? = null
}
