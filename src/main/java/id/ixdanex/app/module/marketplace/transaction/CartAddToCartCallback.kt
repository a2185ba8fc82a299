/*
 * Handles the server reply to an add-to-cart request made from CartActivity. A reply counts as
 * added only when HTTP succeeds and the body's statusCode is exactly 200. In that case, production
 * builds send two analytics events, and then the activity's message is set and its cart list is
 * reloaded. Any other reply dismisses the activity's dialog and shows a snackbar, and a transport
 * failure goes to the activity's failure handler along with the two click listeners.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.os.Bundle
import android.view.View

import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listeners sit in Ref.ObjectRef holders and are read through element only inside onFailure,
 * so whatever listener the caller has stored there by then is the one passed on.
 */
internal class CartAddToCartCallback(private val productId: Long, private val cartActivity: CartActivity, private val isGrosir: Boolean, private val listener: Ref.ObjectRef<View.OnClickListener>, private val listener2: Ref.ObjectRef<View.OnClickListener>) : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            // A null statusCode is treated as a failure, just like any value other than 200.
            if (response.body()!!.statusCode == null || response.body()!!.statusCode != 200) {
                cartActivity.checkDialogDismissable(cartActivity.dialog)
                cartActivity.showCustomSnackbar(cartActivity, cartActivity.binding.root, response.body()!!.message!!, true, 10)
            } else {
                if (Constants.IS_PRODUCTION) {
                    var bundle = Bundle()
                    bundle.putString("item_id", "$productId")
                    Util.sendDataToFirebase(cartActivity, bundle, "add_to_cart")

                    val trackId = productId.toString()
                    val trackReferal = if (isGrosir) "2" else "1"

                    bundle = Bundle()
                    bundle.putString("fb_content_type", "product")
                    // Example: productId 42 with isGrosir true gives fb_content
                    // [{'product_type_id' : '2'}] and fb_content_id ['42'].
                    bundle.putString("fb_content", "[{'product_type_id' : '$trackReferal'}]") //product type
                    bundle.putString("fb_content_id", "['$trackId']") //product id

                    Util.sendDataToEventLog(cartActivity,bundle,"fb_mobile_add_to_cart")
                }
                cartActivity.message = "Produk telah ditambahkan ke keranjang"
                cartActivity.getCartlist(true)
            }
        } else {
            cartActivity.checkDialogDismissable(cartActivity.dialog)
            cartActivity.showCustomSnackbar(cartActivity, cartActivity.binding.root, Util.parseError(response)!!, true, 10)
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        cartActivity.checkDialogDismissable(cartActivity.dialog)
        cartActivity.handleLoadFailure(t, listener.element, listener2.element)
    }

}
