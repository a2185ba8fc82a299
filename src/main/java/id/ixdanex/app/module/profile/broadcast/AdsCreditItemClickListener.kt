/*
 * Makes the price list single-choice but also clearable. A click clears the status of every other
 * item and toggles the clicked item. The adapter is read through a shared reference when the click
 * happens.
 */
package id.ixdanex.app.module.profile.broadcast

import android.view.View

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterPrice

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

internal class AdsCreditItemClickListener(private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterPrice>>) : Function4<View?, IAdapter<AdapterPrice>, AdapterPrice, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterPrice>,
        item: AdapterPrice,
        position: Int
    ): Boolean {
        // Items are compared by id, so any item with the same id as the clicked one keeps its
        // status.
        adapterOption.element!!.adapterItems.forEach { model ->
            if (model.id != item.id) {
                model.setStatus(false)
            }
        }
        item.setStatus(!item.isCheck)
        // Returning false reports the click as not consumed.
        return false
    }
}
