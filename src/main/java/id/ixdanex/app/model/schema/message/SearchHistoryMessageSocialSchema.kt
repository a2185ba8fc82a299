/*
 * Envelope for a social message history search reply; data is SearchHistoryMessageSocial, and all
 * three fields are nullable.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.SearchHistoryMessageSocial

import java.io.Serializable

open class SearchHistoryMessageSocialSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: SearchHistoryMessageSocial? = null
}
