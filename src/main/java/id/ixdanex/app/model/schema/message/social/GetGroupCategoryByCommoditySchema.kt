/*
 * Wraps a reply carrying a status code, a message and a list of GroupCategoryByCommodity entries,
 * with Gson setting each field from the key of the same name.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.GroupCategoryByCommodity

import java.io.Serializable

open class GetGroupCategoryByCommoditySchema : Serializable {
    @Expose
    var statusCode: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var message: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Null rather than an empty list when no data arrives.
     */
    @Expose
    var data: ArrayList<GroupCategoryByCommodity>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
