/*
 * Envelope for an affiliate withdrawal reply whose data is an AffiliateWithdrawDataGeneral; all
 * fields are nullable.
 */
package id.ixdanex.app.model.schema.affiliate

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.affiliate.AffiliateWithdrawDataGeneral

import java.io.Serializable

open class ResponseWithdrawAffiliateSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: AffiliateWithdrawDataGeneral? = null
}
