/*
 * Gson-mapped process with a category id, a name and a parent of this same type, so parent chains
 * can nest to any depth.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable

class TraceabilityProcess : Serializable {
    @Expose
    var category_id: Long? = null

    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var parent: TraceabilityProcess? = null

    @Expose
    var parent_id: Long? = null
}
