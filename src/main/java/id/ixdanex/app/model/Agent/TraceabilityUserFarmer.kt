/*
 * Holds an id, a name and phone text; each starts null and stays null when the JSON omits it.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable

class TraceabilityUserFarmer : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var phone: String? = null
}
