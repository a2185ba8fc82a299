/*
 * Handles an action picked for one invoice product from a bottom sheet. The sheet is dismissed
 * first. Then id 1 opens the product edit screen and id 2 asks the activity to confirm deletion,
 * while any other id does nothing.
 */
package id.ixdanex.app.module.invoice

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterInvoiceProduct
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class ProductActionSelectListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val activity: CreateUpdateInvoiceActivity, private val itemList: AdapterInvoiceProduct) : Function4<View?, IAdapter<AdapterMoreOptionOther>, AdapterMoreOptionOther, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterMoreOptionOther>, item: AdapterMoreOptionOther, position: Int): Boolean {
        bottomDialog.element.dismiss()
        if (item.id != null && item.id == 1L) {
            val createInvoiceProductIntent = Intent(activity, CreateUpdateInvoiceProductActivity::class.java)
            // The product's data goes as a Serializable extra under "invoiceProduct", and the
            // result comes back to the activity under CODE_PRODUCT.
            createInvoiceProductIntent.putExtra("invoiceProduct", itemList.data as Serializable?)
            activity.startActivityForResult(createInvoiceProductIntent, activity.CODE_PRODUCT)
        } else if (item.id != null && item.id == 2L) {
            activity.showDialogDeleteInvoiceProduct(itemList)
        }
        return false
    }
}
