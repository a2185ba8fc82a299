/*
 * Runs searchRegency with the typed text on the UI thread, unless the trimmed text already equals
 * the chosen regency_name.
 */
package id.ixdanex.app.module.home.demand

import android.text.Editable
import java.util.TimerTask

internal class RegencySearchTask(
    private val activity: CreateDemandProductActivity,
    private val s: Editable?
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            if (!s.toString().trim().equals(activity.regency_name)){
                activity.searchRegency(s.toString())
            }
        }
    }
}
