/*
 * Sheet option to mute a social chat: it closes the sheet, then has the activity mute id_message
 * for the row at position_adapter, passing whether the list comes from search; a null id only
 * closes the sheet.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.util.OnSingleClickListener

import kotlin.jvm.internal.Ref

class MuteChatClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val id_message: Long?,
    private val activity: NewChatSocialActivity,
    private val position_adapter: Int,
    private val isFromSearch: Boolean
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        bottomDialog.dismiss()

        if (id_message != null) {
            activity.muteMessageSocial(id_message, position_adapter,isFromSearch)
        }
    }

}
