/*
 * Ads credit request body; Gson uses each field name as its JSON key, and value travels as text.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestAdsCredit : Serializable {
    @Expose
    var payment_method_id: Long? = null

    @Expose
    var source: String? = null

    @Expose
    var store_id: Long? = null

    @Expose
    var value: String? = null
}
