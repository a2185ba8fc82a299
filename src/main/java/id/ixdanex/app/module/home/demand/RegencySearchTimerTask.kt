/*
 * Timer callback that, on the UI thread, runs a regency search unless the trimmed text equals
 * activity.regency_name; the search receives the untrimmed text.
 */
package id.ixdanex.app.module.home.demand

import android.text.Editable

import java.util.TimerTask

class RegencySearchTimerTask(private val activity: EditDemandProductActivity, private val editable: Editable?) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            if (!editable.toString().trim().equals(activity.regency_name)) {
                activity.searchRegency(editable.toString())
            }
        }
    }

}
