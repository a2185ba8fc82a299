/*
 * An envelope for group chat members: a GroupChatMemberData payload plus the status code and
 * message.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GroupChatInfo.GroupChatMemberData

import java.io.Serializable

open class GetGroupChatMemberSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GroupChatMemberData? = null
}
