/*
 * Describes a store as a Realm object with fields only and no logic. Its to-many relations
 * (photos, products, store_shipping) are RealmLists, and its to-one relations are single
 * references.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmList
import io.realm.RealmObject

import java.io.Serializable

open class Store: RealmObject(), Serializable {
    @Expose var id: Long? = null
    @Expose var name: String? = null
    @Expose var slug: String? = null
    @Expose var description: String? = null
    @Expose var phone: String? = null
    @Expose var email: String? = null
    @Expose var photos: RealmList<StorePhoto>? = null
    @Expose var photo: StorePhoto? = null
    @Expose var stats: StoreStats? = null
    @Expose var status_id: Int? = null
    @Expose var store_type_id: Int? = null
    @Expose var store_type: StoreTypeMe? = null
    @Expose var store_badge: StoreBadgeMe? = null
    @Expose var store_address: StoreAddress? = null
    @Expose var products: RealmList<StoreProduct>? = null
    @Expose var store_shipping: RealmList<StoreShipping>? = null
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
}
