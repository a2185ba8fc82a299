/*
 * An envelope whose data is a ResponseDataProduct, next to a numeric status code and message text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseDataProduct

import java.io.Serializable

open class ResponseGetListProductQuerySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDataProduct? = null
}
