/*
 * Summary form of a thread post parsed by Gson: text fields, string timestamps, author, tags, an
 * optional photo and product, and nested status, type, stats and vote objects.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct

import java.io.Serializable
import java.util.ArrayList

class Thread : Serializable {
    @Expose var content: String? = null
    @Expose var created_at: String? = null
    /**
     * Non-null Long defaulting to 0, so a missing id reads as 0.
     */
    @Expose var id: Long = 0
    @Expose var photo: ThreadPhoto? = null
    /**
     * Starts empty, so tags can be iterated without a null check when absent.
     */
    @Expose var tag: ArrayList<ThreadTag> = ArrayList()
    @Expose var product: ResponseProduct? = null
    @Expose var slug: String? = null
    @Expose var status_id: Int? = null
    @Expose var title: String? = null
    @Expose var updated_at: String? = null
    @Expose var user: ThreadUserProfile? = null
    @Expose var status: ThreadStatus? = null
    @Expose var type: ThreadType? = null
    @Expose var stats: ThreadStats? = null
    @Expose var voted: ThreadVotedBy? = null
}
