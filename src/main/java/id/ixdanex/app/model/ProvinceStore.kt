/*
 * A second Realm province model with the same fields as Province; Regency links to this one.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class ProvinceStore : RealmObject(), Serializable {
    @Expose var id: String? = null
    @Expose var name: String? = null
}
