/*
 * Gson-mapped banner timing settings with integer flags and raw string timestamps.
 */
package id.ixdanex.app.model.Banner

import com.google.gson.annotations.Expose

import java.io.Serializable

class IntervalBanner : Serializable {
    @Expose
    var created_at: String? = null

    @Expose
    var id: Int? = null

    @Expose
    var interval: Int? = null

    @Expose
    var is_slide: Int? = null

    @Expose
    var updated_at: String? = null

    /**
     * Starts at -1, not null, and keeps that value when the JSON omits this key.
     */
    @Expose
    var pref_slide: Int? = -1
}
