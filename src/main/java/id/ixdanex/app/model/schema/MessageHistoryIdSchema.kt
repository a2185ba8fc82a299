/*
 * Carries one message history id, null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class MessageHistoryIdSchema : Serializable {

    @Expose
    var message_history_id: Long? = null
}
