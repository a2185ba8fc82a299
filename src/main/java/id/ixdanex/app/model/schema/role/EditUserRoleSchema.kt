/*
 * Describes one user-role edit. Unset fields are still written as 0, 0 and false, because their
 * defaults are not null.
 */
package id.ixdanex.app.model.schema.role

import com.google.gson.annotations.Expose

import java.io.Serializable

class EditUserRoleSchema : Serializable {
    @Expose
    var id: Long? = 0

    @Expose
    var commodity_role_id: Long? = 0

    @Expose
    var delete: Boolean? = false
}
