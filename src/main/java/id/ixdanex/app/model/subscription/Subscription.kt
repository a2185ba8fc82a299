/*
 * One offered subscription plan as Gson reads it, with its prices, display colours, badge and
 * benefit text, plus its nested tier and its lists of packet checks and terms.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class Subscription : Serializable {
    @Expose
    var image_badge: String? = null
    @Expose
    var id : Long? = null
    @Expose
    var plan_tier_id : Long? = null
    @Expose
    var month_duration : Int? = null
    @Expose
    var color_1: String? = null
    @Expose
    var color_2: String? = null
    @Expose
    var price_per_month: String? = null
    /**
     * The normal price and the promo price are kept as Strings beside a numeric discount, and
     * nothing here computes one from another.
     */
    @Expose
    var price_per_month_normal : String? = null
    @Expose
    var discount: Long? = null
    @Expose
    var price_promo: String? = null
    @Expose
    var description: String? = null
    @Expose
    var name: String? = null
    @Expose
    var benefit: String? = null
    @Expose
    var plan_tier : PlanTier? = null
    @Expose
    var subscriptions_packet_check : ArrayList<SubscriptionPacketCheck>? = null
    @Expose
    var subscriptions_term : ArrayList<SubscriptionTerm>? = null
}
