/*
 * Groups a tracking reply into one cnote summary object plus lists of detail rows and history
 * entries, each of them nullable.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseTrackingJNE : Serializable{

    @Expose
    var cnote: ResponseTrackingJNECNote? = null

    @Expose
    var detail: ArrayList<ResponseTrackingJNEDetail>? = null

    @Expose
    var history: ArrayList<ResponseTrackingJNEHistory>? = null

}
