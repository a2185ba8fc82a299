/*
 * Holds a count together with a list of HistoryFunding entries, and either one is null when the
 * JSON omits it.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class GetHistoryFunding : Serializable {
    @Expose
    var count:Long?=null
    @Expose
    var result: ArrayList<HistoryFunding>?=null
}
