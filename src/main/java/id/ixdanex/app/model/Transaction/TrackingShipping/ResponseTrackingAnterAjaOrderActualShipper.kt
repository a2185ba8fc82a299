/*
 * Has the same three string fields as ResponseTrackingAnterAjaOrderActualReceiver, kept as a
 * separate type for the actual_shipper property.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingAnterAjaOrderActualShipper  : Serializable {

    @Expose
    var name: String? = null

    @Expose
    var proof_images: String? = null

    @Expose
    var relationship: String? = null

}
