/*
 * Links one user to a message thread as a member, with an admin marker, a display color, and like
 * and dislike counts.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

open class MemberMessageSocial : Serializable {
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
    @Expose
    var color: String? = null
    /**
     * Counts start at 0 rather than null, so an omitted key reads as zero.
     */
    @Expose
    var like_count: Long? = 0
    @Expose
    var dislike_count: Long? = 0
}
