/*
 * Receives the transaction count for one menu position and starts the next count request, so
 * counts load one request at a time. A 200 response stores the count on the AdapterMenuPurchase
 * item at that position, in the sales list when isStore is set and in the purchase list otherwise,
 * and notifies the matching fastAdapter field. A non-200 or unsuccessful response shows a snackbar
 * instead and starts no further request. Failures other than cancellations go to
 * owner.activity.handleLoadFailure together with the two listeners.
 */
package id.ixdanex.app.module.revamp.notification

import android.content.Context
import android.view.View

import id.ixdanex.app.adapter.AdapterMenuPurchase
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionCountCallback(
    private val isStore: Boolean,
    private val owner: NotificationTransactionFragment,
    private val position: Int,
    private val listener: Ref.ObjectRef<View.OnClickListener>,
    private val listener2: Ref.ObjectRef<View.OnClickListener>,
) : Callback<ResponseGetListTransactionQuerySchema> {

    /** For listeners that are fixed when the request is made. */
    constructor(
        isStore: Boolean,
        owner: NotificationTransactionFragment,
        position: Int,
        listener: View.OnClickListener,
        listener2: View.OnClickListener
    ) : this(
        isStore, owner, position,
        Ref.ObjectRef<View.OnClickListener>().apply { element = listener },
        Ref.ObjectRef<View.OnClickListener>().apply { element = listener2 }
    )

    override fun onResponse(
        call: Call<ResponseGetListTransactionQuerySchema>,
        response: Response<ResponseGetListTransactionQuerySchema>
    ) {
        // Any exception is swallowed, for example a null hit by !! or an item that isn't an
        // AdapterMenuPurchase, and this also ends the chain of requests.
        try {
            if (response.isSuccessful) {
                val schema = response.body()!!
                if (schema.statusCode == 200) {
                    val nextPosition = position + 1
                    val count = schema.data!!.count!!
                    if (isStore) {
                        val adapterItem =
                            owner.adapterMenuSales.getAdapterItem(position) as AdapterMenuPurchase
                        adapterItem.count = count
                        owner.fastAdapterMenuSales.notifyAdapterItemChanged(position)
                    } else {
                        val adapterItem =
                            owner.adapterMenuPurchase.getAdapterItem(position) as AdapterMenuPurchase
                        owner.fastAdapterMenuPurchase.notifyAdapterItemChanged(position)
                        adapterItem.count = count
                    }
                    // Purchase count is followed by the store count of the same position, then the next position
                    if (!isStore) {
                        // With a store user, the store count for this same position is requested
                        // next; without one, the chain moves straight to the next purchase
                        // position.
                        if (owner.activity.storeUser != null) {
                            owner.getCountTransaction(position, true)
                        } else {
                            // The check position < 3 caps the chain. Without a store user,
                            // requests go to positions 0, 1, 2 and 3, and the response for
                            // position 3 starts nothing further.
                            if (position < 3) {
                                owner.getCountTransaction(nextPosition, false)
                            }
                        }
                    } else {
                        // A store response moves on to the next purchase position. With a store
                        // user the order is therefore purchase 0, store 0, purchase 1, and so on
                        // up to store 3.
                        if (position < 3) {
                            owner.getCountTransaction(nextPosition, false)
                        }
                    }
                } else {
                    owner.activity.showCustomSnackbar(
                        owner.activity as Context,
                        owner.binding.root as View,
                        schema.message!!,
                        true,
                        10
                    )
                }
            } else {
                // For a non-2xx response, the message comes from Util.parseError rather than from
                // the body.
                owner.activity.showCustomSnackbar(
                    owner.activity as Context,
                    owner.binding.root as View,
                    Util.parseError(response)!!,
                    true,
                    10
                )
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
        if (!call.isCanceled) {
            // The listeners are read from their ObjectRef only at this point, so a listener stored
            // into the reference after the request was made is still the one passed on.
            owner.activity.handleLoadFailure(t, listener.element, listener2.element)
        }
    }

}
