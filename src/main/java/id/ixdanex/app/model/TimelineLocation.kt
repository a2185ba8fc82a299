/*
 * Holds a place name; lat and lng are non-null and read as 0.0 when absent.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class TimelineLocation : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var lat: Double = 0.0

    @Expose
    var lng: Double = 0.0
}
