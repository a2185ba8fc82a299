/*
 * Holds a decoded list of DemandReportReason entries with message and status code, each field null
 * when its JSON key is absent.
 */
package id.ixdanex.app.model.schema.demandReport

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.demandReport.DemandReportReason

import java.io.Serializable
import java.util.ArrayList

open class DemandReportReasonSchema : Serializable {
    @Expose var data : ArrayList<DemandReportReason>? = null
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
}
