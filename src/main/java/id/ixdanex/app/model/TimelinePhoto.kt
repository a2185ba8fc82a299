/*
 * Holds one timeline photo; id and type id are non-null Longs defaulting to 0, while url and
 * stamps are text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class TimelinePhoto : Serializable {
    @Expose
    var id: Long = 0

    @Expose
    var user_photo_type_id: Long = 0

    @Expose
    var url: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null
}
