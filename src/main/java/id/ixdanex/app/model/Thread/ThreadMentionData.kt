/*
 * Links a thread comment to a mentioned user; ids default to 0 while user stays null until parsed.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

class ThreadMentionData : Serializable {
    @Expose var id: Long? = 0
    @Expose var thread_comment_id: Long? = 0
    @Expose var user_id: Long? = 0
    @Expose var user: ThreadMention? = null
}
