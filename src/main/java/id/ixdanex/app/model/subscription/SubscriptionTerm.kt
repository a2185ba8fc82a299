/*
 * One term or condition line of a plan, tied back to its tier by id.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubscriptionTerm : Serializable {
    @Expose
    var description: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var plan_tier_id: Long? = null
}
