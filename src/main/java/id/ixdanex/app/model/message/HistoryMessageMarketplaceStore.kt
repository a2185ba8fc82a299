/*
 * Store-side conversation entry: it carries only the user as counterpart, plus timestamps, an Int
 * id, an unread count and messages, all null until Gson fills them.
 */
package id.ixdanex.app.model.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable
import java.util.ArrayList

open class HistoryMessageMarketplaceStore: Serializable {

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var id: Int? = null

    @Expose
    var user: UserProfile? = null

    @Expose
    var unread: Int? = null

    @Expose
    var messages: ArrayList<MessageMarketplace>? = null
}
