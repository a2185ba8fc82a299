/*
 * An envelope carrying a ThreadParent in data, next to the numeric status code and message.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadParent

import java.io.Serializable

open class ResponseGetThreadSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ThreadParent? = null
}
