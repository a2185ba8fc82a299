/*
 * Carries a notification's payload as a single nullable content string.
 */
package id.ixdanex.app.model.Firebase

import com.google.gson.annotations.Expose

import java.io.Serializable

class NotificationFirebaseData : Serializable {
    @Expose
    var content: String? = null
}
