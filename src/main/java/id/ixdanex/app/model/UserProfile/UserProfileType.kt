/*
 * Names a profile type; id starts at 1, not 0, when never set.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserProfileType : Serializable {

    @Expose
    var name: String? = null

    @Expose
    var id = 1
}
