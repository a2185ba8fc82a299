/*
 * An envelope whose data is a GetUserReferrer, paired with a numeric status code and message.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GetUserReferrer

import java.io.Serializable

open class ResponseGetUserReferrerSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GetUserReferrer? = null
}
