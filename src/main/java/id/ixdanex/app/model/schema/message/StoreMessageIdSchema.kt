/*
 * Holds a single store_message_id, a nullable Long that Gson maps to the key of the same name.
 */
package id.ixdanex.app.model.schema.message

import com.google.gson.annotations.Expose

import java.io.Serializable

open class StoreMessageIdSchema : Serializable {
    @Expose
    var store_message_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
