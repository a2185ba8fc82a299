/*
 * Retrofit callback that rebuilds the cart list of a NewCartFragmentOld from a product query
 * response. Each returned cart row becomes a Product inside an AdapterCartShop group. Rows share a
 * group by store id, and for store type 3 also by supplier regency and by whether all shipping
 * options have id 4. While building, it records each row's server cart values in
 * listChangeCartBefore and lets matching pending entries in listChangeCart override them. Error
 * responses and failures show a message and the empty state.
 */
package id.ixdanex.app.module.new_marketplace

import android.os.Handler
import android.view.View

import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listeners arrive in Ref holders, and their elements are read only when a failure happens, so
 * values assigned after construction are the ones used.
 */
class CartlistCallback (private val message:String?,private val fragment:NewCartFragmentOld, private val listener: Ref.ObjectRef<View.OnClickListener>, private val listener2: Ref.ObjectRef<View.OnClickListener>) :
    Callback<ResponseGetListProductQuerySchema> {
    override fun onResponse(
        call: Call<ResponseGetListProductQuerySchema>,
        response: Response<ResponseGetListProductQuerySchema>
    ) {
        // A non-null message triggers the dialog check and a snackbar on every successful HTTP
        // exchange, before the body is inspected.
        if (message != null) {
            fragment.activity.checkDialogDismissable(fragment.activity.dialog)
            fragment.activity.showCustomSnackbar(
                fragment.activity,
                fragment.binding.root,
                message,
                false,
                10
            )
        }

        if (response.isSuccessful) {
            val schema = response.body()!!
            val adapter = fragment.adapter

            // Clearing happens before the status check, so a non-200 body also leaves the list
            // empty.
            if (adapter.adapterItemCount > 0) {
                adapter.clear()
            }

            if (schema.statusCode != null && schema.statusCode == 200) {
                val data = schema.data!!
                val listCartList = data.result!!
                if (listCartList.size > 0) {
                    // The snapshot list is replaced only when rows came back; an empty result
                    // keeps the previous snapshot.
                    fragment.listChangeCartBefore = ArrayList()

                    for (cartList in listCartList) {
                        var addElement = true

                        // Look for an existing shop group of the same store
                        var shop = AdapterCartShop(fragment.activity)
                        for (shop2 in adapter.adapterItems) {
                            // The search stops at the first group with this store id, matched or
                            // not, because every branch ends in a break.
                            if (cartList.store!!.id!! == shop2.id) {
                                var packet2 = false

                                // Store type 3 is grouped by supplier regency and shipping kind
                                if (cartList.store?.store_type != null) {
                                    packet2 = cartList.store!!.store_type!!.id!! == 3
                                }

                                if (!packet2) {
                                    shop = shop2
                                    addElement = false
                                    break
                                }

                                // Uses the nullable equals extension, so a supplier with no
                                // regency id matches a group whose regency_id is also null.
                                if (cartList.supplier?.address?.regency?.id.equals(
                                        shop2.regency_id
                                    )
                                ) {
                                    if (cartList.shipping != null && cartList.shipping!!.size > 0) {
                                        var lainnya = 0

                                        // Count shipping options other than id 4 (GoSend)
                                        cartList.shipping!!.forEach { ship ->
                                            if (ship.shipping!!.id == null || ship.shipping!!.id != 4) {
                                                lainnya++
                                            }
                                        }

                                        // Example: shipping ids [4, 4] give lainnya 0 and join a
                                        // group with onlyGosend true, while [4, 1] give 1 and join
                                        // one with onlyGosend false; a null id counts as other.
                                        if (lainnya == 0) {
                                            if (shop2.onlyGosend) {
                                                shop = shop2
                                                addElement = false
                                                break
                                            }
                                        } else if (lainnya > 0) {
                                            if (!shop2.onlyGosend) {
                                                shop = shop2
                                                addElement = false
                                                break
                                            }
                                        }
                                    }
                                }
                                // Reached when a type-3 row matches neither regency nor shipping
                                // kind, or has no shipping, so addElement stays true and a new
                                // group is made.
                                break
                            }
                        }

                        // For a new group this list is the one given to shop.arr_product; for an
                        // existing group it is the one read back from it, and the product is
                        // appended to it below.
                        var products = java.util.ArrayList<Product>()

                        if (addElement) {
                            shop.id = cartList.store!!.id

                            var packet3 = false

                            if (cartList.store?.store_type != null) {
                                packet3 = cartList.store!!.store_type!!.id!! == 3
                            }

                            if (packet3) {
                                shop.supplier_id = cartList.supplier?.id
                                shop.regency_id = cartList.supplier?.address?.regency?.id
                                shop.regency_name = cartList.supplier?.address?.regency?.name

                                // With null or empty shipping, onlyGosend keeps whatever
                                // AdapterCartShop starts with.
                                if (cartList.shipping != null && cartList.shipping!!.size > 0) {
                                    var lainnya = 0

                                    cartList.shipping!!.forEach { ship ->
                                        if (ship.shipping!!.id == null || ship.shipping!!.id != 4) {
                                            lainnya++
                                        }
                                    }

                                    if (lainnya == 0) {
                                        shop.onlyGosend = true
                                    } else if (lainnya > 0) {
                                        shop.onlyGosend = false
                                    }
                                }
                            }

                            shop.name = cartList.store!!.name
                            shop.slug = cartList.store!!.slug
                            shop.arr_product = products
                        } else {
                            products = shop.arr_product
                        }

                        // Once true it stays true, so a group is checked if any of its rows has
                        // server status_id 1; for example, rows with status 2 then 1 end checked.
                        if (!shop.isChecked) {
                            shop.isChecked = cartList.cart!!.status_id != null && cartList.cart!!.status_id == 1
                        }

                        val product = Product()
                        product.id = cartList.id
                        product.title = cartList.title
                        product.slug = cartList.slug
                        product.price_min = cartList.price
                        product.price_normal = cartList.normal_price
                        product.price_max = cartList.alt_price
                        product.unit = cartList.unit?.name
                        product.storeBadge = cartList.store!!.store_badge
                        product.storeType = cartList.store!!.store_type
                        product.stock = cartList.stock
                        // product_type_id 2 marks the row as grosir, which takes the first pricing
                        // branch below.
                        product.isGrosir = cartList.product_type_id != null && cartList.product_type_id == 2
                        product.discount = cartList.discount
                        product.isAlive = cartList.is_alive

                        // Grosir rows are never packets, and the negotiated price falls back to
                        // the list price when the cart has no nego.
                        if (product.isGrosir!!) {
                            product.isPacket = false
                            product.multiple = "0"

                            product.price_nego = if (cartList.cart!!.nego == null) {
                                cartList.price
                            } else {
                                cartList.cart!!.nego!!.price
                            }
                        } else {
                            product.isPacket = cartList.packet != null && cartList.packet == 1

                            // A packet row defaults multiple to "1" without min_purchase; a
                            // non-packet row without it keeps Product's own default.
                            if (cartList.packet == null || cartList.packet != 1) {
                                if (cartList.min_purchase != null) {
                                    product.multiple = cartList.min_purchase!!
                                }
                            } else {
                                if (cartList.min_purchase != null) {
                                    product.multiple = cartList.min_purchase!!
                                } else {
                                    product.multiple = "1"
                                }
                            }
                        }

                        product.cartId = cartList.cart!!.id
                        product.count = cartList.cart!!.quantity
                        product.note = cartList.cart!!.note
                        product.isChecked =
                            cartList.cart!!.status_id != null && cartList.cart!!.status_id == 1

                        // Records the server values for every row, before any local override, so
                        // later edits can be compared against them.
                        val cartBefore = RequestCart()
                        cartBefore.id = cartList.cart!!.id
                        cartBefore.status_id = cartList.cart!!.status_id
                        cartBefore.quantity = cartList.cart!!.quantity
                        cartBefore.note = cartList.cart!!.note
                        fragment.listChangeCartBefore.add(cartBefore)

                        // Pending local changes override the server's cart values
                        val cart = fragment.listChangeCart.firstOrNull {
                            it.id == cartList.cart!!.id
                        }

                        if (cart != null) {
                            product.count = cart.quantity
                            product.note = cart.note
                            product.isChecked =
                                cart.status_id != null && cart.status_id == 1
                        }

                        // The non-null assertions make stats, rating and review required; a
                        // missing one throws inside this callback.
                        product.rating = cartList.stats!!.rating!!.toFloat()
                        product.count_rating = cartList.stats!!.review!!.toLong()

                        if (cartList.store!!.store_address?.regency != null) {
                            product.location = cartList.store!!.store_address?.regency!!.name
                        }

                        if (cartList.photo != null) {
                            product.photo = cartList.photo!!.url
                        }

                        product.created_at = cartList.created_at
                        product.updated_at = cartList.updated_at
                        products.add(product)

                        // The group is added only after its first product is in its list, so later
                        // rows of the same store find it in adapterItems.
                        if (addElement) {
                            adapter.add(shop)
                        }
                    }

                    // A single full refresh after the loop covers all groups added and products
                    // appended.
                    fragment.fastAdapter.notifyAdapterDataSetChanged()
                    fragment.showData()
                } else {
                    fragment.showDataNotFound()
                }

                // The no-argument Handler uses the calling thread's looper. setTotalPrice runs 500
                // ms later for both non-empty and empty results, but not on error paths.
                val handler = Handler()
                handler.postDelayed({
                    fragment.setTotalPrice()
                }, 500)
            } else {
                // A null or non-200 statusCode shows the body's message. The message is asserted
                // non-null.
                fragment.activity.showCustomSnackbar(
                    fragment.activity,
                    fragment.binding.root,
                    schema.message!!,
                    true,
                    10
                )
                fragment.showDataNotFound()
            }
        } else {
            // On an HTTP error the text comes from Util.parseError and is asserted non-null.
            fragment.activity.showCustomSnackbar(
                fragment.activity,
                fragment.binding.root,
                Util.parseError(response)!!,
                true,
                10
            )
            fragment.showDataNotFound()
        }
    }

    override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
        // Only the dialog is dismissed here; the message snackbar is not shown on a failure.
        if (message != null) {
            fragment.activity.checkDialogDismissable(fragment.activity.dialog)
        }

        fragment.showDataNotFound()
        // Reads each Ref's current element at this moment and hands both listeners to the
        // activity's failure handling.
        fragment.activity.handleLoadFailure(t, listener.element, listener2.element)
    }
}
