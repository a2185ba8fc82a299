/*
 * Holds a profile's activity figures; thread and friend default to 0, while online and last_active
 * stay null when unset.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserProfileStats : Serializable {
    @Expose
    var online: Int? = null

    @Expose
    var last_active: String? = null

    @Expose
    var thread = 0

    @Expose
    var friend = 0
}
