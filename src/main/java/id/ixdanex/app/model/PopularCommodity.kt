/*
 * Serializable commodity entry with id, category id, image and name strings, and an updated_at
 * time kept as text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class PopularCommodity : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var category_id: Long? = null
    @Expose
    var image: String? = null
    @Expose
    var name: String? = null
    @Expose
    var updated_at: String? = null
}
