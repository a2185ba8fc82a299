/*
 * A request body reporting a user by id, with a type and content text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestReportUserSchema : Serializable {
    @Expose
    var user_id: Long? = null

    @Expose
    var type: String? = null

    @Expose
    var content: String? = null
}
