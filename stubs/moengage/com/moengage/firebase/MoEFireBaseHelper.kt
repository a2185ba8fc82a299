// Stand-in for MoEngage's Firebase helper: a MoEngage push payload handed to it is dropped.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    fun passPushPayload(context: Context, payload: Map<String, String>) {}

    companion object {
        private val instance = MoEFireBaseHelper()

        fun getInstance(): MoEFireBaseHelper = instance
    }
}
