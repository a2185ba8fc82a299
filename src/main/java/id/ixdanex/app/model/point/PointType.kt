/*
 * Holds a point type's id and name; the id stays zero when the key is absent.
 */
package id.ixdanex.app.model.point

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PointType : Serializable {
    @Expose
    var id: Long = 0
    @Expose
    var name: String? = null
}
