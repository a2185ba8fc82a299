/*
 * Holds one mission with its point reward and point type. Completed defaults to false when absent.
 */
package id.ixdanex.app.model.mission

import com.google.gson.annotations.Expose

import java.io.Serializable

class Mission : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var point: Long? = null

    @Expose
    var point_type_id: Int? = null

    @Expose
    var completed: Boolean = false
}
