/*
 * Holds an oEmbed response as Gson parses it: author and provider details, embed html, thumbnail
 * data and sizes.
 */
package id.ixdanex.app.model.Youtube.Schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class OembedSchema : Serializable {
    @Expose
     var author_name: String? = null

    @Expose
    var author_url: String? = null

    /**
     * Sizes are Long, and a missing or null JSON value leaves them null rather than zero.
     */
    @Expose
    var height: Long? = null

    /**
     * Embed markup, stored exactly as received.
     */
    @Expose
    var html: String? = null

    @Expose
    var provider_name: String? = null

    @Expose
    var provider_url: String? = null

    @Expose
    var thumbnail_height: Long? = null

    @Expose
    var thumbnail_url: String? = null

    @Expose
    var thumbnail_width: Long? = null

    @Expose
    var title: String? = null

    @Expose
    var type: String? = null

    @Expose
    var version: String? = null

    @Expose
    var width: Long? = null

}
