/*
 * Per-store counters and rating, read by Gson and stored in Realm; each field starts null, so
 * missing JSON keys stay null rather than zero.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class StoreStats : RealmObject(), Serializable {
    /**
     * No primary key, so repeated saves add rows instead of replacing one row per store.
     */
    @Expose
    var store_id: Long? = null
    @Expose
    var product: Int? = null
    @Expose
    var rating: Double? = null
    @Expose
    var transaction: Int? = null
    @Expose
    var view: Int? = null
    @Expose
    var review: Int? = null
    @Expose
    var online: Int? = null
    @Expose
    var msg_receive: Int? = null
    @Expose
    var msg_sent: Int? = null
    @Expose
    var last_active: String? = null

}
