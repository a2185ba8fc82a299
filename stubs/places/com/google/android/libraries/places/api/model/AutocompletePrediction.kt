// Stand-in for the Places SDK's AutocompletePrediction: one suggestion for a search, with its place
// id, its two lines of text and, when the search gave an origin, its distance from it.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction internal constructor(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    val distanceMeters: Int?
) {
    fun getPrimaryText(style: CharacterStyle?): SpannableString = styled(primaryText, style)

    fun getSecondaryText(style: CharacterStyle?): SpannableString = styled(secondaryText, style)

    private fun styled(text: String, style: CharacterStyle?): SpannableString {
        val spannable = SpannableString(text)
        if (style != null) spannable.setSpan(CharacterStyle.wrap(style), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
