// Stand-in for MoEngage's push helper: logging a received MoEngage push does nothing.
package com.moengage.pushbase

import android.content.Context

class MoEPushHelper private constructor() {
    fun logNotificationReceived(context: Context, payload: Map<String, String>) {}

    companion object {
        private val instance = MoEPushHelper()

        fun getInstance(): MoEPushHelper = instance
    }
}
