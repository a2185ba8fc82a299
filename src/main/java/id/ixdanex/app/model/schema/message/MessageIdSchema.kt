/*
 * Holds a single message_id, a nullable Long that Gson maps to a key of that same name.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import java.io.Serializable

open class MessageIdSchema : Serializable {
    @Expose
    var message_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
