/*
 * Holds a response with commodity roles, a message and a status code. The role list starts empty,
 * so a response without data leaves an empty list.
 */
package id.ixdanex.app.model.schema.role

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.role.CommodityRole

import java.io.Serializable

class CommodityRoleSchema : Serializable {
    @Expose
    var data = ArrayList<CommodityRole>()

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
