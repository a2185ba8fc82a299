/*
 * Pairs a NotificationCount with a list of Notification; either stays null until assigned.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class NotificationData : Serializable {
    @Expose
    var count: NotificationCount? = null
    @Expose
    var result: ArrayList<Notification>? = null
}
