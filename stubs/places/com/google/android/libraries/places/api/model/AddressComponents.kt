// Stand-in for the Places SDK's AddressComponents: the parts of a place's address (village, district,
// city, province, postal code...), each with its types.
package com.google.android.libraries.places.api.model

class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}
