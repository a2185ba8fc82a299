/*
 * Handles the server reply to an add-to-cart request made from CartActivityOld. Only an HTTP
 * success whose body has statusCode 200 counts as added. Production builds then send two analytics
 * events, after which checkChangeCart(null) runs and getCartlist is called with the confirmation
 * text. Every other reply dismisses the activity dialog and shows a snackbar with the server or
 * parsed error message, and a transport failure is handed to handleLoadFailure with the two stored
 * listeners.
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
 * productId is an Int here and is only turned into strings for the analytics bundles.
 */
internal class CartOldAddToCartCallback(private val productId: Int, private val cartActivityOld: CartActivityOld, private val isGrosir: Boolean, private val listener: Ref.ObjectRef<View.OnClickListener>, private val listener2: Ref.ObjectRef<View.OnClickListener>) : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            if (response.body()!!.statusCode == null || response.body()!!.statusCode != 200) {
                cartActivityOld.checkDialogDismissable(cartActivityOld.dialog)
                cartActivityOld.showCustomSnackbar(cartActivityOld, cartActivityOld.binding.root, response.body()!!.message!!, true, 10)
            } else {
                if (Constants.IS_PRODUCTION) {
                    var bundle = Bundle()
                    bundle.putString("item_id", "$productId")
                    Util.sendDataToFirebase(cartActivityOld, bundle, "add_to_cart")

                    val trackId = productId.toString()
                    // isGrosir true is reported as type 2 and false as type 1; e.g. productId 7
                    // with isGrosir false gives fb_content_id ['7'] and product_type_id '1'.
                    val trackReferal = if (isGrosir) "2" else "1"

                    bundle = Bundle()
                    bundle.putString("fb_content_type", "product")
                    bundle.putString("fb_content", "[{'product_type_id' : '$trackReferal'}]") //product type
                    bundle.putString("fb_content_id", "['$trackId']") //product id

                    Util.sendDataToEventLog(cartActivityOld,bundle,"fb_mobile_add_to_cart")
                }
                // The confirmation text goes to getCartlist as an argument, whereas
                // CartAddToCartCallback stores it in a field before reloading.
                cartActivityOld.checkChangeCart(null)
                cartActivityOld.getCartlist("Produk telah ditambahkan ke keranjang")
            }
        } else {
            cartActivityOld.checkDialogDismissable(cartActivityOld.dialog)
            cartActivityOld.showCustomSnackbar(cartActivityOld, cartActivityOld.binding.root, Util.parseError(response)!!, true, 10)
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        cartActivityOld.checkDialogDismissable(cartActivityOld.dialog)
        cartActivityOld.handleLoadFailure(t, listener.element, listener2.element)
    }

}
