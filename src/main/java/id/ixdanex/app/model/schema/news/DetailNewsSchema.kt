/*
 * Envelope for a single news item reply, whose data is one News object beside the status code and
 * message.
 */
package id.ixdanex.app.model.schema.news

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.news.News

import java.io.Serializable

open class DetailNewsSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: News? = null
}
