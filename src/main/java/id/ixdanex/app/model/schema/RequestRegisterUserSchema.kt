/*
 * Holds a user's sign-up details as a Realm model whose @Expose fields Gson can also write. Realm
 * needs the class to stay open and to keep its no-argument constructor.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class RequestRegisterUserSchema : RealmObject(), Serializable {
    @Expose
    var name: String? = null

    @Expose
    var birth_date: String? = null

    @Expose
    var gender: Int? = null

    @Expose
    var username: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var password: String? = null

    @Expose
    var province_id: String? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var install_source: String? = null
}
