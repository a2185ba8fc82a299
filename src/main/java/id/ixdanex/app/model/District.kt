/*
 * Realm-storable district that keeps both the nested Regency object and its regency_id string;
 * Gson fills each from its own key, and nothing here keeps them in agreement.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import java.io.Serializable

open class District : RealmObject(), Serializable {
    @Expose
    var id: String? = null
    @Expose
    var name: String? = null
    @Expose
    var regency: Regency? = null
    @Expose
    var regency_id: String? = null
}
