/*
 * Handles a choice in a product's more-options bottom sheet by dismissing the sheet and then
 * acting on the chosen option id for the product in itemAdapter. Ids 1 and 2 open the edit and
 * shipping screens for a result with REFRESH_DATA. Id 3 toggles active status, id 4 asks before
 * deleting, and id 5 shares the product link and logs the share. Any other id only dismisses the
 * sheet. The sheet is read through a shared reference, so that reference must be set before a
 * click arrives.
 */
package id.ixdanex.app.module.profile.product

import id.ixdanex.app.model.InsiderDataType
import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.adapter.AdapterMyProductStore
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class ProductMoreOptionClickHandler(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: MyProductStoreActivity,
    private val itemAdapter: AdapterMyProductStore
) : (View?, IAdapter<AdapterMoreOptionOther>, AdapterMoreOptionOther, Int) -> Boolean {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterMoreOptionOther>,
        item: AdapterMoreOptionOther,
        position: Int
    ): Boolean {
        bottomDialog.element.dismiss()
        when (item.id) {
            1L -> {
                val intent = Intent(
                    activity,
                    UpdateProductNewActivity::class.java
                )
                intent.putExtra("slug", itemAdapter.slug)
                intent.putExtra("page", 0)
                activity.startActivityForResult(
                    intent,
                    activity.REFRESH_DATA
                )
            }
            2L -> {
                val intent = Intent(
                    activity,
                    ChooseShippingProductActivity::class.java
                )
                intent.putExtra("slug_product", itemAdapter.slug)
                intent.putExtra("isNew", false)
                activity.startActivityForResult(
                    intent,
                    activity.REFRESH_DATA
                )
            }
            3L -> {
                // The toggle is blocked with an alert only when isGrosir is false and stock is
                // exactly the string "0". Products with isGrosir true skip this stock check.
                if (!itemAdapter.isGrosir && itemAdapter.stock.equals(
                        "0"
                    )
                ) {
                    activity.showAlert(activity.getString(R.string.text_attention),
                        "Tambahkan stok produk terlebih dahulu",
                        View.OnClickListener {
                            activity.checkDialogDismissable(activity.dialog)
                        })
                } else {
                    // A product that is currently active sends status 2, and an inactive one sends
                    // status 1.
                    val statusActive = if (itemAdapter.isActive) 2 else 1
                    // The id must be non-null here, because !! throws otherwise.
                    activity.activeProduct(itemAdapter.id!!, statusActive)
                }
            }
            4L -> {
                // Deletion runs only from the prompt's confirm listener, after the dialog has been
                // dismissed.
                activity.showPrompt(activity.getString(R.string.text_confirmation),
                    "Apakah kamu ingin menghapus produk ini?",
                    View.OnClickListener {
                        activity.checkDialogDismissable(
                            activity.dialog
                        )
                        activity.deleteProduct(itemAdapter.id!!)
                    })
            }
            5L -> {
                // Any failure while building, sharing or logging is silently ignored, and the
                // steps after it are skipped.
                try {
                    // The link joins the store slug and the product slug with "/". If storeUser is
                    // null, the template inserts the text "null" into the path.
                    val text =
                        Constants.PRODUCT_DETAIL_URL + "${activity.storeUser?.slug}" + "/" + itemAdapter.slug
                    Util.shareText(activity, "${itemAdapter.name}", null, text)
                    val listUser = ArrayList<InsiderDataType>()
                    listUser.add(
                        Util.generateInsiderData(
                            "string",
                            "slug",
                            itemAdapter.slug.toString()
                        )
                    )
                    Util.sendDataToInsider(
                        activity,
                        "share_my_product",
                        listUser
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Returns false so the click is not marked as consumed.
        return false
    }
}
