/*
 * Request body naming the single receiver_id for a bulk room message.
 */
package id.ixdanex.app.model.share

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestRoomMessageBulk : Serializable {

    @Expose
    var receiver_id: Long? = null
}
