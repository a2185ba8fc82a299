/*
 * Envelope for the investment product list reply; data holds InvestmentProductData, filled by Gson
 * from the JSON.
 */
package id.ixdanex.app.model.schema.investment

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.investment.InvestmentProductData

import java.io.Serializable

open class InvestmentProductSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: InvestmentProductData? = null
}
