/*
 * An envelope carrying one ResponseProduct in data, next to the status code and message text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct

import java.io.Serializable

open class ResponseGetProductSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseProduct? = null
}
