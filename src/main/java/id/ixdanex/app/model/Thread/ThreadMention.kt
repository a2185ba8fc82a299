/*
 * User reference inside ThreadMentionData: ids and a username, all nullable.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

class ThreadMention : Serializable {
    @Expose var id: Long? = null
    @Expose var user_id: Long? = null
    @Expose var username: String? = null
}
