/*
 * Product photo record read by Gson and stored in Realm, where StoreProduct.photo can link to it.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class StoreProductPhoto : RealmObject(), Serializable {
    /**
     * Keyed by id, so upserting a product whose photo id already exists updates that photo row
     * instead of adding one.
     */
    @PrimaryKey
    @Expose
    var id: Long = 0
    @Expose
    var product_id: Long? = null
    @Expose
    var product_photo_type_id: Int? = null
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
