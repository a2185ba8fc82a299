/*
 * Group chat record parsed by Gson, nesting a GroupChatType and a GroupChatSelf record beside its
 * text fields and timestamps kept as strings.
 */
package id.ixdanex.app.model.GroupChatResult

import com.google.gson.annotations.Expose

import java.io.Serializable

class GroupChat : Serializable {
    @Expose var description: String? = null
    @Expose var group_type: GroupChatType? = null
    @Expose var id: Long? = null
    @Expose var image: String? = null
    @Expose var self: GroupChatSelf? = null
    @Expose var title: String? = null
    @Expose var updated_at: String? = null
    /**
     * Defaults to 0 rather than null, so a missing key reads as 0 members.
     */
    @Expose var member_count: Long? = 0
}
