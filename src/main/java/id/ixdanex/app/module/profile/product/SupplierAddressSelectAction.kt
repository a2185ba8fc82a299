/*
 * Handles a tap on a supplier address row in a bottom sheet. It closes the sheet and stores both
 * the supplier given at construction and the tapped address on the activity. It then shows the
 * supplier's name and the address label and detail in the product form.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.model.supplier.ResponseSupplier

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SupplierAddressSelectAction(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: UpdateProductNewActivity,
    private val supplier: ResponseSupplier
) : Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterSupplierAddress>, AdapterSupplierAddress, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterSupplierAddress>,
        item: AdapterSupplierAddress,
        position: Int
    ): Boolean {

        // bottomDialog is a shared reference, so this closes whichever sheet it holds when the tap
        // happens.
        bottomDialog.element.dismiss()

        activity.selectSupplier = supplier
        activity.selectSupplierAddress = item.addressData

        // The name is read back from the field set just above, and supplier is non-null, so this
        // assertion holds.
        activity.binding.inputSupplier.text = activity.selectSupplier!!.name
        activity.binding.layoutSupplierAddress.visibility = View.VISIBLE
        activity.binding.labelAddress.text = item.label
        activity.binding.supplierAddress.text = item.detail

        // Returns false, so the click is not reported as consumed.
        return false
    }
}
