/*
 * Item click callback for the product list that always returns false. This leaves the click
 * unconsumed and takes no action of its own.
 */
package id.ixdanex.app.module.profile.product

import android.view.View

import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterMyProductStore

internal object ProductItemClickFilter :
    (View?, IAdapter<AdapterMyProductStore>, AdapterMyProductStore, Int) -> Boolean {
       override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterMyProductStore>,
        item: AdapterMyProductStore,
        position: Int
    ): Boolean {
        return false
    }
}
