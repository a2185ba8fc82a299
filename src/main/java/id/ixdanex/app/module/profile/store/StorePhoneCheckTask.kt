/*
 * Runs the delayed phone check on the UI thread. If the trimmed field has more than eight
 * characters, value is sent with a leading "0". Shorter input gets the invalid-number message and
 * a progress reset.
 */
package id.ixdanex.app.module.profile.store

import android.text.Editable

import id.ixdanex.app.R

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class StorePhoneCheckTask(var activity: CreateStoreActivity, var editable: Editable, var value: Ref.ObjectRef<String>) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(Runnable {
            if (editable.toString().trim().toString().length > 8) {
                activity.store_phone_checking = false
                // With value "812345678", the check uses "0812345678". The length test above reads
                // the field text, not value.
                activity.checkStorePhone("0" + value.element)
            } else {
                activity.store_phone_checking = false
                activity.store_phone_checking_info = activity.getString(R.string.text_phone_number_not_valid)
                activity.resetProgressPhone()
            }
        })
    }
}
