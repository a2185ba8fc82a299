/*
 * Serializable entry pairing a UserProfile with a numeric active value and timestamp strings; not
 * a RealmObject, so never Realm-stored.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

open class UserMember : Serializable {

    @Expose
    var id: Long = 0
    @Expose
    var user: UserProfile? = null
    @Expose
    var active: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
