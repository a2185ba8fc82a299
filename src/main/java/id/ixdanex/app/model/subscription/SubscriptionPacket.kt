/*
 * Holds a subscription packet that carries only a title, which stays null when absent.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

class SubscriptionPacket : Serializable {
    @Expose
    var title: String? = null
}
