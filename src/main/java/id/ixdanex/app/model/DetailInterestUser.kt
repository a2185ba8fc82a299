/*
 * Realm-storable interest detail nested inside InterestUser; without a primary key, rows with
 * equal ids are not merged.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import java.io.Serializable

open class DetailInterestUser : RealmObject(), Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var image: String? = null
    @Expose
    var name: String? = null
}
