/*
 * Request body for a demand report: a target id, a report reason id and free-text content, all
 * optional.
 */
package id.ixdanex.app.model.schema.demandReport

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestDemandReportSchema : Serializable {
    @Expose var id : Long? = null
    @Expose var report_reason_id : Long? = null
    @Expose var content : String? = null
}
