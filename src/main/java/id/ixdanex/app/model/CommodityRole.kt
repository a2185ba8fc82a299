/*
 * Realm record that holds a nested DetailCommodityRole and a CommodityUser list, which Realm
 * stores together with it.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmList
import io.realm.RealmObject
import java.io.Serializable

open class CommodityRole: RealmObject(), Serializable {
    @Expose
    var category_id: Int? = null
    @Expose
    var commodity_role_id: Int? = null
    @Expose
    var created_at: String? = null
    @Expose
    var detail: DetailCommodityRole? = null
    @Expose
    var id: Long? = null
    /**
     * It starts as an empty list, so code can iterate it before any data arrives.
     */
    @Expose
    var newcommodity: RealmList<CommodityUser> = RealmList()
    @Expose
    var updated_at: String? = null
}
