/*
 * Records the actual receiver as three strings, with proof_images held as one string rather than a
 * list.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingAnterAjaOrderActualReceiver  : Serializable{

    @Expose
    var name: String? = null

    @Expose
    var proof_images: String? = null

    @Expose
    var relationship: String? = null

}
