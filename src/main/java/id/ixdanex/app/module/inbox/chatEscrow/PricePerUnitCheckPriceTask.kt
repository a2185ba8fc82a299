/*
 * Delayed task that makes the escrow form recheck the price once the price-per-unit field has
 * text.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.text.Editable
import id.ixdanex.app.util.Util
import java.util.TimerTask

class PricePerUnitCheckPriceTask(private val activity: NewEscrowFormActivity, private val editable: Editable?) :
    TimerTask() {
    override fun run() {
        // Moved to the UI thread because timers fire on a background thread.
        activity.runOnUiThread {
            if (!Util.isTextEmpty(editable.toString())) {
                activity.checkPrice()
            }
        }
    }
}
