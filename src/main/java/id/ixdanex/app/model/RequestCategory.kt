/*
 * Holds category request fields. The ids default to 0 and delete defaults to false, while
 * user_newrole_id and show start null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestCategory : Serializable {
    @Expose var id: Long? = 0
    @Expose var category_id: Int? = 0
    @Expose var parent_id: Long? = 0
    @Expose var user_newrole_id: Long? = null
    @Expose var delete: Boolean? = false
    @Expose var show: Int? = null
}
