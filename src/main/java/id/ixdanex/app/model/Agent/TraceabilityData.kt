/*
 * Gson-mapped wrapper pairing a count with a list of Traceability results; both stay null when
 * absent.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class TraceabilityData : Serializable {
    @Expose
    var count: Long? = null

    @Expose
    var result: ArrayList<Traceability>? = null
}
