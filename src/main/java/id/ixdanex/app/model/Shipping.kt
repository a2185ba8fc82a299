/*
 * Realm-persisted shipping service with its packets. The class is open so Realm can subclass it,
 * and its packets are stored as linked Realm objects.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmList
import io.realm.RealmObject

import java.io.Serializable

open class Shipping: RealmObject(), Serializable {

    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var image: String? = null
    @Expose
    var limit: Int? = null
    @Expose
    var packet: RealmList<ShippingPacket>? = null

}
