/*
 * Full thread as parsed by Gson; unlike Thread it carries a photo list, mentions, comments and
 * attach_store, and has no status object.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct

import java.io.Serializable
import java.util.ArrayList

class ThreadDetail : Serializable {
    @Expose var attach_store: Int? = null
    @Expose var content: String? = null
    @Expose var created_at: String? = null
    /**
     * Non-null Long defaulting to 0, so a missing id reads as 0.
     */
    @Expose var id: Long = 0
    @Expose var photos: ArrayList<ThreadPhoto> = ArrayList()
    @Expose var tag: ArrayList<ThreadTag> = ArrayList()
    @Expose var mention: ArrayList<ThreadMentionData> = ArrayList()
    /**
     * Each ThreadComment holds its own replies, so this list is the top level of the comment tree.
     */
    @Expose var comment: ArrayList<ThreadComment> = ArrayList()
    @Expose var product: ResponseProduct? = null
    @Expose var slug: String? = null
    @Expose var status_id: Int? = null
    @Expose var title: String? = null
    @Expose var updated_at: String? = null
    @Expose var user: ThreadUserProfile? = null
    @Expose var type: ThreadType? = null
    @Expose var stats: ThreadStats? = null
    @Expose var voted: ThreadVotedBy? = null
}
