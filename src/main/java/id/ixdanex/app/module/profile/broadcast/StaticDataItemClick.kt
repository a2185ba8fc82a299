/*
 * Click handler for radio-style option lists that keeps at most one option checked.
 */
package id.ixdanex.app.module.profile.broadcast

import android.view.View

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogRadio

import kotlin.jvm.internal.Ref

class StaticDataItemClick(private val adapterOption : Ref.ObjectRef<ItemAdapter<AdapterBottomDialogRadio>>) : Function4<View?, IAdapter<AdapterBottomDialogRadio>, AdapterBottomDialogRadio, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterBottomDialogRadio>, item: AdapterBottomDialogRadio, pos: Int): Boolean {
        // Clears every other item in the shared adapter held by the Ref, not in the adapter passed
        // to the click.
        adapterOption.element.adapterItems.forEach {
            if (it.id != item.id) it.setStatus(false)
        }
        // Toggling means that tapping the checked option again unchecks it, which leaves nothing
        // selected.
        item.setStatus(!item.isCheck)

        return false
    }
}
