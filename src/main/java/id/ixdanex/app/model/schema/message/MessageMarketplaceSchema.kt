/*
 * Wraps a reply of message text, numeric status code and a list of MessageMarketplace items, which
 * Gson reads from keys matching the field names.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.MessageMarketplace

import java.io.Serializable

open class MessageMarketplaceSchema : Serializable {
    @Expose
    var message: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var statusCode: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Null, not empty, when the reply has no data.
     */
    @Expose
    var data: ArrayList<MessageMarketplace>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
