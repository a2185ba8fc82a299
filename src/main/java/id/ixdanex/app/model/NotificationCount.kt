/*
 * Wraps one nullable Int unread count, left null when the JSON omits it.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class NotificationCount : Serializable {
    @Expose
    var unread: Int? = null
}
