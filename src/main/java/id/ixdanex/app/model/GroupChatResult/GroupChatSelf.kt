/*
 * Per-chat member record nested as GroupChat.self: user and record ids, integer admin, status_id
 * and user_guide values, and a color string, all nullable.
 */
package id.ixdanex.app.model.GroupChatResult

import com.google.gson.annotations.Expose

import java.io.Serializable

class GroupChatSelf : Serializable {
    @Expose var admin: Int? = null
    @Expose var color: String? = null
    @Expose var id: Long? = null
    @Expose var status_id: Int? = null
    @Expose var user_guide: Int? = null
    @Expose var user_id: Long? = null
}
