/*
 * Realm record that carries two DetailCommodityUser links and a list of CommodityUserChild items,
 * a class nested in UserProfile.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import id.ixdanex.app.model.UserProfile.CommodityUserChild
import io.realm.RealmList
import io.realm.RealmObject
import java.io.Serializable

open class CommodityUser: RealmObject(), Serializable {
    @Expose
    var category_id: Int? = null
    @Expose
    var detail: DetailCommodityUser? = null
    /**
     * It has the same type as detail but is filled from its own key, so either one can be null
     * without the other.
     */
    @Expose
    var category: DetailCommodityUser? = null
    @Expose
    var child = RealmList<CommodityUserChild>()
    @Expose
    var commodity_type_id: Int? = null
    @Expose
    var created_at: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var updated_at: String? = null
}
