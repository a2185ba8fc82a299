/*
 * Request body for sharing content: optional store and product ids, a message type id, text
 * content and a message id.
 */
package id.ixdanex.app.model.share

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestShare : Serializable {
    @Expose
    var store_id: Long? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var message_type_id: Int? = null
    @Expose
    var content: String? = null
    @Expose
    var message_id: Long? = null
}
