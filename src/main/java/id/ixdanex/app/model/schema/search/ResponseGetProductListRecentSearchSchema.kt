/*
 * Holds a response of recent product searches with a message and a status code. Unlike the role
 * responses, data stays null when the response leaves it out.
 */
package id.ixdanex.app.model.schema.search

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.search.ResponseProductRecentSearch

import java.io.Serializable

class ResponseGetProductListRecentSearchSchema : Serializable {
    @Expose
    var data: ArrayList<ResponseProductRecentSearch>? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null
}
