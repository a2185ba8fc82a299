/*
 * Handles a tap in the village list of a bottom sheet in EscrowShippingFormActivity, for origin or
 * destination depending on isDestination. It finds the Village in tmpVillage whose id matches the
 * tapped item and stores that id and name.
 */
package id.ixdanex.app.module.logistic

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Village

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class VillageItemClickListener(private val tmpVillage: Ref.ObjectRef<ArrayList<Village>?>, private val isDestination: Boolean, private val activity: EscrowShippingFormActivity, private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, postion: Int): Boolean {
        for (village in tmpVillage.element!!) {
            if (village.id.equals(item.idString)) {
                if (!isDestination) {
                    // Unlike the regency handler, there is no same-id shortcut here, and no
                    // further fetch or reset follows the choice.
                    activity.param_origin_village_id = null
                    activity.param_origin_village_id = item.idString
                    activity.binding.originVillage.text = "" + village.name
                } else {
                    activity.param_destination_village_id = null
                    activity.param_destination_village_id = item.idString
                    activity.binding.destinationVillage.text = "" + village.name
                }
                break
            }
        }
        // Runs even when no village matched, so readiness is always rechecked before the sheet is
        // dismissed.
        activity.isReady()
        bottomDialog.element!!.dismiss()
        return false
    }
}
