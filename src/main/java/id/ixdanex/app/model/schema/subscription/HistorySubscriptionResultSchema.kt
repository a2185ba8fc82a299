/*
 * Holds a response listing subscription results with a message and a status code. Data stays null
 * if the response leaves it out.
 */
package id.ixdanex.app.model.schema.subscription

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.subscription.SubscriptionResult

import java.io.Serializable

class HistorySubscriptionResultSchema : Serializable {
    @Expose
    var data: ArrayList<SubscriptionResult>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
