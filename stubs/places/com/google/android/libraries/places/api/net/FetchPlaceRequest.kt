// Stand-in for the Places SDK's FetchPlaceRequest: one place by id, with the fields wanted.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place

class FetchPlaceRequest private constructor(internal val placeId: String, internal val placeFields: List<Place.Field>) {
    companion object {
        fun newInstance(placeId: String, placeFields: List<Place.Field>): FetchPlaceRequest = FetchPlaceRequest(placeId, placeFields)
    }
}
