/*
 * Ads credit history reply that carries two payloads at once: text in data and a list of
 * ResponseAdsCredit entries in result, and either one may be null.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Ads.ResponseAdsCredit

import java.io.Serializable
import java.util.ArrayList

open class ResponseAdsCreditHistorySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    /**
     * The ads credit balance, as text.
     */
    @Expose
    var data: String? = null

    @Expose
    var result: ArrayList<ResponseAdsCredit>? = null
}
