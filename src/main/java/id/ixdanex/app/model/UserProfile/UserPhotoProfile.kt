/*
 * Gson-mapped profile photo with a type id and a url. The id, type and primary fields are non-null
 * and start at 0.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class UserPhotoProfile : Serializable {

    @Expose
    var id: Long = 0
    @Expose
    var user_photo_type_id: Long = 0
    @Expose
    var url: String? = null
    @Expose
    var primary: Int = 0
    @Expose
    var updated_at: String? = null
}
