/*
 * Handles a tap in the weight-unit bottom sheet of EscrowShippingFormActivity. It closes the
 * dialog first, then copies the id and name of the matching entry in activity.array_unit into
 * unit_id and the unit label. An item with a null id changes nothing. There is no break, so with
 * duplicate ids the last match wins.
 */
package id.ixdanex.app.module.logistic

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Unit

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class UnitItemClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val activity: EscrowShippingFormActivity) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, postion: Int): Boolean {
        bottomDialog.element!!.dismiss()
        for (unit in activity.array_unit) {
            if (item.id != null && unit.id == item.id) {
                activity.unit_id = unit.id
                activity.binding.textUnitWeight.text = "" + unit.name
            }
        }
        return false
    }
}
