/*
 * Click handler for a bottom-sheet item that closes the sheet and finds the Unit in
 * activity.array_unit whose id matches the clicked item. It stores that unit as unit_selected and
 * unit_id, and shows its name in both unit labels.
 */
package id.ixdanex.app.module.home.demand

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Unit

import kotlin.jvm.internal.Ref

internal class UnitItemClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val activity: EditDemandProductActivity) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(view: View?, iAdapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, position: Int): Boolean {
        bottomDialog.element.dismiss()

        for (unit in activity.array_unit) {
            if (unit.id == item.id) {
                activity.unit_selected = unit
                activity.unit_id = unit.id
                // Concatenating with "" shows a null name as "null", and because the loop has no
                // break, the last match wins.
                activity.binding.textUnitStock.text = "" + unit.name
                activity.binding.textUnitPrice.text = unit.name
            }
        }

        return false
    }
}
