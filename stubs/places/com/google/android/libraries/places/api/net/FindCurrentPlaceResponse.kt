// Stand-in for the Places SDK's FindCurrentPlaceResponse: the places around the device, nearest first.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.PlaceLikelihood

class FindCurrentPlaceResponse internal constructor(val placeLikelihoods: List<PlaceLikelihood>)
