/*
 * Handles a tap in a bottom-sheet radio list of date options. The tapped option is marked selected
 * and every other option in the shared adapter is marked unselected. The tapped option's id then
 * either enables the start and end date fields or greys them out, and the choice is stored in a
 * flag shared by reference.
 */
package id.ixdanex.app.module.profile.broadcast

import android.graphics.PorterDuff
import android.view.View

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBottomDialogRadio
import id.ixdanex.app.databinding.CustomDialogBottomDialogListDateBinding

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The three Ref holders are shared with the code that creates this listener, so writes to their
 * element are visible there. The adapter and binding are read at click time, not captured at
 * construction.
 */
class DateOptionClick(
    private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterBottomDialogRadio>>,
    private val canClickDate: Ref.BooleanRef,
    private val binding: Ref.ObjectRef<CustomDialogBottomDialogListDateBinding>,
    private val activity: NewAdsHistoryAllActivity
) : Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterBottomDialogRadio>, AdapterBottomDialogRadio, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterBottomDialogRadio>,
        item: AdapterBottomDialogRadio,
        position: Int
    ): Boolean {
        // Walks the shared adapter, not the adapter passed in. Matching by id selects exactly one
        // option when ids are unique; duplicate ids would all be selected. If the tapped id is
        // absent, every option is unselected and the views and flag stay unchanged.
        for (i in adapterOption.element.adapterItems) {
            if (item.id == i.id) {
                i.setStatus(true)

                // Only id 7 enables date picking. Tapping id 7 sets the flag true, gives both
                // icons and labels grey2, and colours both date texts colorPrimary. Any other id
                // sets the flag false and paints all six views grey.
                when(item.id) {
                    7 -> {
                        canClickDate.element = true
                        binding.element.iconStart.setColorFilter(activity.resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
                        binding.element.labelDateStart.setTextColor(activity.resources.getColor(R.color.grey2))
                        binding.element.dateStart.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                        binding.element.iconEnd.setColorFilter(activity.resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
                        binding.element.labelDateEnd.setTextColor(activity.resources.getColor(R.color.grey2))
                        binding.element.dateEnd.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                    }
                    else -> {
                        canClickDate.element = false
                        binding.element.iconStart.setColorFilter(activity.resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)
                        binding.element.labelDateStart.setTextColor(activity.resources.getColor(R.color.grey))
                        binding.element.dateStart.setTextColor(activity.resources.getColor(R.color.grey))
                        binding.element.iconEnd.setColorFilter(activity.resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)
                        binding.element.labelDateEnd.setTextColor(activity.resources.getColor(R.color.grey))
                        binding.element.dateEnd.setTextColor(activity.resources.getColor(R.color.grey))
                    }
                }
            } else {
                i.setStatus(false)
            }
        }

        // Returns false so the click is not reported as consumed.
        return false
    }

}
