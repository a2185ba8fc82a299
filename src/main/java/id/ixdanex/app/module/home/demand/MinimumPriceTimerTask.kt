/*
 * Timer callback that switches to the UI thread and raises a minimum-price entry below 1000 to
 * 1000, then rechecks the button state. checkClickableButton runs on every path, including empty
 * text and a parse exception.
 */
package id.ixdanex.app.module.home.demand

import android.text.Editable

import id.ixdanex.app.util.Util

import java.util.TimerTask

class MinimumPriceTimerTask(private val activity: EditDemandProductActivity, private val editable: Editable?) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            try {
                if (!Util.isTextEmpty("" + editable.toString())) {
                    val item_minimum = Util.getNominal(editable.toString()).toLong()
                    // For example, "250" parses to 250, so the field is replaced by "1000".
                    if (item_minimum < 1000) {
                        activity.binding.inputMinimumPrice.setText("1000");
                    }

                    activity.checkClickableButton()
                } else {
                    activity.checkClickableButton()

                }
            } catch (e: java.lang.Exception) {
                activity.checkClickableButton()

            }
        }
    }

}
