/*
 * Runs the delayed store-name check on the UI thread. Names longer than five trimmed characters
 * are sent to checkStoreName. Shorter ones get the minimum-length message and a progress reset.
 */
package id.ixdanex.app.module.profile.store

import android.text.Editable

import id.ixdanex.app.R

import java.util.TimerTask

class StoreNameCheckTask(var activity: CreateStoreActivity, var editable: Editable) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(Runnable {
            // For example, "abcdef" is checked, while "abcde" takes the else branch.
            if (editable.toString().trim().toString().length > 5) {
                activity.store_name_checking = false
                activity.checkStoreName(editable.toString().trim().toString())
            } else {
                activity.store_name_checking = false
                activity.store_name_checking_info = activity.getString(R.string.text_minimum_character_store_name)
                activity.resetProgressName()
            }
        })
    }
}
