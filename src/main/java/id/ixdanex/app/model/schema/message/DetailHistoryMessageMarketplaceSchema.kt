/*
 * Envelope for a marketplace message history reply; data holds a HistoryMessageMarketplace and may
 * be null when absent.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.HistoryMessageMarketplace

import java.io.Serializable

open class DetailHistoryMessageMarketplaceSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: HistoryMessageMarketplace? = null
}
