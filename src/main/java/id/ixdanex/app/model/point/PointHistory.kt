/*
 * Holds one point change with its value and time, and its point type given both as an id and as a
 * nested object.
 */
package id.ixdanex.app.model.point

import com.google.gson.annotations.Expose

import java.io.Serializable

class PointHistory : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var point_type_id: Int? = null

    @Expose
    var point_type: PointType? = null

    @Expose
    var value: Long? = null

    @Expose
    var created_at: String? = null
}
