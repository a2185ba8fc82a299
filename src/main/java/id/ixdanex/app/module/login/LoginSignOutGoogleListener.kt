/*
 * Completion listener for a Google sign-out task that ignores the result.
 */
package id.ixdanex.app.module.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LoginSignOutGoogleListener : OnCompleteListener<Void> {

    override fun onComplete(p0: Task<Void>) {

    }

}
