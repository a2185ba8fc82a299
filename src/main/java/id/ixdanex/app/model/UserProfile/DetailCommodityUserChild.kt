/*
 * Realm-storable, Gson-mapped detail for a commodity child, with a name, an English name and an
 * image string.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class DetailCommodityUserChild : RealmObject(), Serializable {

    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var name_en: String? = null
    @Expose
    var image: String? = null
}
