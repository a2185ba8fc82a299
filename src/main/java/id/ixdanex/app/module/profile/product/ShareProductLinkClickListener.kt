/*
 * Click listener that dismisses the share sheet and builds the product link from the store slug
 * and this product's slug. It then shares the link, copies it to the clipboard and logs a share
 * event with the slug.
 */
package id.ixdanex.app.module.profile.product

import id.ixdanex.app.model.InsiderDataType
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ShareProductLinkClickListener(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: MyProductStoreActivity,
    private val slug: String,
    private val title: String
) :
    OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        bottomDialog.element.dismiss()
        // Any failure while sharing, copying or logging is ignored, and the steps after it are
        // skipped.
        try {
            val text = Constants.PRODUCT_DETAIL_URL + "${activity.storeUser?.slug}" + "/" + slug
            Util.shareText(activity, "${title}", null, text)
            Util.copyToClipboard(activity, text)
            val listUser = ArrayList<InsiderDataType>()
            listUser.add(Util.generateInsiderData("string", "slug", slug.toString()))
            Util.sendDataToInsider(activity, "share_my_product", listUser)
        } catch (e: Exception) {
        }
    }
}
