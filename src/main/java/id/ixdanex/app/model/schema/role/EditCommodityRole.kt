/*
 * Wraps a list of commodity roles that starts empty until roles are added or parsed into it.
 */
package id.ixdanex.app.model.schema.role

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.role.CommodityRole

import java.io.Serializable

class EditCommodityRole : Serializable {
    @Expose
    var data = ArrayList<CommodityRole>()
}
