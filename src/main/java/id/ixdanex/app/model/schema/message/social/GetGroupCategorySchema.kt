/*
 * Holds a reply of numeric status code, text message and a list of GroupCategory items, each read
 * by Gson from a matching key.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.GroupCategory

import java.io.Serializable

open class GetGroupCategorySchema: Serializable {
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
     * Remains null if the reply omits data.
     */
    @Expose
    var data: ArrayList<GroupCategory>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
