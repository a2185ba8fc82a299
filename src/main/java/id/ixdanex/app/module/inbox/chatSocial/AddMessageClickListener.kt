package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.util.OnSingleClickListener

import kotlin.jvm.internal.Ref

class AddMessageClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val activity: NewChatSocialActivity,
) : OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        bottomDialog.dismiss()
        val intent = Intent(activity, ChooseContactActivity::class.java)
        // The result returns under CODE_CONTACT, which keeps it apart from the CODE_CREATE_GROUP
        // result of the add-chat path.
        activity.startActivityForResult(intent, activity.CODE_CONTACT)
    }
}
