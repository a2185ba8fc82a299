/*
 * Holds a profile's regency both as a nested object and as a bare id string.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserProfileAddress : Serializable {

    @Expose
    var regency: UserProfileRegency? = null

    @Expose
    var regency_id: String? = null
}
