/*
 * An envelope whose data is a ResponseDiscussionProduct; the status code and message come with it
 * and are nullable.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.DetailProduct.ResponseDiscussionProduct

import java.io.Serializable

open class ResponseDiscussionProductSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDiscussionProduct? = null
}
