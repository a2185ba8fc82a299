/*
 * Wraps a list of HistoryEscrowShipping rows with a count; both stay null when their JSON keys are
 * absent.
 */
package id.ixdanex.app.model.logistic

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class HistoryEscrowShippingData: Serializable {

    @Expose
    var count: Long? = null

    @Expose
    var result: ArrayList<HistoryEscrowShipping>? = null
}
