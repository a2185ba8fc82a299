// Stand-in for the MoEngage SDK's NotificationConfig: the push notification icons and colour the app
// configures (no push is shown by this stand-in).
package com.moengage.core.config

class NotificationConfig(
    smallIcon: Int,
    largeIcon: Int,
    notificationColor: Int,
    isMultipleNotificationInDrawerEnabled: Boolean,
    isBuildingBackStackEnabled: Boolean,
    isLargeIconDisplayEnabled: Boolean
)
