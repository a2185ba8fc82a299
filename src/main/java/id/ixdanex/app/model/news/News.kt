/*
 * Holds one news item: title, slug, source, description, photo reference, numeric type id and
 * creation time, with every field optional.
 */
package id.ixdanex.app.model.news

import com.google.gson.annotations.Expose

import java.io.Serializable

class News : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var title: String? = null

    @Expose
    var slug: String? = null

    @Expose
    var source: String? = null

    @Expose
    var description: String? = null

    @Expose
    var photo: String? = null

    @Expose
    var news_type_id: Int? = null

    @Expose
    var created_at: String? = null
}
