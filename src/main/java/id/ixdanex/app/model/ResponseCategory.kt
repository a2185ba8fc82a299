/*
 * Holds a category entry with its detail, role lists and child categories.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.CommodityRoleUser

import java.io.Serializable
import java.util.ArrayList

class ResponseCategory : Serializable {
    @Expose var category_id: Int? = null
    @Expose var user_id: Int? = null
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
    @Expose var id: Long? = 0
    @Expose var commodity_type_id: Int? = null
    @Expose var parent_id: Int? = null
    @Expose var show: Int? = 0
    @Expose var detail: Category? = null
    /**
     * Child holds nested ResponseCategory entries, so categories form a tree. The three lists
     * start empty rather than null.
     */
    @Expose var child: ArrayList<ResponseCategory> = ArrayList()
    @Expose var roles: ArrayList<CommodityRoleUser> = ArrayList()
    /**
     * Newroles names the role package's CommodityRole in full, which is a different type from the
     * CommodityRoleUser used by roles.
     */
    @Expose var newroles: ArrayList<id.ixdanex.app.model.role.CommodityRole> = ArrayList()
}
