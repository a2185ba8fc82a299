/*
 * Handles clicks in the unit picker bottom sheet: it closes the sheet and finds the entry in
 * activity.array_unit whose id matches the clicked item. It stores that unit and its id in the
 * activity, and shows the unit's name in both the stock and price unit labels.
 */
package id.ixdanex.app.module.home.demand

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Unit
import kotlin.jvm.internal.Ref

class UnitPickListener(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: CreateDemandProductActivity
) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {

    override fun invoke(
        p1: View?,
        p2: IAdapter<AdapterSpinnerCustom>,
        p3: AdapterSpinnerCustom,
        p4: Int
    ): Boolean {
        bottomDialog.element!!.dismiss()
        // The loop has no break, so if several units share the id, the last one is the one that
        // stays stored and shown.
        for (item in activity.array_unit) {
            if (item.id == p3.id) {
                activity.unit_selected = item
                activity.unit_id = item.id

                activity.binding.textUnitStock.text = "" + item.name
                activity.binding.textUnitPrice.text = "" + item.name
            }
        }
        return false
    }
}
