// Stand-in for the MoEngage SDK (com.moengage, not served): a service that is not rebuilt. The
// instance is built and registered as the app does it, and nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor() {
    class Builder(application: Application, appId: String) {
        fun configureNotificationMetaData(config: NotificationConfig): Builder = this

        fun setDataCenter(dataCenter: DataCenter): Builder = this

        fun build(): MoEngage = MoEngage()
    }

    companion object {
        fun initialiseDefaultInstance(moEngage: MoEngage) {}
    }
}
