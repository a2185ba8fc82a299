/*
 * A response envelope like the others here: statusCode, message and a ResponseProductWishlist
 * payload in data.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProductWishlist

import java.io.Serializable

open class RequestWishlistSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseProductWishlist? = null
}
