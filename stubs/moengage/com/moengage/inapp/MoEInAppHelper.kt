// Stand-in for MoEngage's in-app helper: there is no campaign server, so no in-app message is shown.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {
    fun showInApp(context: Context) {}

    companion object {
        private val instance = MoEInAppHelper()

        fun getInstance(): MoEInAppHelper = instance
    }
}
