/*
 * Holds a packet quota that carries only a display text, which stays null when absent.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

class SubscriptionPacketQuota : Serializable {
    @Expose
    var display: String? = null
}
