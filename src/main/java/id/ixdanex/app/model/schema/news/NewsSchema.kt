/*
 * Envelope for the news list reply; data holds NewsData, and all fields are nullable.
 */
package id.ixdanex.app.model.schema.news

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.news.NewsData

import java.io.Serializable

open class NewsSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: NewsData? = null
}
