/*
 * Handles a tap on a supplier address row: it closes the bottom sheet, records the chosen supplier
 * and address on the activity, and shows them in the form.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.model.supplier.ResponseSupplier

import kotlin.jvm.internal.Ref

internal class SupplierAddressItemClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: CreateProductNewActivity,
    private val supplier: ResponseSupplier
) : (View, IAdapter<AdapterSupplierAddress>, AdapterSupplierAddress, Int) -> Boolean {
    override fun invoke(
        view: View,
        adapter: IAdapter<AdapterSupplierAddress>,
        item: AdapterSupplierAddress,
        i: Int
    ): Boolean {
        // The sheet is read through the holder at tap time, so the holder must be filled before
        // any click arrives.
        bottomDialog.element.dismiss()

        activity.selectSupplier = supplier
        activity.selectSupplierAddress = item.addressData

        // selectSupplier was assigned just above, so this shows the name of the supplier passed
        // into the constructor.
        activity.binding.inputSupplier.text = activity.selectSupplier!!.name
        activity.binding.layoutSupplierAddress.visibility = View.VISIBLE
        activity.binding.labelAddress.text = item.label
        activity.binding.supplierAddress.text = item.detail
        return false
    }
}
