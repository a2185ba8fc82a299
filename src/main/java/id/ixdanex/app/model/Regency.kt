/*
 * Realm regency record holding both a province_id string and a linked ProvinceStore object.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class Regency : RealmObject(), Serializable {
    @Expose var id: String? = null
    @Expose var province_id: String? = null
    @Expose var name: String? = null
    @Expose var province: ProvinceStore? = null
}
