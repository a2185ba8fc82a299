/*
 * Handles a tap on an entry in the province bottom sheet for the origin or destination address.
 * When the tapped id differs from the current one, it stores the new province id and name and
 * wipes the regency, district and village ids beneath it. It then asks getRegency for the new
 * province's regencies and resets the three lower levels on screen. It always finishes by
 * rechecking readiness with isReady and dismissing the sheet.
 */
package id.ixdanex.app.module.logistic

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.model.Province

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class ProvinceSelectAction(
    private val tmpProvince: Ref.ObjectRef<ArrayList<Province>?>,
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
        // The list comes from a Ref shared with the sheet's builder and must be non-null when a
        // tap arrives. The loop stops at the first entry whose id matches.
        for (province in tmpProvince.element!!) {
            if (province.id == item.idString) {
                if (!isDestination) {
                    // Reselecting the same province keeps its lower choices. The regency state is
                    // reset again only when no regency has been chosen yet.
                    if (activity.param_origin_province_id == item.idString) {
                        if (activity.param_origin_regency_id == null) {
                            activity.resetStatsRegency(isDestination)
                        }
                    } else {
                        activity.param_origin_province_id = item.idString
                        // Lower ids are cleared before getRegency is called, so no district or
                        // village from another province survives into the form.
                        activity.param_origin_regency_id = null
                        activity.param_origin_district_id = null
                        activity.param_origin_village_id = null
                        activity.binding.originProvince.setText("" + province.name)
                        if (activity.param_origin_province_id != null) activity.getRegency(
                            activity.param_origin_province_id!!,
                            isDestination
                        )
                        activity.resetStatsRegency(isDestination)
                        activity.resetStatsDistrict(isDestination)
                        activity.resetStatsVillage(isDestination)
                    }
                } else {
                    if (activity.param_destination_province_id == item.idString) {
                        if (activity.param_destination_regency_id == null) {
                            activity.resetStatsRegency(isDestination)
                        }
                    } else {
                        activity.param_destination_province_id = item.idString
                        activity.param_destination_regency_id = null
                        activity.param_destination_district_id = null
                        activity.param_destination_village_id = null
                        activity.binding.destinationProvince.setText("" + province.name)
                        if (activity.param_destination_province_id != null) activity.getRegency(
                            activity.param_destination_province_id!!,
                            isDestination
                        )
                        activity.resetStatsRegency(isDestination)
                        activity.resetStatsDistrict(isDestination)
                        activity.resetStatsVillage(isDestination)
                    }
                }
                break
            }
        }
        activity.isReady()
        bottomDialog.element.dismiss()
        // False tells the adapter the click was not consumed.
        return false
    }
}
