/*
 * Holds a parsed tracking reply: the waybill number, one order record and a list of history
 * entries, each null until set.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseTrackingAnterAja : Serializable {
    @Expose
    var history: ArrayList<ResponseTrackingAnterAjaHistory>? = null

    @Expose
    var order: ResponseTrackingAnterAjaOrder? = null

    @Expose
    var waybill_no: String? = null

}
