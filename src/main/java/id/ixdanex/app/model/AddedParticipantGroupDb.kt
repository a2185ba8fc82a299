/*
 * Realm-stored record of a participant added to a group. It is keyed by user_id, so saving the
 * same user again overwrites the row instead of duplicating it.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class AddedParticipantGroupDb : RealmObject(), Serializable {
    @Expose
    @PrimaryKey
    var user_id: Long? = null
    @Expose
    var name:String? = null
    @Expose
    var photo:String? = null
    @Expose
    var location:String? = null
    @Expose
    var signature:String? = null
}
