/*
 * Request body pairing a search query with an optional result id.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestCreateRecentSearchSchema : Serializable {

    @Expose
    var query: String? = null

    @Expose
    var result_id: Long? = null
}
