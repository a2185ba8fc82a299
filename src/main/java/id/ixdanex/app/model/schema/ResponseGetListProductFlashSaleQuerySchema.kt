/*
 * An envelope carrying a ResponseDataProductFlashsale in data, with the status code and message
 * beside it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseDataProductFlashsale

import java.io.Serializable

open class ResponseGetListProductFlashSaleQuerySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDataProductFlashsale? = null
}
