package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

/**
 * Holds a user's regency both as a nested Regency object and as its id string.
 */
open class TimelineUserAddress : Serializable {

    @Expose
    var regency: Regency? = null

    @Expose
    var regency_id: String? = null
}
