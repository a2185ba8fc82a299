/*
 * One broadcast as Gson reads it, carrying content fields plus nested product, subscription,
 * request and store objects next to their raw ids. The nested objects and the id fields are filled
 * independently from the JSON, so either may be null while the other is set.
 */
package id.ixdanex.app.model.broadcast

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.subscription.SubscriptionResult

import java.io.Serializable

class BroadcastResult : Serializable{
    /**
     * Stored as its own field, so it is not computed from the size of broadcast_status.
     */
    @Expose
    var broadcast_proccess_count: Int? = null

    /**
     * One entry per status record; null when the key is missing, which differs from an empty list.
     */
    @Expose
    var broadcast_status: ArrayList<BroadcastStatus>?= null

    @Expose
    var content:String? = null

    @Expose
    var created_at:String? = null

    @Expose
    var description:String? = null

    @Expose
    var document:String? = null

    @Expose
    var id:Long? = null

    @Expose
    var image:String? = null

    @Expose
    var link_website:String? = null

    @Expose
    var product: ResponseProduct? = null

    @Expose
    var product_id:Long? = null

    @Expose
    var subscriptions: SubscriptionResult? = null

    @Expose
    var subscriptions_id:Long? = null

    @Expose
    var title:String? = null

    @Expose
    var updated_at:String? = null

    @Expose
    var request: DemandProduct? = null

    @Expose
    var store: ResponseStore? = null
}
