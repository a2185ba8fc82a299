/*
 * Holds a user category response with a message and a status code; data starts as an empty
 * ResponseCategory list, never null by default.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseCategory

import java.io.Serializable
import java.util.ArrayList

class ResponseGetUserCategorySchema: Serializable {
    @Expose
    var message: String? = null
    @Expose
    var statusCode: Int? = null
    @Expose
    var data: ArrayList<ResponseCategory> = ArrayList()
}
