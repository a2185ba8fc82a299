// Stand-in for the Places SDK's AutocompleteSessionToken: a random id that groups the searches of one
// session, sent to the place server as sessiontoken.
package com.google.android.libraries.places.api.model

import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString(): String = id

    companion object {
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}
