/*
 * One graph point: a date as text paired with a Long total.
 */
package id.ixdanex.app.model.AdsHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class AdsHistoryGraph : Serializable {
    @Expose
    var date: String? = null

    @Expose
    var total: Long? = null
}
