/*
 * Gson model for a check-in record; the date is kept as raw text and is not parsed here.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class CheckInHistory: Serializable {
    @Expose
    var id: Long = 0
    @Expose
    var order: Long  = 0
    @Expose
    var date: String? = null
}
