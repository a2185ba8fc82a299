/*
 * Repeats the fields of GroupCategory and adds a group count and an unread count, mapped from JSON
 * by their snake_case keys.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class GroupCategoryByCommodity : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var name: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var group_total: Long? = null
    @Expose
    var unread: Long? = null
}
