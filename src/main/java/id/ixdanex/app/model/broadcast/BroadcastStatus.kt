/*
 * Status record inside BroadcastResult.broadcast_status, tying a broadcast to a subscription
 * package and packet, with an optional reject reason. Each nested object sits beside its id field,
 * and Gson fills both only from what the JSON contains.
 */
package id.ixdanex.app.model.broadcast

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseRejectReason
import id.ixdanex.app.model.subscription.SubscriptionPackage
import id.ixdanex.app.model.subscription.SubscriptionPacket

import java.io.Serializable

class BroadcastStatus : Serializable{
    @Expose
    var created_at:String? = null

    @Expose
    var id:Long? = null

    @Expose
    var reject_reason: ResponseRejectReason?= null

    /**
     * Both status and status_id are read separately, and nothing here keeps one in step with the
     * other.
     */
    @Expose
    var status:Int? = null

    @Expose
    var status_id:Int? = null

    @Expose
    var subscriptions_broadcast_id:Long? = null

    @Expose
    var subscriptions_package: SubscriptionPackage?= null

    @Expose
    var subscriptions_package_id:Long? = null

    @Expose
    var subscriptions_packet: SubscriptionPacket?= null

    @Expose
    var subscriptions_packet_id:Long? = null

    @Expose
    var updated_at:String? = null
}
