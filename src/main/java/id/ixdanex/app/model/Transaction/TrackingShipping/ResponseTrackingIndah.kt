/*
 * Holds a tracking reply with a code, message, response time, actual price and weight, and a list
 * of result rows.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseTrackingIndah : Serializable {
    /**
     * This is the only numeric field here; actualWeight stays text.
     */
    @Expose
    var actualTotalPrice: Double? = null

    @Expose
    var actualWeight: String? = null

    @Expose
    var code: String? = null

    @Expose
    var message: String? = null

    @Expose
    var response_time: String? = null

    @Expose
    var result: ArrayList<ResponseTrackingIndahResult>? = null

}
