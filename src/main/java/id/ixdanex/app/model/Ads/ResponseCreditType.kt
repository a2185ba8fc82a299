/*
 * Named credit type, nested as credit_type inside ResponseAdsCredit records.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseCreditType : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var id: Long? = null
}
