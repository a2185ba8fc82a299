/*
 * Realm-storable commodity detail with no primary key, so Realm may hold several rows sharing one
 * id.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import java.io.Serializable

open class DetailCommodityUser : RealmObject(), Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var image: String? = null
    @Expose
    var name: String? = null
    @Expose
    var name_en: String? = null
}
