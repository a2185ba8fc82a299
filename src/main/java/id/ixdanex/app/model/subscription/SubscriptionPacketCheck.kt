/*
 * One feature line of a plan, with its title, info and preview text, plus optional nested packet
 * and quota objects.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubscriptionPacketCheck : Serializable {
    @Expose
    var id : Long? = null
    @Expose
    var title : String? = null
    @Expose
    var info : String? = null
    @Expose
    var subscriptions_packet_id : Long? = null
    /**
     * show and isChecked are flags held as nullable Ints, not Booleans, so a missing key stays
     * null rather than false.
     */
    @Expose
    var show : Int? = null
    @Expose
    var plan_tier_id : Long? = null
    @Expose
    var preview : String? = null
    @Expose
    var isChecked: Int? = null
    @Expose
    var subscriptions_packet : SubscriptionPacket? = null
    @Expose
    var packet_quota : SubscriptionPacketQuota? = null

}
