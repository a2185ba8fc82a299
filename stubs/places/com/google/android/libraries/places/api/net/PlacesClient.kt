// Stand-in for the Places SDK's PlacesClient. Each call asks the app's place server (base URL
// config.Constants.GOOGLE_PLACE_API) on a background thread and completes a Task whose listeners run
// on the main thread:
//   findAutocompletePredictions -> GET place/autocomplete/json
//   fetchPlace                  -> GET place/details/json
//   findCurrentPlace            -> GET place/nearbysearch/json at the device's last known location
// A status other than OK or ZERO_RESULTS, or no answer, fails the Task with an ApiException.
package com.google.android.libraries.places.api.net

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import id.ixdanex.app.config.Constants
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.Executors

/**
 * This stub has only these three calls, while the Places SDK's PlacesClient also offers others,
 * such as fetchPhoto.
 */
class PlacesClient internal constructor(
    private val context: Context,
    private val apiKey: String,
    private val locale: Locale
) {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = linkedMapOf("input" to (request.query ?: ""))
        request.country?.let { query["components"] = "country:" + it.lowercase(Locale.ROOT) }
        request.origin?.let { query["origin"] = "${it.latitude},${it.longitude}" }
        request.locationBias?.let {
            query["locationbias"] = "rectangle:${it.southwest.latitude},${it.southwest.longitude}|" +
                "${it.northeast.latitude},${it.northeast.longitude}"
        }
        request.sessionToken?.let { query["sessiontoken"] = it.toString() }
        return ask("place/autocomplete/json", query) { json ->
            val items = json.optJSONArray("predictions")
            val predictions = (0 until (items?.length() ?: 0)).map { i ->
                val item = items!!.getJSONObject(i)
                val formatting = item.optJSONObject("structured_formatting")
                AutocompletePrediction(
                    item.getString("place_id"),
                    formatting?.optString("main_text") ?: item.optString("description"),
                    formatting?.optString("secondary_text") ?: "",
                    if (item.has("distance_meters")) item.getInt("distance_meters") else null
                )
            }
            FindAutocompletePredictionsResponse(predictions)
        }
    }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val query = linkedMapOf("place_id" to request.placeId, "fields" to fields(request.placeFields))
        return ask("place/details/json", query) { json ->
            FetchPlaceResponse(place(json.getJSONObject("result")))
        }
    }

    fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse> {
        val here = lastKnownLocation()
            ?: return failed(Status(CommonStatusCodes.ERROR, "The device's location is not known."))
        val query = linkedMapOf(
            "location" to "${here.latitude},${here.longitude}",
            "rankby" to "distance",
            "fields" to fields(request.placeFields)
        )
        return ask("place/nearbysearch/json", query) { json ->
            val results = json.optJSONArray("results")
            val count = results?.length() ?: 0
            // The server gives no likelihoods: the nearest places come first, and the likelihoods
            // share 1 in that order (the nearest of three gets 3/6, then 2/6, then 1/6).
            val total = count * (count + 1) / 2.0
            val likelihoods = (0 until count).map { i ->
                PlaceLikelihood(place(results!!.getJSONObject(i)), (count - i) / total)
            }
            FindCurrentPlaceResponse(likelihoods)
        }
    }

    private fun fields(fields: List<Place.Field>): String = fields.joinToString(",") {
        when (it) {
            Place.Field.ID -> "place_id"
            Place.Field.NAME -> "name"
            Place.Field.LAT_LNG -> "geometry"
            Place.Field.ADDRESS -> "formatted_address"
            Place.Field.ADDRESS_COMPONENTS -> "address_components"
        }
    }

    private fun place(json: JSONObject): Place {
        val location = json.optJSONObject("geometry")?.optJSONObject("location")
        val components = json.optJSONArray("address_components")?.let { array ->
            AddressComponents((0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                val types = item.optJSONArray("types")
                AddressComponent(item.optString("long_name"), (0 until (types?.length() ?: 0)).map { types!!.getString(it) })
            })
        }
        return Place(
            json.optString("place_id").ifEmpty { null },
            json.optString("name").ifEmpty { null },
            json.optString("formatted_address").ifEmpty { json.optString("vicinity") }.ifEmpty { null },
            location?.let { LatLng(it.getDouble("lat"), it.getDouble("lng")) },
            components
        )
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    private fun <T> failed(status: Status): Task<T> {
        val source = TaskCompletionSource<T>()
        source.setException(ApiException(status))
        return source.task
    }

    private fun <T> ask(path: String, query: MutableMap<String, String>, read: (JSONObject) -> T): Task<T> {
        query["language"] = locale.language
        query["key"] = apiKey
        val url = Constants.GOOGLE_PLACE_API + path + "?" + query.entries.joinToString("&") {
            it.key + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val source = TaskCompletionSource<T>()
        worker.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                val body = try {
                    (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
                        ?.bufferedReader()?.use { it.readText() } ?: ""
                } finally {
                    connection.disconnect()
                }
                val result = try {
                    val json = JSONObject(body)
                    when (val status = json.optString("status", "OK")) {
                        "OK", "ZERO_RESULTS" -> read(json)
                        else -> return@execute source.setException(ApiException(Status(CommonStatusCodes.ERROR, status)))
                    }
                } catch (e: Exception) {
                    return@execute source.setException(ApiException(Status(CommonStatusCodes.ERROR, "Unreadable answer: $e")))
                }
                source.setResult(result)
            } catch (e: Exception) {
                source.setException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, e.toString())))
            }
        }
        return source.task
    }

    private companion object {
        val worker = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "places-client").apply { isDaemon = true }
        }
    }
}
