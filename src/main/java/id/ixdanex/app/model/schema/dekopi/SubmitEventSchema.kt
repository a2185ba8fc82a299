/*
 * Request body for an event submission: a participant id, a Long count and lat/lng coordinates as
 * doubles.
 */
package id.ixdanex.app.model.schema.dekopi

import com.google.gson.annotations.Expose

import java.io.Serializable

open class SubmitEventSchema : Serializable {
    @Expose
    var participant_id: Int? = null

    @Expose
    var count: Long? = null

    @Expose
    var lat: Double? = null

    @Expose
    var lng: Double? = null
}
