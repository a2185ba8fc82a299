/*
 * Member list of a group chat parsed by Gson: a nullable count and the MemberMessageSocial
 * entries.
 */
package id.ixdanex.app.model.GroupChatInfo

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.MemberMessageSocial

import java.io.Serializable
import java.util.ArrayList

class GroupChatMemberData: Serializable {
    @Expose var count: Long? = null
    /**
     * Starts empty, so callers can iterate without a null check when the key is absent.
     */
    @Expose var result: ArrayList<MemberMessageSocial> = ArrayList()
}
