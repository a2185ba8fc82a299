/*
 * Click callback for the product-store broadcast list that does nothing. It ignores all of its
 * arguments and always returns false, so no click is ever reported as consumed.
 */
package id.ixdanex.app.module.profile.broadcast

import android.view.View

import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterBroadcastPromoProductStore

import kotlin.jvm.functions.Function4

internal object ProductStoreItemClickCallback : Function4<View?, IAdapter<AdapterBroadcastPromoProductStore>, AdapterBroadcastPromoProductStore, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterBroadcastPromoProductStore>,
        item: AdapterBroadcastPromoProductStore,
        position: Int
    ): Boolean {
        return false
    }
}
