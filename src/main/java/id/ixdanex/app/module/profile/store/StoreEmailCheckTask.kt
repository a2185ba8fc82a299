/*
 * After a pause in the email input, it clears the checking flag on the UI thread and checks the
 * trimmed address.
 */
package id.ixdanex.app.module.profile.store

import android.text.Editable

import java.util.TimerTask

class StoreEmailCheckTask(var activity: CreateStoreActivity, var editable: Editable) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(Runnable {
            activity.store_email_checking = false
            activity.checkStoreEmail(editable.toString().trim().toString())
        })
    }
}
