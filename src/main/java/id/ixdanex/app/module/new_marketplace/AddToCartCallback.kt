/*
 * Retrofit callback for an add-to-cart request that reports the result through a NewCartFragment
 * and its mainActivity. A successful HTTP response with statusCode 200 logs two analytics events
 * in production builds, sets the fragment's message and reloads the cart with getCartlist. Any
 * other statusCode, or an HTTP error, dismisses the activity dialog and shows a snackbar. A
 * network failure passes both listeners to handleLoadFailure. The listeners are read from their
 * ObjectRef holders only when a failure happens, so a value stored after construction is the one
 * used.
 */
package id.ixdanex.app.module.new_marketplace

import android.os.Bundle
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddToCartCallback(
    val productId: Long,
    val fragment: NewCartFragment,
    val isGrosir: Boolean,
    val listener: Ref.ObjectRef<View.OnClickListener>,
    val listener2: Ref.ObjectRef<View.OnClickListener>,
): Callback<GeneralSchema> {

    override fun onResponse(
        call: Call<GeneralSchema>,
        response: Response<GeneralSchema>
    ) {
        if (response.isSuccessful) {
            val schema: GeneralSchema = response.body()!!
            // A missing statusCode counts as a failure, the same as any value other than 200, such
            // as 201.
            if (schema.statusCode == null || schema.statusCode != 200) {
                fragment.mainActivity.checkDialogDismissable(fragment.mainActivity.dialog)
                fragment.mainActivity.showCustomSnackbar(
                    fragment.mainActivity, fragment.binding.root,
                    schema.message!!, true, 10
                )
            } else {
                if (Constants.IS_PRODUCTION) {
                    val bundleFb = Bundle()
                    bundleFb.putString("item_id", productId.toString())
                    Util.sendDataToFirebase(fragment.mainActivity, bundleFb, "add_to_cart")

                    val productIdStr = productId.toString()
                    // Example: productId 42 with isGrosir false gives fb_content_id ['42'] and
                    // product_type_id '1'; with isGrosir true the type is '2'.
                    val productTypeId = if (isGrosir) "2" else "1"
                    val bundleFB = Bundle()
                    bundleFB.putString(
                        "fb_content_type",
                        "product"
                    )
                    bundleFB.putString(
                        "fb_content",
                        "[{'product_type_id' : '$productTypeId'}]"
                    )
                    bundleFB.putString(
                        "fb_content_id",
                        "['$productIdStr']"
                    ) // product id
                    Util.sendDataToEventLog(
                        fragment.mainActivity,
                        bundleFB,
                        "fb_mobile_add_to_cart"
                    )
                }

                fragment.message = "Produk telah ditambahkan ke keranjang"
                fragment.getCartlist()
            }
        } else {
            // For an HTTP error the snackbar text comes from Util.parseError(response), not from
            // the body.
            fragment.mainActivity.checkDialogDismissable(fragment.mainActivity.dialog)
            fragment.mainActivity.showCustomSnackbar(
                fragment.mainActivity,
                fragment.binding.root,
                Util.parseError(response)!!,
                true,
                10
            )
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        fragment.mainActivity.checkDialogDismissable(fragment.mainActivity.dialog)
        fragment.mainActivity.handleLoadFailure(t, listener.element, listener2.element)
    }
}
