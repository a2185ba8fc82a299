/*
 * Runs on a Timer thread, so it posts its work to the activity's UI thread. There, non-empty
 * captured text triggers checkCubicationProduct and then isReady.
 */
package id.ixdanex.app.module.logistic

import android.text.Editable

import id.ixdanex.app.util.Util

import java.util.TimerTask

internal class LengthReadyCheckTask(private val activity: EscrowShippingFormActivity, private val s: Editable?) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(Runnable {
            if (!Util.isTextEmpty(s.toString())) {
                activity.checkCubicationProduct()
                activity.isReady()
            }
        })
    }
}
