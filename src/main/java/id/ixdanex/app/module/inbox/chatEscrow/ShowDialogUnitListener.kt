/*
 * Finds the picked entry's unit in the form's unit list and shows its name in both unit text
 * fields.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

/**
 * Item click listener for the unit dialog
 * dismiss bottomDialog and set Unit ID
 */
internal class ShowDialogUnitListener(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: NewEscrowFormActivity) :
    Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterSpinnerCustom>,
        item: AdapterSpinnerCustom,
        position: Int
    ): Boolean {
        bottomDialog.element.dismiss()

        // Scans all units without breaking: no match changes nothing, and duplicate ids leave the
        // last match applied.
        for (unit in activity.array_unit) {
            if (unit.id == item.id) {
                activity.unit_id = unit.id
                activity.binding.textUnitPrice.setText("" + unit.name)
                activity.binding.textUnit.setText("" + unit.name)
            }
        }

        // False tells the adapter the click was not consumed.
        return false
    }

}
