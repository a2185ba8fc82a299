/*
 * Holds a tracking reply with the stt_no, origin, destination, sender and recipient names, current
 * status and a history list.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseTrackingLionParcel  : Serializable{

    /**
     * Typed Double, unlike the other fields, so Gson needs a JSON number or a numeric string here.
     */
    @Expose
    var chargeable_weight: Double? = null

    @Expose
    var current_status: String? = null

    @Expose
    var destination: String? = null

    @Expose
    var history: ArrayList<ResponseTrackingLionParcelHistory>? = null

    @Expose
    var origin: String? = null

    @Expose
    var recipient_name: String? = null

    @Expose
    var sender_name: String? = null

    @Expose
    var stt_no: String? = null
    
}
