/*
 * Handles a tap in the regency list of a bottom sheet in EscrowShippingFormActivity, for origin or
 * destination depending on isDestination. It finds the Regency in tmpRegency whose id matches the
 * tapped item. When the choice changes, it stores the id, clears district and village ids, shows
 * the name, fetches districts and resets both lower displays. Both Ref holders are read at tap
 * time, so they see whatever list and dialog are stored then.
 */
package id.ixdanex.app.module.logistic

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Regency

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class RegencyItemClickListener(private val tmpRegency: Ref.ObjectRef<ArrayList<Regency>?>, private val isDestination: Boolean, private val activity: EscrowShippingFormActivity, private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, postion: Int): Boolean {
        for (regency in tmpRegency.element!!) {
            if (regency.id.equals(item.idString)) {
                if (!isDestination) {
                    // Picking the same id again keeps the district and village. The reset only
                    // runs when both ids are null.
                    if (activity.param_origin_regency_id.equals(item.idString)) {
                        if (activity.param_origin_regency_id==null)
                            activity.resetStatsDistrict(isDestination)
                    } else {
                        activity.param_origin_regency_id = item.idString
                        activity.param_origin_district_id = null
                        activity.param_origin_village_id = null
                        activity.binding.originRegency.text = "" + regency.name
                        // The id was just assigned, so getDistrict is skipped only when the item's
                        // idString is null.
                        if (activity.param_origin_regency_id != null)
                            activity.getDistrict(activity.param_origin_regency_id!!, isDestination)
                        activity.resetStatsDistrict(isDestination)
                        activity.resetStatsVillage(isDestination)
                    }
                } else {
                    if (activity.param_destination_regency_id.equals(item.idString)) {
                        if (activity.param_destination_regency_id==null)
                            activity.resetStatsDistrict(isDestination)
                    } else {
                        activity.param_destination_regency_id = item.idString
                        activity.param_destination_district_id = null
                        activity.param_destination_village_id = null
                        activity.binding.destinationRegency.text = "" + regency.name
                        if (activity.param_destination_regency_id != null)
                            activity.getDistrict(activity.param_destination_regency_id!!, isDestination)
                        activity.resetStatsDistrict(isDestination)
                        activity.resetStatsVillage(isDestination)
                    }
                }
                break
            }
        }
        // Runs even when no regency matched, so readiness is always rechecked before the sheet
        // closes.
        activity.isReady()
        bottomDialog.element!!.dismiss()
        return false
    }
}
