/*
 * Holds one tracking history row: remarks, an updated_on stamp and a city, each kept as nullable
 * text.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingLionParcelHistory : Serializable {
    @Expose
    var remarks: String? = null

    @Expose
    var updated_on: String? = null

    @Expose
    var city: String? = null
}
