/*
 * Gson-mapped wrapper pairing a count with a list of TraceabilityUserFarmer results.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class TraceabilityUserFarmerData : Serializable {
    @Expose
    var count: Long? = null

    @Expose
    var result: ArrayList<TraceabilityUserFarmer>? = null
}
