/*
 * A request body giving a numeric delete reason id plus a free-text reason.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestCloseAccountSchema : Serializable {
    @Expose
    var delete_reason_id: Int? = null

    @Expose
    var reason: String? = null
}
