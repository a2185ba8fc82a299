/*
 * An envelope whose data is a GetUserMember, with the status code and message beside it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GetUserMember

import java.io.Serializable

open class ResponseGetUserMemberSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GetUserMember? = null
}
