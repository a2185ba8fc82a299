/*
 * Serializable place record holding a name, a description, two Double coordinate pairs, a distance
 * kept as text, and an id that starts at 0.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class LocationNearby : Serializable {
    @Expose
    var name: String? = null
    @Expose
    var desc: String? = null
    @Expose
    var sLat: Double? = null
    @Expose
    var sLng: Double? = null
    @Expose
    var eLat: Double? = null
    @Expose
    var eLng: Double? = null
    @Expose
    var distance: String? = null
    @Expose
    var id: Long = 0
}
