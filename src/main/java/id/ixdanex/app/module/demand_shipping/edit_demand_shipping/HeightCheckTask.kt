package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

import android.text.Editable

import id.ixdanex.app.util.Util

import java.util.TimerTask

// delayed check run on the UI thread after the text has changed
class HeightCheckTask(
    private val fragment: EditProductDemandShippingFragment,
    private val s: Editable?,
): TimerTask() {
    override fun run() {
        // Timer threads must not touch views, so both checks run on the UI thread. Empty text
        // skips them.
        fragment.activity?.runOnUiThread {
            if (!Util.isTextEmpty(s.toString())) {
                fragment.checkCubicationProduct()
                fragment.checkNextableButton()
            }
        }
    }
}
