/*
 * Carries event timing from JSON as raw date strings, plus a server date and a total count.
 */
package id.ixdanex.app.model.dekopi

import com.google.gson.annotations.Expose

import java.io.Serializable

class TimeEvent : Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var start_date: String? = null

    @Expose
    var end_date: String? = null

    @Expose
    var end_date_event: String? = null

    @Expose
    var start_date_event: String? = null

    @Expose
    var server_date: String? = null

    @Expose
    var total_count: Long? = null

    /**
     * Stays false when the key is absent, and also when JSON sends null, because it is a non-null
     * Boolean.
     */
    @Expose
    var is_event_date: Boolean = false


}
