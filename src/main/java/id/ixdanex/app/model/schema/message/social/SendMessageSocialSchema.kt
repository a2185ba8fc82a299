/*
 * Request body for sending a social message: Long message_id and parent_id, an Int message type
 * id, text content, and file type, size and src held as strings.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SendMessageSocialSchema : Serializable {
    @Expose
    var message_id: Long? = null

    @Expose
    var message_type_id: Int? = null

    @Expose
    var content: String? = null

    @Expose
    var file_type: String? = null

    @Expose
    var size: String? = null

    @Expose
    var src: String? = null

    @Expose
    var parent_id: Long? = null
}
