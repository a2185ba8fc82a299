// Stand-in for the Places SDK's Place: one place as the place server describes it. Field names the
// parts of a place a request asks for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place internal constructor(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?
) {
    enum class Field {
        ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS
    }

    override fun toString(): String = "Place{id=$id, name=$name, address=$address, latLng=$latLng}"
}
