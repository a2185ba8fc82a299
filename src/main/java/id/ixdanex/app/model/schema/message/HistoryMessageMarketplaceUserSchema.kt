/*
 * Wraps a server reply carrying a message, a status code and a list of
 * HistoryMessageMarketplaceUser entries, each set by Gson from its same-named key.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.HistoryMessageMarketplaceUser

import java.io.Serializable

open class HistoryMessageMarketplaceUserSchema : Serializable {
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
     * Remains null when no data key arrives.
     */
    @Expose
    var data: ArrayList<HistoryMessageMarketplaceUser>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
