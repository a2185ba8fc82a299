/*
 * Holds a reply made of a message, a status code and a list of HistoryMessageMarketplaceStore
 * entries, with Gson filling each field from the key of the same name.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.HistoryMessageMarketplaceStore

import java.io.Serializable

open class HistoryMessageMarketplaceStoreSchema : Serializable {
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
     * Null rather than empty when the reply omits data.
     */
    @Expose
    var data: ArrayList<HistoryMessageMarketplaceStore>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
