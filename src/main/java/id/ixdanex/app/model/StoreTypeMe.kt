/*
 * Store type record with id, name and image, persisted by Realm and mapped by Gson through its
 * exposed fields.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

/**
 * Realm needs model classes open so it can subclass them, and all three fields are nullable so a
 * fresh instance starts empty.
 */
open class StoreTypeMe : RealmObject(), Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

    @Expose
    var image: String? = null
}
