/*
 * Envelope for a social message history reply whose data is a HistoryMessageSocial, filled by Gson
 * with null for missing keys.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.HistoryMessageSocial

import java.io.Serializable

open class DetailHistoryMessageSocialSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: HistoryMessageSocial? = null
}
