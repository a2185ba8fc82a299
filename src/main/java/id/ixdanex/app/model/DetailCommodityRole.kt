/*
 * Realm-storable commodity detail; the class is open because Realm generates proxy subclasses for
 * its model classes.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import java.io.Serializable

open class DetailCommodityRole : RealmObject(), Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var image: String? = null
    @Expose
    var name: String? = null
    @Expose
    var name_en: String? = null
}
