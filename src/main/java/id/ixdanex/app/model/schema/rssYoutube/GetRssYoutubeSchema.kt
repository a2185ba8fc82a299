/*
 * Feed reply with a different shape from the other envelopes: a string status in place of a
 * numeric code, and a list of RssYoutube items.
 */
package id.ixdanex.app.model.schema.rssYoutube

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.rssYoutube.RssYoutube

import java.io.Serializable
import java.util.ArrayList

open class GetRssYoutubeSchema : Serializable {
    @Expose
    var status: String? = null

    @Expose
    var items: ArrayList<RssYoutube>? = null
}
