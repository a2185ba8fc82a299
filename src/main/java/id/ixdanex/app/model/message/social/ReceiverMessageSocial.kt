/*
 * Holds the fields of MemberMessageSocial minus color and counts, and serves as the receiver of a
 * HistoryMessageSocial entry.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

open class ReceiverMessageSocial : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var message_id: Long? = null
    @Expose
    var user_id: Long? = null
    @Expose
    var admin: Long? = null
    @Expose
    var user: UserProfile? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
