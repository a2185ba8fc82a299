/*
 * Holds a shipping request's close time, package length, width and height, and notes, all as text.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionRequestShippingJNE : Serializable {
    @Expose
    var close_time: String? = null

    @Expose
    var length: String? = null

    @Expose
    var width: String? = null

    @Expose
    var height: String? = null

    @Expose
    var notes: String? = null
}
