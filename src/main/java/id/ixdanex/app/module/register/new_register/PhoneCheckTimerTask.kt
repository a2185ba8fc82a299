/*
 * Runs the delayed phone-number check. It validates the edited text on the UI thread and either
 * asks the activity to check the number or marks the check as failed.
 */
package id.ixdanex.app.module.register.new_register

import android.text.Editable

import id.ixdanex.app.R
import id.ixdanex.app.util.Util

import java.util.TimerTask

class PhoneCheckTimerTask(private val activity: RequestOtpVerificationActivity,private val editable: Editable?): TimerTask() {
    override fun run() {
        // TimerTask runs on a timer thread, so state changes and views go through the UI thread.
        activity.runOnUiThread {
            // The trimmed text needs at least 9 characters: "81234567" has 8 and fails without
            // calling Util.checkPhoneValidity.
            if (editable.toString().trim().length >= 9) {
                if(Util.checkPhoneValidity(editable.toString().trim())) {
                    activity.checkPhone(editable.toString().trim())
                }else{
                    // Both failure branches reset the flag and the info text the same way before
                    // showing them.
                    activity.phone_checking = false
                    activity.phone_checking_info = activity.getString(R.string.text_phone_number_not_valid)
                    activity.showPhoneFailed("" + activity.phone_checking_info)
                }
            } else {
                activity.phone_checking = false
                activity.phone_checking_info = activity.getString(R.string.text_phone_number_not_valid)
                activity.showPhoneFailed("" + activity.phone_checking_info)
            }
        }
    }
}
