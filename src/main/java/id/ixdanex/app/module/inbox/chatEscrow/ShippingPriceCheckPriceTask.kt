/*
 * Delayed task that makes the escrow form recheck the price once the shipping price field has
 * text.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.text.Editable
import id.ixdanex.app.util.Util
import java.util.TimerTask

class ShippingPriceCheckPriceTask(private val activity: NewEscrowFormActivity, private val editable: Editable?) :
    TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            // The editable is read when the task fires, not when it was scheduled.
            if (!Util.isTextEmpty(editable.toString())) {
                activity.checkPrice()
            }
        }
    }
}
