/*
 * Links a user to a boarding by Long ids, with a String type; all fields start null.
 */
package id.ixdanex.app.model.HomepageBoarding

import com.google.gson.annotations.Expose

import java.io.Serializable

class UserBoarding : Serializable {
    @Expose var id: Long? = null
    @Expose var type: String? = null
    @Expose var user_id: Long? = null
    @Expose var boarding_id: Long? = null
}
