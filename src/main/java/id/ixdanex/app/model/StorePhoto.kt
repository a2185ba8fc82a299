/*
 * Store photo record that Gson fills from JSON and Realm stores; the class is open and its fields
 * are var so Realm's generated proxy subclass can override field access.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class StorePhoto : RealmObject(), Serializable {
    /**
     * Not a Realm primary key, so rows with the same id can be stored twice.
     */
    @Expose
    var id: Long = 0
    @Expose
    var store_photo_type_id: Int? = null
    @Expose
    var store_id: Int? = null
    @Expose
    var primary: Int? = null
    @Expose
    var url: String? = null
    @Expose
    var extension: String? = null
    @Expose
    var signature: String? = null
    @Expose
    var src: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null

}
