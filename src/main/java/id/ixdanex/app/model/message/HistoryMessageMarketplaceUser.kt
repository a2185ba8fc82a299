/*
 * User-side conversation entry: it carries only the store as counterpart, plus timestamps, an Int
 * id, an unread count and messages, each nullable and filled by Gson.
 */
package id.ixdanex.app.model.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore

import java.io.Serializable
import java.util.ArrayList

open class HistoryMessageMarketplaceUser: Serializable {


    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var id: Int? = null

    @Expose
    var store: ResponseStore? = null

    @Expose
    var unread: Int? = null

    @Expose
    var messages: ArrayList<MessageMarketplace>? = null
}
