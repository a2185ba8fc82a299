/*
 * Gson-mapped role linked to a user's commodity entry, pairing the link ids with a nested detail
 * that holds the role name.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class CommodityRoleUser : Serializable {

    @Expose
    var detail: DetailCommodityRoleUser? = null
    @Expose
    var id: Long? = null
    @Expose
    var user_commodity_id: Long? = null
    @Expose
    var commodity_role_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
