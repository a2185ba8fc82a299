/*
 * Wraps a subscription status string with the optional subscription result it describes.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubscriptionResultData : Serializable {
    @Expose
    var subscriptions_status: String? = null
    @Expose
    var result: SubscriptionResult? = null
}
