/*
 * Click handler for a bottom-sheet item that closes the sheet and finds the PriorityDemand whose
 * id matches the clicked item. It stores that entry on the activity and rechecks the button state.
 */
package id.ixdanex.app.module.home.demand

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.PriorityDemand

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * The dialog is read through the Ref at click time, not at construction.
 */
internal class PriorityItemClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val priority: ArrayList<PriorityDemand>, private val activity: EditDemandProductActivity) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(view: View?, iAdapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, position: Int): Boolean {
        bottomDialog.element.dismiss()

        for (priority in priority) {
            // A null id never matches, and every matching entry is stored, so the last match wins.
            if (priority.id?.toInt() == item.id) {
                activity.priority_demand_selected = priority
                activity.checkClickableButton()
            }
        }

        return false
    }

}
