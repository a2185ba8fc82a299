/*
 * Store's shipping option, read by Gson and stored in Realm, linking to a Shipping object.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class StoreShipping : RealmObject(), Serializable {
    /**
     * Nullable and not a primary key, so Realm does not merge rows that share an id.
     */
    @Expose
    var id: Int? = null
    @Expose
    var store_id: Int? = null
    @Expose
    var shipping_id: Long? = null
    @Expose
    var shipping_packet_id: Int? = null
    @Expose
    var shipping: Shipping? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
