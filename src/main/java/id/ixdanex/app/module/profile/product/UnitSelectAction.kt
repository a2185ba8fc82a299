/*
 * Applies a unit chosen from a bottom-sheet list to the product form. It matches the tapped item's
 * id against the activity's listUnit and stores the match as unitSelected. It writes the unit
 * name, as bold HTML, into each unit label of the form. Then it shows or hides the weight fields
 * by the selected unit's id.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class UnitSelectAction(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: UpdateProductNewActivity
) : Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterSpinnerCustom>,
        item: AdapterSpinnerCustom,
        position: Int
    ): Boolean {

        bottomDialog.element.dismiss()

        // Every entry with a matching id is applied, so with duplicate ids the last match wins.
        for (value in activity.listUnit) {

            if (value.id == item.id) {

                activity.unitSelected = value

                // labelPrice puts a slash before the name for per-unit labels, e.g. a unit named
                // pcs gives "/ pcs". The second form is used where the name stands alone.
                val labelPrice = "<span><b>/ ${value.name}</b></span>"

                val labelPriceWithoutDelimiter = "<span><b>${value.name}</b></span>"

                activity.binding.selectUnit.text =
                    Util.loadHtmlView(labelPrice, activity.binding.selectUnit)
                activity.binding.selectPurchaseUnit.text =
                    Util.loadHtmlView(labelPrice, activity.binding.selectPurchaseUnit)
                activity.binding.unitMultiple.text =
                    Util.loadHtmlView(labelPriceWithoutDelimiter, activity.binding.unitMultiple)
                activity.binding.selectGrosirPurchaseUnit.text =
                    Util.loadHtmlView(labelPrice, activity.binding.selectGrosirPurchaseUnit)
                activity.binding.unitRangePrice.text =
                    Util.loadHtmlView(labelPrice, activity.binding.unitRangePrice)
                activity.binding.selectUnitDiscount.text =
                    Util.loadHtmlView(labelPrice, activity.binding.selectUnitDiscount)
                activity.binding.selectUnitMinPurchase.text =
                    Util.loadHtmlView(labelPriceWithoutDelimiter, activity.binding.selectUnitMinPurchase)
            }
        }

        // If nothing matched, unitSelected keeps its earlier value, and if that is still null this
        // assertion throws. Ids above 5 show the weight inputs, e.g. id 6 shows them and id 5
        // hides them.
        if (activity.unitSelected!!.id > 5) {

            activity.binding.layoutWeight.visibility = View.VISIBLE

            // The label shows the bold word Berat, followed by the unit name in parentheses in the
            // grey_dark color.
            activity.binding.labelWeight.text = Util.loadHtmlView(
                "<span><b> Berat </b></span> <span style='color : ${activity.resources.getColor(
                    R.color.grey_dark
                )}'>(Per ${activity.unitSelected!!.name})</span>", activity.binding.labelWeight
            )

            activity.binding.layoutWeightGrosir.visibility = View.VISIBLE

            activity.binding.labelWeightGrosir.text = Util.loadHtmlView(
                "<span><b> Berat </b></span> <span style='color : ${activity.resources.getColor(R.color.grey_dark)}'>(Per ${activity.unitSelected!!.name})</span>",
                activity.binding.labelWeightGrosir
            )

        } else {

            activity.binding.layoutWeight.visibility = View.GONE
            activity.binding.layoutWeightGrosir.visibility = View.GONE

            // Hidden weight inputs are reset to 0, so no earlier weight stays in a field the user
            // can no longer see.
            activity.binding.inputWeight.setText("0")
            activity.binding.inputWeightGrosir.setText("0")
        }

        return false
    }

}
