/*
 * Holds one tracking history row: city, date_time and receiver_name, which are the last-status
 * fields plus a time.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingSicepatTrackHistory : Serializable {
    @Expose
    var city: String? = null

    @Expose
    var date_time: String? = null

    @Expose
    var receiver_name: String? = null
}
