/*
 * Deferred length check: on the UI thread, non-empty text triggers cubication, then the
 * next-button check. Nothing runs without an activity.
 */
package id.ixdanex.app.module.demand_shipping.create_demand_shipping

import android.text.Editable

import id.ixdanex.app.util.Util

import java.util.TimerTask

class LengthCheckTask (
    private val fragment: ProductDemandShippingFragment,
    private val editable: Editable
) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread {
            checkNextable(editable, fragment)
        }
    }

    companion object{
        private fun checkNextable(
            editable: Editable,
            fragment: ProductDemandShippingFragment
        ){
            // An empty length field skips both checks and leaves the earlier results in place.
            if (!Util.isTextEmpty(editable.toString())){
                fragment.checkCubicationProduct()
                fragment.checkNextableButton()
            }
        }
    }
}
