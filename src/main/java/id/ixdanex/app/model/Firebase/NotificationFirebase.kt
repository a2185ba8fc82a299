/*
 * Holds a notification message: sender and recipient text, a title, a body, and a nested
 * NotificationFirebaseData carrying its content.
 */
package id.ixdanex.app.model.Firebase

import com.google.gson.annotations.Expose

import java.io.Serializable

class NotificationFirebase : Serializable {
    @Expose
    var from: String? = null

    @Expose
    var to: String? = null

    @Expose
    var title: String? = null

    @Expose
    var body: String? = null

    @Expose
    var data: NotificationFirebaseData? = null
}
