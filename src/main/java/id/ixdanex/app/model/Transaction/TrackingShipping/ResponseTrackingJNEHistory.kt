/*
 * Holds one tracking history row: a date string and a desc string.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingJNEHistory : Serializable {
    @Expose
    var date: String? = null
    @Expose
    var desc: String? = null
}
