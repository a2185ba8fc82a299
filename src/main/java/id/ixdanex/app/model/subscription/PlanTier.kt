/*
 * Gson-mapped plan tier holding a name, description, badge images and a monthly price, with the
 * price kept as a String as received.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PlanTier : Serializable {
    @Expose
    var description: String? = null
    @Expose
    var name: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var image_badge: String? = null
    @Expose
    var image_badge_toolbar: String? = null
    @Expose
    var price_per_month: String? = null
}
