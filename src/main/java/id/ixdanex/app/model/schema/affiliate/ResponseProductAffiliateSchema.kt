/*
 * Affiliate product list reply: count is read from the JSON as its own Long and is not computed
 * from the result list, so the two can differ.
 */
package id.ixdanex.app.model.schema.affiliate

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.affiliate.ResponseProductAffiliate

import java.io.Serializable
import java.util.ArrayList

open class ResponseProductAffiliateSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var count: Long? = null

    @Expose
    var result: ArrayList<ResponseProductAffiliate>? = null
}
