package id.ixdanex.app.module.register.new_register

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The task result is never read, whether sign-out succeeds or fails.
 */
class SignOutCompleteListener:OnCompleteListener<Void>{
    override fun onComplete(task: Task<Void>) {
        // nothing to do once sign-out completes
    }
}
