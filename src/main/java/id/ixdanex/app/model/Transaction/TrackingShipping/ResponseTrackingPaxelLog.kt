/*
 * Holds one tracking log entry: a status, a created_datetime and the district, city and province
 * it names, all as text.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseTrackingPaxelLog : Serializable {
    @Expose
    var status: String? = null

    @Expose
    var created_datetime: String? = null

    @Expose
    var district: String? = null

    @Expose
    var city: String? = null

    @Expose
    var province: String? = null
}
