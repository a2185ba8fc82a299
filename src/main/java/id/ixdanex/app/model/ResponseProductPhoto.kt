/*
 * Holds one stored product photo: a Long id, a url, an Int type id and primary value, and created
 * and updated stamps as text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductPhoto : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var url: String? = null

    @Expose
    var product_photo_type_id: Int? = null

    @Expose
    var primary: Int? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null
}
