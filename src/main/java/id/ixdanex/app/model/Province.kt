/*
 * Stores a province in Realm; the class is open because Realm subclasses its models.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class Province : RealmObject(), Serializable {
    @Expose var id: String? = null
    @Expose var name: String? = null
}
