/*
 * Gson-mapped link between a user profile and one interest, with the interest's detail nested
 * inside and the timestamps kept as strings.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class InterestProfileUser : Serializable {

    @Expose
    var detail: DetailInterestProfileUser? = null
    @Expose
    var id: Long? = null
    @Expose
    var interest_id: Int? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
