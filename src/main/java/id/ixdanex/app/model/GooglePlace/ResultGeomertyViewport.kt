/*
 * Gson model of a geometry viewport bounded by northeast and southwest LatLong corners.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResultGeomertyViewport : Serializable {

    @Expose
    var northeast: LatLong? = null

    @Expose
    var southwest: LatLong? = null
}
