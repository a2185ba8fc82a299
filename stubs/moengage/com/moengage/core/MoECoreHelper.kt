// Stand-in for the MoEngage SDK's MoECoreHelper: logging a user out of a service that is not
// rebuilt does nothing.
package com.moengage.core

import android.content.Context

object MoECoreHelper {
    fun logoutUser(context: Context) {}
}
