/*
 * Holds a parsed reply with a message, a status code and check-in history. The list starts empty,
 * so an absent key leaves it empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CheckInHistory

import java.io.Serializable
import java.util.ArrayList

open class ResponseGetCheckInHistorySchema : Serializable {
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<CheckInHistory> = ArrayList()
    @Expose
    var statusCode: Int? = null
}
