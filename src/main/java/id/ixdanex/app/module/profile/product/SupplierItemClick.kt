/*
 * Handles a tap on a supplier row by closing the supplier sheet and handing the supplier's id, its
 * data and that sheet to the activity's getSupplierAddress.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSupplier

import kotlin.jvm.internal.Ref

internal class SupplierItemClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: CreateProductNewActivity
) : (View, IAdapter<AdapterSupplier>, AdapterSupplier, Int) -> Boolean {
    override fun invoke(
        view: View,
        adapter: IAdapter<AdapterSupplier>,
        item: AdapterSupplier,
        i: Int
    ): Boolean {
        bottomDialog.element.dismiss()
        activity.getSupplierAddress(item.id!!, item.supplierData!!, bottomDialog.element)
        // Returns false, so the adapter treats the click as not consumed.
        return false
    }
}
