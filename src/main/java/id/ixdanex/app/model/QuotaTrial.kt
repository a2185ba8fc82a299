/*
 * Holds per-user trial quota counts for requests, friend requests and messages, with timestamps
 * kept as strings.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class QuotaTrial: Serializable {
    @Expose var user_id: Long = 0
    @Expose var request_quota: Int? = null
    @Expose var request_friend_quota: Int? = null
    @Expose var message_quota: Int? = null
    @Expose var created_at: String? = null
    @Expose var updated_at: String? = null
}
