/*
 * Names one group category, with its id and creation time, as read from JSON.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class GroupCategory : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var name: String? = null
    @Expose
    var created_at: String? = null
}
