/*
 * Has the same fields as UserMember: an id, a UserProfile, a numeric active value and created and
 * updated timestamps.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

open class UserReferrer : Serializable {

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
