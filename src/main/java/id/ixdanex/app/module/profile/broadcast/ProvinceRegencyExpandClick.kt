/*
 * Makes the expandable list act as an accordion: a tap collapses every other row and toggles the
 * tapped row, so at most one row stays open.
 */
package id.ixdanex.app.module.profile.broadcast

import android.view.View

import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

object ProvinceRegencyExpandClick : Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterBottomDialogExpand>, AdapterBottomDialogExpand, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterBottomDialogExpand>,
        item: AdapterBottomDialogExpand,
        position: Int
    ): Boolean {
        for(i in adapter.adapterItems){
            if(i.id != item.id){
                i.setExpandSub(false)
            }
        }

        // Flips the current state, so tapping an open row closes it.
        item.setExpandSub(!item.isExpand)
        return false
    }
}
