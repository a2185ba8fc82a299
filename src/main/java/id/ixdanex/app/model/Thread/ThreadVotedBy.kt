/*
 * Gson model of one user's vote on a thread, with its vote type id; timestamps stay raw strings.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ThreadVotedBy : Serializable {
    @Expose var thread_id: Long? = 0
    @Expose var user_id: Long? = 0
    @Expose var thread_vote_type_id: Long? = 0
    @Expose var id: Long = 0
    @Expose var updated_at: String? = null
    @Expose var created_at: String? = null
}
