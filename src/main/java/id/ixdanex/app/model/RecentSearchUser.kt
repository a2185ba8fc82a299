/*
 * One recent user search: the query text, the result id and the matched user.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RecentSearchUser: Serializable{
    @Expose var id: Long? = 0
    @Expose var query: String? = null
    @Expose var result_id: Long? = null
    @Expose var user: TimelineFriend? = null
}
