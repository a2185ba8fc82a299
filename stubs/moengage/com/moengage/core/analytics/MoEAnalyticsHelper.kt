// Stand-in for the MoEngage SDK's MoEAnalyticsHelper: analytics calls that do nothing.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties

object MoEAnalyticsHelper {
    fun setUniqueId(context: Context, uniqueId: Any) {}

    fun setUserAttribute(context: Context, name: String, value: Any) {}

    fun trackEvent(context: Context, eventName: String, properties: Properties) {}
}
