/*
 * Holds one conversation between a store and a user, with an unread count and its
 * MessageMarketplace list; the id is Long, unlike the Int ids of the store- and user-side
 * variants.
 */
package id.ixdanex.app.model.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable
import java.util.ArrayList

open class HistoryMessageMarketplace: Serializable {


    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var store: ResponseStore? = null

    @Expose
    var user: UserProfile? = null

    @Expose
    var unread: Int? = null

    @Expose
    var messages: ArrayList<MessageMarketplace>? = null
}
