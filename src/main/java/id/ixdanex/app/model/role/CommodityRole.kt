/*
 * Holds one commodity role for Gson, nesting further roles of the same type under detail and
 * commodity_role.
 */
package id.ixdanex.app.model.role

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.CommodityProfileUser

import java.io.Serializable

class CommodityRole : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var commodity_role_id: Long? = null

    @Expose
    var image: String? = null

    @Expose
    var image_alt: String? = null

    @Expose
    var name: String? = null

    @Expose
    var updated_at: String? = null

    /**
     * Because this field has the same type, a chain of roles can nest as deep as the JSON goes.
     */
    @Expose
    var detail: CommodityRole? = null

    @Expose
    var commodity_role: CommodityRole? = null

    /**
     * Starts empty, so a reply without this key still yields a usable list.
     */
    @Expose
    var newcommodity: ArrayList<CommodityProfileUser> = ArrayList()

}
