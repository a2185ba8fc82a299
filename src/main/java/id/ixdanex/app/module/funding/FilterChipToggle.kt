/*
 * Click handler that turns filter chips into a single-choice group that can be cleared: tapping a
 * chip flips its checked state, then every other chip is unchecked.
 */
package id.ixdanex.app.module.funding

import android.view.View

import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterFilterChipModel


internal object FilterChipToggle: Function4<View?, IAdapter<AdapterFilterChipModel>, AdapterFilterChipModel, Int, Boolean> {
    override fun invoke(view: View?, adapter: IAdapter<AdapterFilterChipModel>, item: AdapterFilterChipModel, position: Int): Boolean {
        if (item.isChecked) {
            item.setStatus(false)
        } else {
            item.setStatus(true)
        }

        // Items are compared by id, so any item sharing the tapped chip's id keeps its state.
        // Returning true marks the click as consumed.
        adapter.adapterItems.forEach {
            if (it.id != item.id) {
                it.setStatus(false)
            }
        }

        return true
    }
}
