/*
 * Holds one banner as text fields (title, description, image, action, slug, updated_at) keyed by a
 * Long id.
 */
package id.ixdanex.app.model.Banner

import com.google.gson.annotations.Expose

import java.io.Serializable

class Banner : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var title: String? = null

    @Expose
    var description: String? = null

    @Expose
    var image: String? = null

    @Expose
    var action: String? = null

    @Expose
    var slug: String? = null

    /**
     * Kept as Int, unlike the Long id, so a JSON number beyond Int range fails to parse.
     */
    @Expose
    var promotion_type_id: Int? = null

    @Expose
    var is_ixdanex: Int? = null

    @Expose
    var updated_at: String? = null
}
