/*
 * Request body for a broadcast, linked to a product, request and store id, with title,
 * description, link, one EditPhoto document and subscription packages.
 */
package id.ixdanex.app.model.schema.broadcast

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.EditPhoto
import id.ixdanex.app.model.subscription.SubscriptionPackage

import java.io.Serializable
import java.util.ArrayList

open class CreateBroadcastSchema : Serializable {
    @Expose var product_id : Long? = null
    @Expose var request_id : Long? = null
    @Expose var store_id : Long? = null
    @Expose var title : String? = null
    @Expose var description : String? = null
    @Expose var link : String? = null
    @Expose var document : EditPhoto? = null
    /**
     * Starts as an empty list, not null, so packages can be added without a null check and an
     * untouched value serializes as [].
     */
    @Expose var subscriptions_package : ArrayList<SubscriptionPackage> = ArrayList()
}
