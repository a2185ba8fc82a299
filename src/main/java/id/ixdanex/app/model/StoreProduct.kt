/*
 * Product record read by Gson and kept in Realm, keyed by id, with its photo held as a linked
 * object rather than as copied fields.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class StoreProduct : RealmObject(), Serializable {
    /**
     * Defaults to 0, so products saved without an id share one key and overwrite each other on
     * upsert.
     */
    @PrimaryKey
    @Expose
    var id: Long = 0
    @Expose
    var status_id: Int? = null
    @Expose
    var product_type_id: Int? = null
    @Expose
    var title: String? = null
    @Expose
    var alt_price: String? = null
    @Expose
    var price: String? = null
    @Expose
    var normal_price: String? = null
    @Expose
    var discount: Double? = null
    @Expose
    var po: Int? = null
    @Expose
    var slug: String? = null
    @Expose
    var description: String? = null
    @Expose
    var min_purchase: String? = null
    @Expose
    var stock: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
    /**
     * Realm stores this as a link to a separate StoreProductPhoto row.
     */
    @Expose
    var photo: StoreProductPhoto? = null
    @Expose
    var weight: String? = null
}
