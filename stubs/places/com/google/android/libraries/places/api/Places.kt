// Stand-in for the Places SDK's Places (the served 6.x has dropped the fields the app asks for and
// does not resolve here): a service that is not rebuilt. Its client asks the app's own place server,
// the one at config.Constants.GOOGLE_PLACE_API that api/APIGooglePlaceHelper uses.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale

object Places {
    private var apiKey: String? = null
    private var locale: Locale? = null

    fun isInitialized(): Boolean = apiKey != null

    fun initialize(context: Context, apiKey: String?, locale: Locale) {
        this.apiKey = apiKey ?: ""
        this.locale = locale
    }

    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return PlacesClient(context.applicationContext, apiKey!!, locale ?: Locale.getDefault())
    }
}
