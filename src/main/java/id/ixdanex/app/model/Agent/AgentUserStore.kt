/*
 * Gson-mapped link between one store and one user, carrying both ids, a role id, timestamps kept
 * as raw strings, and the nested UserProfile.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

class AgentUserStore : Serializable {
    @Expose
    var created_at: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var store_id: Long? = null

    @Expose
    var store_role_id: Long? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var user: UserProfile? = null

    @Expose
    var user_id: Long? = null
}
