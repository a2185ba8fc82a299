/*
 * Handles clicks in the priority picker bottom sheet: it closes the sheet, then stores the
 * PriorityDemand whose id matches the clicked item in the activity's priority_demand_selected
 * field. After that it calls checkClickableButton on the activity.
 */
package id.ixdanex.app.module.home.demand

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.PriorityDemand
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PriorityPickListener(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val priority: ArrayList<PriorityDemand>,
    private val activity: CreateDemandProductActivity
) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {

    override fun invoke(
        p1: View?,
        p2: IAdapter<AdapterSpinnerCustom>,
        p3: AdapterSpinnerCustom,
        p4: Int
    ): Boolean {
        bottomDialog.element!!.dismiss()
        // The loop never breaks, so if several entries share the id, the last one is the one that
        // stays stored.
        for (item in priority) {
            if (item.id == p3.id) {
                activity.priority_demand_selected = item

                activity.checkClickableButton()
            }
        }
        return false
    }
}
