/*
 * Envelope for a subscription reply, whose data is a SubscriptionResult filled by Gson, or null
 * when absent.
 */
package id.ixdanex.app.model.schema.subscription

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.subscription.SubscriptionResult

import java.io.Serializable

open class SubscriptionResultSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: SubscriptionResult? = null
}
