/*
 * Handles a tap on the bottom sheet's clear-chat option: it closes the sheet, then asks the
 * activity to confirm clearing, passing along the message id, adapter position and search flag.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.util.OnSingleClickListener

import kotlin.jvm.internal.Ref

class ClearChatClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val id_message: Long?,
    private val activity: NewChatSocialActivity,
    private val position_adapter: Int,
    private val isFromSearch: Boolean
) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        bottomDialog.dismiss()

        // With a null id the sheet still closes, but no confirmation is shown.
        if (id_message != null) {
            activity.showConfirmationClearChat(
                id_message,
                position_adapter,
                isFromSearch
            )
        }
    }

}
