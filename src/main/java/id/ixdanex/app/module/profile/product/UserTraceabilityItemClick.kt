/*
 * Handles a pick in the traceability list. It closes the sheet, stores the item's id as a Long in
 * user_traceability_id, and shows the item's title on selectDetailProduction.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

internal class UserTraceabilityItemClick(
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
        activity.user_traceability_id =
            item.id!!.toLong()
        // An empty title shows the fixed text "Nama = null" instead. Either way, the label is then
        // recoloured to grey_darker.
        if (Util.isTextEmpty(item.title)) {
            activity.binding.selectDetailProduction.text = "Nama = null"
        } else {
            activity.binding.selectDetailProduction.text = item.title
        }
        activity.binding.selectDetailProduction.setTextColor(
            activity.resources.getColor(
                R.color.grey_darker
            )
        )
        return false
    }
}
