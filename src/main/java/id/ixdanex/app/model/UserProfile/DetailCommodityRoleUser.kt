/*
 * Id and name of a commodity role, nested as the detail of a role entry.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import java.io.Serializable

class DetailCommodityRoleUser : Serializable {

    @Expose
    var id: Long? = null
    @Expose
    var name: String? = null
}
