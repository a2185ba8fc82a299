/*
 * Holds a response listing subscription packages with a message and a status code. Data stays null
 * until a response supplies it.
 */
package id.ixdanex.app.model.schema.subscription

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.subscription.Subscription

import java.io.Serializable

class SubscriptionPackageSchema : Serializable {
    @Expose
    var data: ArrayList<Subscription>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
