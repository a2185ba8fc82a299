/*
 * Gson model of an event with its location and photos; dates stay raw strings and are not parsed
 * here.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class Event : Serializable {
    @Expose
    var description: String? = null
    /**
     * Non-null with a default, so a missing id reads as 0.
     */
    @Expose
    var id: Long  = 0
    @Expose
    var location: EventLocation? = null
    @Expose
    var registration: String? = null
    @Expose
    var start_date: String? = null
    @Expose
    var title: String? = null
    /**
     * Declared nullable despite its empty default, so readers still need a null check.
     */
    @Expose
    var photo: ArrayList<EventPhoto>? = ArrayList()
}
