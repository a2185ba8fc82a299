// Stand-in for the Places SDK's FindAutocompletePredictionsResponse: the suggestions for a search.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction

class FindAutocompletePredictionsResponse internal constructor(val autocompletePredictions: List<AutocompletePrediction>)
