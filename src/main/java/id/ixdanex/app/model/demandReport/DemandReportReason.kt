/*
 * Holds one demand report reason from JSON as an id and a name.
 */
package id.ixdanex.app.model.demandReport

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandReportReason : Serializable {

    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null
}
