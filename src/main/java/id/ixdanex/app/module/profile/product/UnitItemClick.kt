/*
 * Handles a pick in the unit list. It closes the sheet, finds the matching unit in the activity's
 * listUnit, stores it as unitSelected and writes its name into every unit label. It then shows or
 * hides the weight fields based on the selected unit's id.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

internal class UnitItemClick(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: CreateProductNewActivity
) : (View, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int) -> Boolean {
    override fun invoke(
        view: View,
        adapter: IAdapter<AdapterSpinnerCustom>,
        item: AdapterSpinnerCustom,
        i: Int
    ): Boolean {
        bottomDialog.element.dismiss()

        // The loop has no break, so with duplicate ids the last match wins. With no match,
        // unitSelected keeps its earlier value and the weight step below acts on that value.
        for (unit in activity.listUnit) {
            if (unit.id == item.id) {
                activity.unitSelected = unit
                // Price labels get a leading slash and detail labels do not. For a unit named kg,
                // selectUnit shows "/ kg" in bold and unitMultiple shows "kg".
                val txtUnit = "<span><b>/ ${unit.name}</b></span>"
                val txtUnitDetail = "<span><b>${unit.name}</b></span>"
                activity.binding.selectUnit.text = Util
                    .loadHtmlView(txtUnit, activity.binding.selectUnit)
                activity.binding.selectPurchaseUnit.text = Util
                    .loadHtmlView(txtUnit, activity.binding.selectPurchaseUnit)
                activity.binding.unitMultiple.text = Util
                    .loadHtmlView(txtUnitDetail, activity.binding.unitMultiple)
                activity.binding.selectGrosirPurchaseUnit.text = Util
                    .loadHtmlView(txtUnit, activity.binding.selectGrosirPurchaseUnit)
                activity.binding.unitRangePrice.text = Util
                    .loadHtmlView(txtUnit, activity.binding.unitRangePrice)
                activity.binding.selectUnitDiscount.text = Util
                    .loadHtmlView(txtUnit, activity.binding.selectUnitDiscount)
                activity.binding.selectUnitMinPurchase.text = Util
                    .loadHtmlView(txtUnitDetail, activity.binding.selectUnitMinPurchase)
            }
        }

        if (activity.unitSelected != null) {
            // Units with an id above 5 reveal both the retail and the wholesale weight fields.
            // Each is labelled Berat with the unit name in grey, for example "(Per kg)".
            if (activity.unitSelected!!.id > 5) {
                activity.binding.layoutWeight.visibility = View.VISIBLE
                activity.binding.labelWeight.text = Util.loadHtmlView("<span><b> " +
                        "Berat " +
                        "</b></span> <span style='color : " +
                        activity.resources.getColor(R.color.grey_dark) +
                        "'>(Per " + activity.unitSelected!!.name + ")</span>", activity.binding.labelWeight)
                activity.binding.layoutWeightGrosir.visibility = View.VISIBLE
                activity.binding.labelWeightGrosir.text = Util.loadHtmlView("<span><b> " +
                        "Berat " +
                        "</b></span> <span style='color : " +
                        activity.resources.getColor(R.color.grey_dark) +
                        "'>(Per " + activity.unitSelected!!.name + ")</span>", activity.binding.labelWeightGrosir)
            } else {
                // Other units hide both weight layouts and reset both inputs to "0", so a weight
                // typed for an earlier unit is cleared.
                activity.binding.layoutWeight.visibility = View.GONE
                activity.binding.layoutWeightGrosir.visibility = View.GONE
                activity.binding.inputWeight.setText("0")
                activity.binding.inputWeightGrosir.setText("0")
            }
        }
        return false
    }
}
