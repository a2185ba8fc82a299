/*
 * Declares Retrofit calls for YouTube video metadata through the oEmbed endpoint and the v3 videos
 * endpoint, both parsed into OembedSchema. The value passed as format to the second call is sent
 * under the key query.
 */
package id.ixdanex.app.api

import id.ixdanex.app.model.Youtube.Schema.OembedSchema

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface APIGoogleYoutubeHelper {
    @GET("oembed")
    fun getYoutubeInformation(
        @Query(value = "url", encoded = true) url: String,
        @Query(value = "format", encoded = true) format: String
    ): Call<OembedSchema>?

    @GET("v3/videos")
    fun getYoutubeInformationFull(
        @Query(value = "id", encoded = true) id: String,
        @Query(value = "key", encoded = true) format: String
    ): Call<OembedSchema>?
}
