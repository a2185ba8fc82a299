/*
 * Holds one recent product search: an id and the query text, both nullable.
 */
package id.ixdanex.app.model.search

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductRecentSearch : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var query: String? = null
}
