/*
 * Handles one step of the tile-count chain. On a 200 response it writes the count into the sales
 * or purchase adapter item at position, refreshes that row and asks the fragment for the next
 * request through getCountTransaction. A bad status or non-2xx response shows a snackbar and ends
 * the chain there. A network failure goes to handleLoadFailure with the caller's retry and dismiss
 * listeners, and cancelled calls are ignored.
 */
package id.ixdanex.app.module.notification

import android.view.View

import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One request in the chain that fills the counts of the purchase and sales tiles, positions 0 to
 * 3: purchase at p is followed by sales at p when the user has a store, then purchase at p + 1.
 * A failure offers the retry and dismiss actions of the caller.
 */
class CountTransactionCallback(
    private val isStore: Boolean,
    private val owner: NotificationTransactionFragment,
    private val position: Int,
    private val retryListener: View.OnClickListener,
    private val dismissListener: View.OnClickListener
) : Callback<ResponseGetListTransactionQuerySchema> {

    override fun onResponse(
        call: Call<ResponseGetListTransactionQuerySchema>,
        response: Response<ResponseGetListTransactionQuerySchema>
    ) {
        // Any exception is swallowed and also ends the chain, including requireActivity on a
        // detached fragment or the !! checks below.
        try {
            val activity = owner.requireActivity() as NotificationActivity
            if (response.isSuccessful) {
                val schema = response.body()!!
                if (schema.statusCode == 200) {
                    // Both data and count must be present; if either is missing this throws, the
                    // tile keeps its old value and no further tiles are requested.
                    val count = schema.data!!.count!!
                    if (isStore) {
                        owner.adapterMenuSales.getAdapterItem(position).count = count
                        owner.fastAdapterMenuSales.notifyAdapterItemChanged(position)
                    } else {
                        owner.adapterMenuPurchase.getAdapterItem(position).count = count
                        owner.fastAdapterMenuPurchase.notifyAdapterItemChanged(position)
                    }
                    // For a store user the order is purchase 0, sales 0, purchase 1, sales 1, and
                    // so on up to sales 3. After sales at p comes purchase p + 1, and the chain
                    // stops once position 3 is done. Without a store it runs purchase 0 to 3 only.
                    if (!isStore && activity.getStoreUser() != null) {
                        owner.getCountTransaction(position, true)
                    } else if (position < 3) {
                        owner.getCountTransaction(position + 1, false)
                    }
                } else {
                    // A non-200 status shows the server message and requests no further tile, so
                    // later tiles keep their previous counts.
                    activity.showCustomSnackbar(activity, owner.requireView(), schema.message, true, 10)
                }
            } else {
                activity.showCustomSnackbar(activity, owner.requireView(), Util.parseError(response), true, 10)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
        if (!call.isCanceled) {
            try {
                (owner.requireActivity() as NotificationActivity).handleLoadFailure(t, retryListener, dismissListener)
            } catch (ignored: Exception) {
            }
        }
    }
}
