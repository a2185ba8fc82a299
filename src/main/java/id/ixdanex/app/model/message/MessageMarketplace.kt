/*
 * Describes a single chat message as Gson reads it: store and user ids and objects, text or file
 * content, type and status ids, and an optional attached product, negotiation or transaction.
 * Java-serializing it walks every nested object, so each of those types must be Serializable.
 */
package id.ixdanex.app.model.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductNego
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

open class MessageMarketplace: Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var store_id: Long? = null

    @Expose
    var user_id: Long? = null

    @Expose
    var store: ResponseStore? = null

    @Expose
    var user: UserProfile? = null

    @Expose
    var content: String? = null

    @Expose
    var read: Int? = null

    @Expose
    var file_type: String? = null

    @Expose
    var size: String? = null

    @Expose
    var message_type_id: Int? = null

    @Expose
    var message_status_id: Int? = null

    @Expose
    var url: String? = null

    @Expose
    var parent_id: Int? = null

    /**
     * Self-referencing: a message nests its parent message, and each parent may carry its own
     * parent, so the chain can go several levels deep.
     */
    @Expose
    var parent: MessageMarketplace? = null

    @Expose
    var product: ResponseProduct? = null

    @Expose
    var nego: ResponseProductNego? = null

    @Expose
    var transaction: ResponseTransaction? = null
}
