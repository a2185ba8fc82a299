/*
 * Realm-stored user address: a regency id string plus an optional linked UserRegency record.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class UserAddress : RealmObject(), Serializable {
    @Expose
    var regency_id: String? = null
    @Expose
    var regency: UserRegency? = null
}
