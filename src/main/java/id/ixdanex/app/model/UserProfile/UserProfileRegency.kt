/*
 * Describes a regency by id, name and the id of its province, all as nullable strings.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserProfileRegency : Serializable {

    @Expose
    var id: String? = null

    @Expose
    var name: String? = null

    @Expose
    var province_id: String? = null
}
