/*
 * Ads credit record read from JSON: raw timestamp strings, ids linking the store, user,
 * transaction and stats history entry, the user's profile, and the credit type given both as a
 * nested object and as a bare id.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

class ResponseAdsCredit : Serializable {

    @Expose
    var updated_at: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var store_id: Long? = null

    @Expose
    var user_id: Long? = null

    @Expose
    var transaction_id: Long? = null

    @Expose
    var store_ads_stats_history_id: Long? = null

    @Expose
    var id: Long? = null

    @Expose
    var user: UserProfile? = null

    @Expose
    var credit_type: ResponseCreditType? = null

    @Expose
    var credit_type_id: Int? = null

    @Expose
    var value: String? = null

}
