/*
 * Runs a delayed regency search, skipped when the trimmed text equals regency_name. That name is
 * the one stored when a suggestion is picked.
 */
package id.ixdanex.app.module.register.new_register

import android.text.Editable

import java.util.TimerTask

class RegencySearchTimerTask(private val fragment: RegisterInfoUserFragment,private val editable: Editable?):TimerTask() {
    override fun run() {
        fragment.activity.runOnUiThread {
            if(editable.toString().trim() != fragment.regency_name){
                fragment.searchRegency(editable.toString())
            }
        }
    }
}
