/*
 * Holds one tracking history entry, with each property left null when its key is absent.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingAnterAjaHistory : Serializable{

    @Expose
    var hub_name: String? = null

    @Expose
    var message: ResponseTrackingAnterAjaHistoryMessage? = null

    @Expose
    var timestamp: String? = null

    /**
     * Typed Long, unlike its string siblings, so its JSON value must be an integer.
     */
    @Expose
    var tracking_code: Long? = null

}
