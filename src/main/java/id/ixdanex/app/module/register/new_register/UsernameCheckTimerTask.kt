/*
 * Runs the delayed username check on the UI thread. It asks the fragment to check names of six or
 * more trimmed characters and otherwise resets its progress with a minimum-length message.
 */
package id.ixdanex.app.module.register.new_register

import android.text.Editable

import id.ixdanex.app.R

import java.util.TimerTask

class UsernameCheckTimerTask(private val fragment: RegisterInfoUserFragment,private val editable: Editable?): TimerTask() {
    override fun run() {
        fragment.activity.runOnUiThread {
            // The length must be strictly greater than 5, so "abcde" fails and "abcdef" is
            // checked.
            if(editable.toString().trim().length>5) {
                fragment.username_checking = false
                fragment.checkUser(editable.toString().trim())
            } else {
                fragment.username_checking = false
                fragment.username_checking_info = fragment.getString(R.string.text_minimum_character_username)
                fragment.resetProgress()
            }
        }
    }
}
