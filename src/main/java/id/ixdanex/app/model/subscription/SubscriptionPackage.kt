/*
 * Links subscription, tier and packet ids to a numeric value, with server timestamps kept as
 * Strings.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubscriptionPackage : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var subscriptions_id: Long? = null
    @Expose
    var plan_tier_id: Long? = null
    @Expose
    var subscriptions_packet_check_id: Long? = null
    @Expose
    var subscriptions_packet_id: Long? = null
    /**
     * Stays 0.0 when the key is absent, but an explicit JSON null still sets it to null.
     */
    @Expose
    var value: Double? = 0.0
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
