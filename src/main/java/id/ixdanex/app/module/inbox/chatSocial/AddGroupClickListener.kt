package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.util.OnSingleClickListener

import kotlin.jvm.internal.Ref

class AddGroupClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val activity: NewChatSocialActivity,
) : OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        bottomDialog.dismiss()

        // The safe-call chain makes a null user or missing subscription count as not subscribed
        // instead of throwing.
        val isSubscribe = activity.loginUser?.subscription?.transaction?.transaction_status_id == 4

        if (isSubscribe) {
            val intent = Intent(activity, AddGroupParticipantActivity::class.java)
            activity.startActivityForResult(intent, activity.CODE_CREATE_GROUP)

        } else {

            // Without that status, these ids still reach group creation and everyone else goes
            // through getMySubscription. loginUser must be non-null here or !! throws.
            if (activity.loginUser!!.id == 1L || activity.loginUser!!.id == 2L || activity.loginUser!!.id == 3L) {
                val intent = Intent(activity, AddGroupParticipantActivity::class.java)
                activity.startActivityForResult(intent, activity.CODE_CREATE_GROUP)

            } else {
                activity.getMySubscription()
            }
        }
    }
}
