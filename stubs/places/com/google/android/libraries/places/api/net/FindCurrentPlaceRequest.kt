// Stand-in for the Places SDK's FindCurrentPlaceRequest: the places around the device, with the
// fields wanted (the place server answers with all of them).
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place

class FindCurrentPlaceRequest private constructor(internal val placeFields: List<Place.Field>) {
    companion object {
        fun newInstance(placeFields: List<Place.Field>): FindCurrentPlaceRequest = FindCurrentPlaceRequest(placeFields)
    }
}
