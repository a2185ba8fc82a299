/*
 * Holds one feed entry's title, link and thumbnail, all as optional text.
 */
package id.ixdanex.app.model.rssYoutube

import com.google.gson.annotations.Expose

import java.io.Serializable

class RssYoutube : Serializable {
    @Expose
    var title: String? = null

    @Expose
    var link: String? = null

    @Expose
    var thumbnail: String? = null
}
