/*
 * An envelope whose data is a GetPointHistory, with the status code and message alongside.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.point.GetPointHistory

import java.io.Serializable

open class ResponseGetPointHistorySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GetPointHistory? = null
}
