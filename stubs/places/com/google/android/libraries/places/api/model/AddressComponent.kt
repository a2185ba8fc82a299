// Stand-in for the Places SDK's AddressComponent: one part of an address and its types, e.g.
// "administrative_area_level_2".
package com.google.android.libraries.places.api.model

class AddressComponent internal constructor(val name: String, val types: List<String>)
