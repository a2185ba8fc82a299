/*
 * Comment on a thread parsed by Gson, carrying its author, stats, vote state, photos, nested
 * replies and mentions.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ThreadComment : Serializable {
    @Expose var content: String? = null
    @Expose var created_at: String? = null
    @Expose var id: Long = 0
    @Expose var stats: ThreadStats? = null
    @Expose var updated_at: String? = null
    @Expose var user: ThreadUserProfile? = null
    @Expose var voted: ThreadVotedBy? = null
    @Expose var photo: ArrayList<ThreadPhoto> = ArrayList()
    @Expose var reply: ArrayList<ThreadReplyComment> = ArrayList()
    /**
     * These ids default to 0 but stay nullable, so an explicit JSON null still yields null.
     */
    @Expose var thread_id: Long? = 0
    @Expose var user_id: Long? = 0
    /**
     * Starts empty; each ThreadMentionData points to a mentioned user.
     */
    @Expose var mention: ArrayList<ThreadMentionData> = ArrayList()
}
