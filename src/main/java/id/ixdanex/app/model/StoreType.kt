/*
 * Store type with a name and image, read by Gson and kept in Realm.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class StoreType : RealmObject(), Serializable {
    /**
     * A nullable key, so Realm allows only one row with a null id.
     */
    @PrimaryKey
    @Expose
    var id: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var image: String? = null

}
