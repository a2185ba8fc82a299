/*
 * Handles a tap on a supplier row. It closes the bottom sheet, then asks the activity to load that
 * supplier's addresses, passing the same sheet along.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSupplier

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SupplierSelectAction(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: UpdateProductNewActivity
) : Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterSupplier>, AdapterSupplier, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterSupplier>,
        item: AdapterSupplier,
        position: Int
    ): Boolean {

        bottomDialog.element.dismiss()

        // Both item.id and item.supplierData must be non-null, or these assertions throw.
        activity.getSupplierAddress(item.id!!, item.supplierData!!, bottomDialog.element)

        return false
    }

}
