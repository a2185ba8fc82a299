/*
 * Gson-mapped model of one reply comment on a thread, carrying author, photos, mentions, the
 * viewer's vote and counters; Serializable so it can be passed between components.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class ThreadReplyComment : Serializable {

    @Expose var parent_id: Long? = 0
    @Expose var thread_id: Long? = 0
    @Expose var user_id: Long? = 0

    @Expose var id: Long = 0
    @Expose var content: String? = null
    @Expose var updated_at: String? = null
    @Expose var created_at: String? = null
    /**
     * Lists start empty rather than null, so iterating photo or mention is fine when the JSON
     * leaves them out.
     */
    @Expose var photo: ArrayList<ThreadPhoto> = arrayListOf()
    @Expose var mention: ArrayList<ThreadMentionData> = arrayListOf()
    @Expose var user: ThreadUserProfile? = null
    @Expose var voted: ThreadVotedBy? = null
    @Expose var stats: ThreadStats? = null

}
