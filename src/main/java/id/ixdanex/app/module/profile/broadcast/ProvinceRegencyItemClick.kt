/*
 * Click handler for expandable province rows that keeps at most one row open: it collapses every
 * other row and toggles the clicked one.
 */
package id.ixdanex.app.module.profile.broadcast

import android.view.View

import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

object ProvinceRegencyItemClick : Function4<View?, IAdapter<AdapterBottomDialogExpand>, AdapterBottomDialogExpand, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterBottomDialogExpand>, item: AdapterBottomDialogExpand, pos: Int): Boolean {
        adapter.adapterItems.forEach {
            if (it.id != item.id) it.setExpandSub(false)
        }
        item.setExpandSub(!item.isExpand)

        // Returning false leaves the click unconsumed, so other click handling still runs.
        return false
    }
}
