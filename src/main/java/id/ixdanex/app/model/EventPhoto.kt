/*
 * Gson model for one photo listed in Event.photo; id defaults to 0 when absent.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class EventPhoto : Serializable{
    @Expose
    var id: Long = 0
    @Expose
    var updated_at: String? = null
    @Expose
    var url: String? = null
}
