/*
 * Gson model of an infographic about a popular commodity, bundling its texts, an image path, a
 * source with its link, and a nested PopularCommodity.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable

open class InfographicPopularCommodity : Serializable {
    @Expose
    var description: String? = null
    @Expose
    var graphic_image: String? = null
    @Expose
    var id: Int? = null
    @Expose
    var indicator: String? = null
    @Expose
    var popular_commodity: PopularCommodity? = null
    /**
     * Stored as a Long, so this model cannot hold a fractional price.
     */
    @Expose
    var price_commodity: Long? = null
    @Expose
    var source: String? = null
    @Expose
    var source_link: String? = null
    @Expose
    var title: String? = null
    @Expose
    var unit: String? = null
    @Expose
    var updated_at: String? = null
}
