/*
 * Holds a parsed reply with a message, a status code and products. The list stays null when the
 * reply leaves it out.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetListProductSchema : Serializable {
    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<ResponseProduct>? = null

    @Expose
    var statusCode: Int? = null
}
