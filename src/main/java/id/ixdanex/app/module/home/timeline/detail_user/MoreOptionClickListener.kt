/*
 * Handles clicks in the more-options bottom sheet. Each click first dismisses the sheet, then acts
 * on the item id. Only id 5 does anything: it logs a share_profile event to Firebase in production
 * builds and shares the username together with the SOCIAL_USER link.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

internal class MoreOptionClickListener(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: DetailMyProfileActivity
) : Function4<View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int, Boolean> {
    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterMoreOption>,
        item: AdapterMoreOption,
        position: Int
    ): Boolean {
        // The dialog is read through the ObjectRef at click time, so it may be assigned after this
        // listener is created.
        bottomDialog.element.dismiss()
        // item.id must be non-null. Ids other than 5 only dismiss the dialog.
        when (item.id!!.toInt()) {
            5 -> {
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    Util.sendDataToFirebase(activity, bundle, "share_profile")
                }
                Util.shareText(
                    activity,
                    "" + activity.username,
                    null,
                    Constants.SOCIAL_USER + activity.username
                )
            }
        }
        // Returning false reports the click as not consumed to FastAdapter.
        return false
    }
}
