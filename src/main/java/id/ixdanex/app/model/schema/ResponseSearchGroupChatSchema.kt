/*
 * Holds a group chat search reply as a status code, a message and a SearchGroupChatResult payload;
 * any key missing from the JSON stays null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GroupChatResult.SearchGroupChatResult

import java.io.Serializable

open class ResponseSearchGroupChatSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: SearchGroupChatResult? = null
}
