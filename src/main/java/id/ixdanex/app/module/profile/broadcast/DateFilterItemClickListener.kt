/*
 * Handles clicks in a bottom-dialog list of date-filter options. The clicked option is marked
 * selected and every other option is cleared. The start and end date fields are then styled as
 * enabled or greyed out, depending on the chosen id. The adapter, the enable flag and the dialog
 * binding are shared through reference holders. The caller must set the adapter and binding before
 * any click, and the caller sees the new value of canClickDate. Colours are looked up from the
 * activity's resources.
 */
package id.ixdanex.app.module.profile.broadcast

import android.graphics.PorterDuff
import android.view.View

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBottomDialogRadio
import id.ixdanex.app.databinding.CustomDialogBottomDialogListDateBinding

import kotlin.jvm.internal.Ref

internal class DateFilterItemClickListener(private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterBottomDialogRadio>>,
                                           private val canClickDate: Ref.BooleanRef,
                                           private val binding: Ref.ObjectRef<CustomDialogBottomDialogListDateBinding>,
                                           private val activity: NewAdsPromoHistoryActivity): Function4<View?, IAdapter<AdapterBottomDialogRadio>, AdapterBottomDialogRadio, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterBottomDialogRadio>, item: AdapterBottomDialogRadio, position: Int): Boolean {
        // Every item with the clicked id is selected, and the date styling runs once for each such
        // item. Clicking an already selected option keeps it selected.
        adapterOption.element!!.adapterItems.forEach { model ->
            if (item.id == model.id) {
                model.setStatus(true)

                // Only option 7 enables picking the start and end dates
                if (item.id != null && item.id!! == 7) {
                    // Here the date values use colorPrimary, while the icons and captions use
                    // grey2.
                    canClickDate.element = true
                    binding.element!!.iconStart.setColorFilter(activity.resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
                    binding.element!!.labelDateStart.setTextColor(activity.resources.getColor(R.color.grey2))
                    binding.element!!.dateStart.setTextColor(activity.resources.getColor(R.color.colorPrimary))

                    binding.element!!.iconEnd.setColorFilter(activity.resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
                    binding.element!!.labelDateEnd.setTextColor(activity.resources.getColor(R.color.grey2))
                    binding.element!!.dateEnd.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                } else {
                    // Any other id, including a null id, disables picking and paints the icons,
                    // captions and values all in grey.
                    canClickDate.element = false
                    binding.element!!.iconStart.setColorFilter(activity.resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)
                    binding.element!!.labelDateStart.setTextColor(activity.resources.getColor(R.color.grey))
                    binding.element!!.dateStart.setTextColor(activity.resources.getColor(R.color.grey))

                    binding.element!!.iconEnd.setColorFilter(activity.resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)
                    binding.element!!.labelDateEnd.setTextColor(activity.resources.getColor(R.color.grey))
                    binding.element!!.dateEnd.setTextColor(activity.resources.getColor(R.color.grey))
                }
            } else {
                model.setStatus(false)
            }
        }
        // Returning false reports the click as not consumed.
        return false
    }
}
