/*
 * Counters and activity data for one store, read from JSON through Gson. Each field is nullable,
 * so a missing value arrives as null rather than zero.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseStoreStats : Serializable {

    @Expose
    var store_id: Long? = null
    /**
     * rating is the only fractional stat and is held as a Double.
     */
    @Expose
    var rating: Double? = null
    @Expose
    var review: Int? = null
    @Expose
    var view: Int? = null
    @Expose
    var transaction: Int? = null
    @Expose
    var product: Int? = null
    @Expose
    var online: Int? = null
    @Expose
    var last_active: String? = null
    @Expose
    var msg_sent: Int? = null
    @Expose
    var msg_receive: Int? = null

}
