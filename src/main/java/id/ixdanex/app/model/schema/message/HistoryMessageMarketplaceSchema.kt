/*
 * Holds a server reply for marketplace message history: a text message, a numeric status code and
 * a list of HistoryMessageMarketplace items, each filled by Gson from a matching key.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.HistoryMessageMarketplace

import java.io.Serializable

open class HistoryMessageMarketplaceSchema : Serializable {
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
     * Stays null if the reply has no data key.
     */
    @Expose
    var data: ArrayList<HistoryMessageMarketplace>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
