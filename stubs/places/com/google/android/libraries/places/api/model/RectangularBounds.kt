// Stand-in for the Places SDK's RectangularBounds: the area a search is biased to.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) {
    companion object {
        fun newInstance(southwest: LatLng, northeast: LatLng): RectangularBounds = RectangularBounds(southwest, northeast)
    }
}
