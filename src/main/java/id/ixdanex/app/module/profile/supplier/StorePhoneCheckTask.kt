/*
 * Runs the delayed store phone check on the UI thread, and it always resets the checking flag.
 */
package id.ixdanex.app.module.profile.supplier

import android.text.Editable

import id.ixdanex.app.R

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class StorePhoneCheckTask(
    private val activity: UpdateSupplierActivity,
    private val s: Editable?,
    private val tmp: Ref.ObjectRef<String>,
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            // The length check uses the typed text trimmed of whitespace, but the request uses the
            // shared value with "0" prefixed. For example, 9 or more characters trigger the check,
            // and 8 or fewer mark the number as not valid.
            if (s.toString().trim().length > 8) {
                activity.store_phone_checking = false
                activity.checkSupplierPhone("0" + tmp.element)
            } else {
                activity.store_phone_checking = false
                activity.store_phone_checking_info =
                    activity.getString(R.string.text_phone_number_not_valid)
                activity.resetProgressPhone()
            }
        }
    }
}
