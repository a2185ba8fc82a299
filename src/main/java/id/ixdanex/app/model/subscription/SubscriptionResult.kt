/*
 * A user's subscription as the server returns it, with its tier, the transaction behind it, its
 * start and expiry timestamps and its package rows.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransaction

import java.io.Serializable
import java.util.ArrayList

open class SubscriptionResult : Serializable {
    @Expose
    var id : Long? = null
    @Expose
    var plan_tier_id : Long? = null
    @Expose
    var transaction_id : Long? = null
    @Expose
    var fb_event : Int? = null
    /**
     * Start and expiry dates stay as raw Strings, so callers must parse them before comparing.
     */
    @Expose
    var starts_at : String? = null
    @Expose
    var expires_at : String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var plan_tier : PlanTier? = null
    @Expose
    var transaction : ResponseTransaction? = null
    @Expose
    var subscriptions_package : ArrayList<SubscriptionPackage>? = null
}
