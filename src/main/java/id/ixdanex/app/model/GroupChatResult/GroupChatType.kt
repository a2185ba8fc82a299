/*
 * Id and name pair nested in GroupChat.group_type.
 */
package id.ixdanex.app.model.GroupChatResult

import com.google.gson.annotations.Expose

import java.io.Serializable

class GroupChatType : Serializable {
    @Expose var id: Long? = null
    @Expose var name: String? = null
}
