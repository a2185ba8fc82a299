/*
 * Describes one conversation entry with its title, type, category, members, unread count, mute
 * state and messages. SearchHistoryMessageSocial uses this same type for both its pm and group
 * lists. Gson fills the fields from JSON keys equal to the property names, and Java serialization
 * also covers the nested objects that are set.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GroupChatResult.GroupChatSelf
import id.ixdanex.app.model.GroupChatResult.GroupChatType
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable
import java.util.ArrayList

open class HistoryMessageSocial : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var title: String? = null
    @Expose
    var description: String? = null
    @Expose
    var image: String? = null
    @Expose
    var group_type_id: Int? = null
    @Expose
    var escrow_negotiation_pending: Int? = null
    @Expose
    var group_type: GroupChatType? = null
    @Expose
    var self: GroupChatSelf? = null
    @Expose
    var group_category: GroupCategory? = null
    @Expose
    var user: UserProfile? = null
    @Expose
    var receiver: ReceiverMessageSocial? = null
    @Expose
    var member_count: Long? = null
    @Expose
    var status_id: Int? = null
    @Expose
    var group: Int? = null
    @Expose
    var unread: Int? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var muted: MessageSocialMuted? = null
    /**
     * Starts as an empty list, so a reply without this key still gives an empty list rather than
     * null.
     */
    @Expose
    var member: ArrayList<MemberMessageSocial> = arrayListOf()
    @Expose
    var messages: ArrayList<MessageSocial> = arrayListOf()
}
