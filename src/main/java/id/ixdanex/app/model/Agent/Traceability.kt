/*
 * Holds a Long id and a name, both null until set.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable

class Traceability : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null
}
