/*
 * Realm-stored regency record with string id, name and province_id, held as a link inside
 * UserAddress.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class UserRegency : RealmObject(), Serializable {
    @Expose
    var id: String? = null
    @Expose
    var name: String? = null
    @Expose
    var province_id: String? = null
}
