/*
 * Affiliate summary counters: income is text, while checkouts and views are whole numbers.
 */
package id.ixdanex.app.model.affiliate

import com.google.gson.annotations.Expose

import java.io.Serializable

class AffiliateDashboard : Serializable {
    @Expose
    var checkouts: Long? = null
    @Expose
    var income: String? = null
    @Expose
    var views: Long? = null
}
