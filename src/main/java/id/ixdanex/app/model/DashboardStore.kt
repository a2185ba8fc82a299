/*
 * Gson model holding a set of independent Long counters; each starts null, so a counter missing
 * from the JSON stays null rather than reading as zero.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class DashboardStore : Serializable {
    @Expose
    var cart: Long? = null
    @Expose
    var count_transaction: Long? = null
    @Expose
    var new_message: Long? = null
    @Expose
    var new_review: Long? = null
    @Expose
    var new_transaction: Long? = null
    @Expose
    var processed_transaction: Long? = null
    @Expose
    var store_view: Long? = null
    @Expose
    var total_transaction: Long? = null
    @Expose
    var wishlist: Long? = null
}
