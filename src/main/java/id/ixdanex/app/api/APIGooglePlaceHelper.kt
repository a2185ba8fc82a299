/*
 * Declares Retrofit calls to the Google Places web service for nearby search and autocomplete,
 * parsed into PlaceSchema and AutocompleteSchema. All query values are marked encoded, so Retrofit
 * sends them unchanged and the caller must escape them first.
 */
package id.ixdanex.app.api

import id.ixdanex.app.model.GooglePlace.Schema.AutocompleteSchema
import id.ixdanex.app.model.GooglePlace.Schema.PlaceSchema

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface APIGooglePlaceHelper {
    /**
     * Every parameter is a String, so location, radius and the other values must already be
     * formatted as the service expects.
     */
    @GET("place/nearbysearch/json")
    fun getNearbyLocation(
        @Query(value = "key", encoded = true) key:String,
        @Query(value = "location", encoded = true) location:String,
        @Query(value = "radius", encoded = true) radius:String,
        @Query(value = "rankby", encoded = true) rankby:String,
        @Query(value = "name", encoded = true) name:String
    ): Call<PlaceSchema>?

    @GET("place/autocomplete/json")
    fun getSeachLocation(
        @Query(value = "input", encoded = true) query:String,
        @Query(value = "components", encoded = true) components:String,
        @Query(value = "key", encoded = true) key:String,
    ): Call<AutocompleteSchema>?
}
