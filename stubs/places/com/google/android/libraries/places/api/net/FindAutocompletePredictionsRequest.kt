// Stand-in for the Places SDK's FindAutocompletePredictionsRequest: a place search, built as the app
// builds it.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds

class FindAutocompletePredictionsRequest private constructor(builder: Builder) {
    internal val query = builder.query
    internal val country = builder.country
    internal val origin = builder.origin
    internal val locationBias = builder.locationBias
    internal val sessionToken = builder.sessionToken

    /**
     * This stub's builder has only these five setters, while the Places SDK's builder has more,
     * such as setCountries and setLocationRestriction.
     */
    class Builder internal constructor() {
        internal var query: String? = null
        internal var country: String? = null
        internal var origin: LatLng? = null
        internal var locationBias: RectangularBounds? = null
        internal var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?): Builder = apply { this.query = query }

        fun setCountry(country: String?): Builder = apply { this.country = country }

        fun setOrigin(origin: LatLng?): Builder = apply { this.origin = origin }

        fun setLocationBias(locationBias: RectangularBounds?): Builder = apply { this.locationBias = locationBias }

        fun setSessionToken(sessionToken: AutocompleteSessionToken?): Builder = apply { this.sessionToken = sessionToken }

        fun build(): FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest(this)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
