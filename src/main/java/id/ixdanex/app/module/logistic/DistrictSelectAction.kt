/*
 * Runs when the user taps an entry in the district bottom sheet for the origin or destination
 * address. It finds the tapped entry in the shared district list by id, records the new district
 * id and name on the activity, clears the village chosen under the old district and asks
 * getVillage for the villages of the new one. Whether or not a match was found, it then rechecks
 * form readiness via isReady and closes the sheet.
 */
package id.ixdanex.app.module.logistic

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Districts

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class DistrictSelectAction(
    private val tmpDistrict: Ref.ObjectRef<ArrayList<Districts>?>,
    private val isDestination: Boolean,
    private val activity: EscrowShippingFormActivity,
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>
) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterSpinnerCustom>,
        item: AdapterSpinnerCustom,
        position: Int
    ): Boolean {
        // tmpDistrict and bottomDialog are Ref holders shared with the code that built the sheet,
        // so this reads whatever list and dialog they hold at tap time. The list must be non-null
        // here, and the loop stops at the first matching id.
        for (districts in tmpDistrict.element!!) {
            if (districts.id == item.idString) {
                if (!isDestination) {
                    // Picking the district that is already selected sends no new request and keeps
                    // the chosen village.
                    if (activity.param_origin_district_id == item.idString) {
                        if (activity.param_origin_district_id == null) {
                            activity.resetStatsDistrict(isDestination)
                        }
                    } else {
                        activity.param_origin_district_id = item.idString
                        activity.param_origin_village_id = null
                        activity.binding.originDistrict.setText("" + districts.name)
                        if (activity.param_origin_district_id != null) activity.getVillage(
                            activity.param_origin_district_id!!,
                            isDestination
                        )
                        activity.resetStatsVillage(isDestination)
                    }
                } else {
                    if (activity.param_destination_district_id == item.idString) {
                        if (activity.param_destination_district_id == null) {
                            activity.resetStatsDistrict(isDestination)
                        }
                    } else {
                        activity.param_destination_district_id = item.idString
                        activity.param_destination_village_id = null
                        activity.binding.destinationDistrict.setText("" + districts.name)
                        if (activity.param_destination_district_id != null) activity.getVillage(
                            activity.param_destination_district_id!!,
                            isDestination
                        )
                        activity.resetStatsVillage(isDestination)
                    }
                }
                break
            }
        }
        activity.isReady()
        bottomDialog.element.dismiss()
        // Returning false reports to the adapter that the click was not consumed.
        return false
    }
}
