/*
 * Holds a place name with nullable Double latitude and longitude, each of which may be set on its
 * own.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class CreateLocation : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var lat: Double? = null

    @Expose
    var lng: Double? = null
}
