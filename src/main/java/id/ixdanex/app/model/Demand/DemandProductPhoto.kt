/*
 * Describes one photo of a demand listing as Gson reads it. Unlike the nullable fields around
 * them, id and isYoutube are non-null and default to 0 and false.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandProductPhoto : Serializable {
    @Expose
    var created_at: String? = null
    @Expose
    var id: Long = 0
    @Expose
    var isYoutube: Boolean = false
    @Expose
    var primary: Int? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var request_photo_type_id: Int? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var url: String? = null
}
