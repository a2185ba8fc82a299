package id.ixdanex.app.module.marketplace.transaction

import android.os.Handler
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionResultActivity : BaseActivity() {

    private lateinit var binding: ActivityTransactionResultBinding
    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>

    private lateinit var service: APIHelper
    private lateinit var token: Token

    var cartList = ArrayList<ResponseProduct>()

    private var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null

    fun getCartlist() {
        // Click handlers handed to handleLoadFailure when the request fails
        val clickListener1 = View.OnClickListener { view -> onCartlistClick1(view) }
        val clickListener2 = View.OnClickListener { view -> onCartlistClick2(view) }

        callbackGetProductCartList = service.getCartList("bearer ${token.data}", 0, 10000)
        callbackGetProductCartList!!.enqueue(object: Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                // The loading dialog is released on both the response path and the failure path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema = response.body()!!
                    // An HTTP success can still carry an error status in the body, so only a body
                    // statusCode of 200 is treated as data.
                    if(responseGetListProductQuerySchema.statusCode == null || responseGetListProductQuerySchema.statusCode != 200) {
                        showCustomSnackbar(this@TransactionResultActivity, binding.root, responseGetListProductQuerySchema.message!!, true, 10)
                    } else {
                        if(responseGetListProductQuerySchema.data!!.result!!.size > 0) {
                            val result = responseGetListProductQuerySchema.data!!.result
                            for (product in result!!) {
                                if(product.cart != null) {
                                    // Only cart entries with status 1 are listed. Products without
                                    // a cart entry are skipped.
                                    if(product.cart!!.status_id == 1) {
                                        var exist = false
                                        // This item is built before the search and is dropped when
                                        // an existing shop matches.
                                        var item = AdapterTransactionResultShop(this@TransactionResultActivity)
                                        var listPurchase = ArrayList<Product>()
                                        // Each cart product joins the shop already in the adapter
                                        // with the same store id. For store type 3, the supplier
                                        // detail id and supplier address id must also match. One
                                        // such store can therefore show as several shop groups,
                                        // one per supplier and address.
                                        for(store in adapter.adapterItems) {
                                            if(product.store!!.id == store.id) {
                                                if(product.store?.store_type != null && product.store?.store_type!!.id!! == 3)  {
                                                    if(product.supplier?.detail?.id == store.supplierData?.id && product.supplier?.address?.id == store.supplierAddress?.id) {
                                                        item = store
                                                        exist = true
                                                        break
                                                    }
                                                } else {
                                                    item = store
                                                    exist = true
                                                    break
                                                }
                                            }
                                        }
                                        if (!exist) {
                                            //init params
                                            item.activity = this@TransactionResultActivity
                                            item.id = product.store!!.id

                                            if(product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
                                                item.labelOrder = 1
                                                item.product_supplier_id = product.supplier?.id
                                                item.supplierData = product.supplier?.detail
                                                item.supplierAddress = product.supplier?.address
                                            }

                                            item.name = product.store!!.name
                                            item.slug = product.store!!.slug

                                            if (product.store?.store_badge != null) {
                                                if (product.store?.store_badge?.id == 3) {
                                                    // A store badge id of 3 marks the shop as mitra.
                                                    item.isMitra = true
                                                }
                                            }

                                            // When enable_funding is null, canUseFundingBalance
                                            // keeps its current value.
                                            if(product.store!!.enable_funding != null) {
                                                item.canUseFundingBalance = product.store!!.enable_funding == 1
                                            }

                                            // The new shop holds the same list object that the add
                                            // below fills before the shop goes into the adapter.
                                            item.arr_product = listPurchase
                                        } else {
                                            // This aliases the existing shop's list, so the add
                                            // below appends straight into that shop's products.
                                            listPurchase = item.arr_product
                                        }

                                        //MARK THE SHOP CHECKED WHEN ONE OF ITS CART ITEMS IS CHECKED
                                        if(!item.isChecked) {
                                            // These flags only move from false to true. A shop
                                            // stays checked or insured once any of its products
                                            // is.
                                            item.isChecked = product.cart!!.status_id == 1
                                        }
                                        if(!item.isInsurance) {
                                            item.isInsurance = product.insurance == 1
                                        }
                                        //ADD TO LIST PURCHASE
                                        val product_temp = Product()
                                        product_temp.id = product.id
                                        product_temp.title = product.title
                                        product_temp.slug = product.slug
                                        product_temp.price_min = product.price
                                        product_temp.price_normal = product.normal_price
                                        product_temp.price_max = product.alt_price
                                        if(product.unit != null) {
                                            product_temp.unit = product.unit!!.name
                                        } else {
                                            // A missing unit becomes an empty name, while
                                            // unit_object stays null.
                                            product_temp.unit = ""
                                        }
                                        product_temp.unit_object = product.unit
                                        product_temp.weight = product.weight
                                        product_temp.length = product.length
                                        product_temp.width = product.width
                                        product_temp.height = product.height
                                        product_temp.storeBadge = product.store!!.store_badge
                                        product_temp.storeType = product.store!!.store_type
                                        product_temp.isGrosir = product.product_type_id == 2
                                        product_temp.discount = product.discount

                                        // A wholesale product (type 2) keeps that mode only when
                                        // its cart entry has a nego. Otherwise it is handled like
                                        // a regular product.
                                        if(product_temp.isGrosir!!) {
                                            if(product.cart == null) {
                                                product_temp.isGrosir = false
                                            } else if(product.cart?.nego == null) {
                                                product_temp.isGrosir = false
                                            }
                                        }

                                        product_temp.alive = product.is_alive

                                        // CEK STATUS NEGO
                                        if(product_temp.isGrosir!!) {
                                            // The nego is non-null here, because the check above
                                            // clears isGrosir when it is missing.
                                            val nego = product.cart!!.nego
                                            product_temp.price_nego = nego!!.price
                                            product_temp.packet = false
                                            // Negotiated items drop the packet and multiple rules,
                                            // so the multiple is fixed to "0".
                                            product_temp.multiple = "0"
                                        } else {
                                            product_temp.packet = product.packet == 1
                                            if(product.packet != 1) {
                                                if(product.min_purchase != null) {
                                                    product_temp.multiple = product.min_purchase!!
                                                }
                                            } else {
                                                // A packet with no min_purchase defaults to a
                                                // multiple of "1". A non-packet keeps the Product
                                                // default when min_purchase is null.
                                                product_temp.multiple = product.min_purchase ?: "1"
                                            }
                                        }

                                        product_temp.insurance = product.insurance == 1

                                        //CART
                                        product_temp.cartId = product.cart!!.id
                                        product_temp.count = product.cart!!.quantity
                                        product_temp.checked = product.cart!!.status_id == 1
                                        product_temp.note = product.cart!!.note

                                        //RATING
                                        product_temp.rating = product.stats!!.rating!!.toFloat()
                                        product_temp.count_rating = product.stats!!.review!!.toLong()

                                        //LOCATION
                                        if(product.store!!.store_address?.regency != null) {
                                            product_temp.location = product.store!!.store_address?.regency!!.name
                                        }

                                        //PHOTO
                                        if(product.photo != null) {
                                            product_temp.photo = product.photo!!.url
                                        }

                                        product_temp.created_at = product.created_at
                                        product_temp.updated_at = product.updated_at
                                        listPurchase.add(product_temp)

                                        // A new shop is added once, after its first product is
                                        // already in its list. Later products of that shop reach
                                        // it through the alias.
                                        if(!exist) {
                                            adapter.add(item)
                                        }
                                    }
                                }
                            }
                        }

                        // The notify and showData run even when the result list is empty.
                        fastAdapter.notifyAdapterDataSetChanged()
                        showData()
                        // loadTotal runs 500 ms later, after the list has been shown.
                        Handler().postDelayed({
                            loadTotal()
                        }, 500)
                    }
                } else {
                    showCustomSnackbar(this@TransactionResultActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, clickListener1, clickListener2)
            }

        })
    }
}
