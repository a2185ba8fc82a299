/*
 * Serializable wrapper around one nullable user_id, exposed to Gson.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserIdSchema : Serializable {
    @Expose
    var user_id: Long? = null
}
