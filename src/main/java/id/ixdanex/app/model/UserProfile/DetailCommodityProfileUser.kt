/*
 * Holds one commodity on a user profile: an Int id and a name.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class DetailCommodityProfileUser : Serializable {
    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null
}
