/*
 * Gson model of a result's geometry, holding a location and a viewport of two LatLong corners.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResultGeomerty : Serializable {

    @Expose
    var location: LatLong? = null

    @Expose
    var viewport: ResultGeomertyViewport? = null
}
