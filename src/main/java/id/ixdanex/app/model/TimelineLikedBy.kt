/*
 * Records one like on a timeline post by a user, with an active value and timestamps.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class TimelineLikedBy : Serializable {

    /**
     * Nullable counterparts keep an explicit JSON null, and otherwise default to 0.
     */
    @Expose
    var active: Long? = 0

    @Expose
    var created_at: String? = null

    @Expose
    var id: Long = 0

    @Expose
    var timeline_id: Long? = 0

    @Expose
    var updated_at: String? = null

    @Expose
    var user_id: Long? = 0
}
