/*
 * Declares one Retrofit call that sends an RSS feed address as rss_url to api.json and parses the
 * reply into GetRssYoutubeSchema.
 */
package id.ixdanex.app.api

import id.ixdanex.app.model.schema.rssYoutube.GetRssYoutubeSchema

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface APIRssYoutubeHelper {
    @GET("api.json")
    fun getRssYoutube(
        @Query(value = "rss_url", encoded = true) rss_url: String
    ): Call<GetRssYoutubeSchema>?
}
