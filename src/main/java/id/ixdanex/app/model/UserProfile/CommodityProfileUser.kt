/*
 * Gson-mapped commodity entry in a user profile that nests recursively. Each entry can hold child
 * entries of the same type and a list of roles, and its commodity detail and category use the same
 * detail type.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class CommodityProfileUser : Serializable {

    @Expose
    var detail: DetailCommodityProfileUser? = null
    @Expose
    var id: Long? = null
    @Expose
    var commodity_type_id: Int? = null
    @Expose
    var category_id: Int? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null

    @Expose
    var category: DetailCommodityProfileUser? = null

    /**
     * Starts as an empty list, so an entry without children has an empty list rather than null.
     */
    @Expose
    var child: ArrayList<CommodityProfileUser> = ArrayList()

    @Expose
    var roles: ArrayList<CommodityRoleUser> = ArrayList()

    /**
     * Unlike the other numeric fields, show starts at 0 rather than null.
     */
    @Expose
    var show: Int? = 0
}
