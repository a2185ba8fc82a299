/*
 * Holds one traceability entry: the owning UserProfile, a category and a process, Double
 * coordinates, land area, start and end months, capacity and description.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

class ResponseProductUserTraceability : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var user: UserProfile? = null

    @Expose
    var category: Category? = null

    /**
     * Reuses the Category type, so a process has the same shape as a category.
     */
    @Expose
    var process: Category? = null

    @Expose
    var lat: Double? = null

    @Expose
    var lng: Double? = null

    @Expose
    var land_area: String? = null

    @Expose
    var start_month: String? = null

    @Expose
    var end_month: String? = null

    @Expose
    var capacity: String? = null

    @Expose
    var description: String? = null
}
