/*
 * Commodity child record that Realm can store and Gson can parse. The class is open because Realm
 * needs to subclass its model classes.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class CommodityUserChild : RealmObject(), Serializable {

    @Expose
    var detail: DetailCommodityUserChild? = null
    @Expose
    var id: Long? = null
    @Expose
    var commodity_type_id: Int? = null
    @Expose
    var category_id: Int? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null


}
