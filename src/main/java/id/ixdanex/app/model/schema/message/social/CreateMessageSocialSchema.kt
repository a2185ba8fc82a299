/*
 * Holds a single receiver_id, a nullable Long that Gson maps under the same key name.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class CreateMessageSocialSchema : Serializable {
    @Expose
    var receiver_id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
