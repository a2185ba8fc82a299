package id.ixdanex.app.module.marketplace.transaction

import android.os.Handler
import android.view.View

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.util.BaseActivity
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds one AdapterTransactionResultShop row per store from cartList, each row holding the
 * products chosen in the cart, and then fetches the default voucher and totals.
 */
class TransactionResultActivity : BaseActivity(){

    //adapter
    private lateinit var adapter : ItemAdapter<AdapterTransactionResultShop>
    private lateinit var fastAdapter : FastAdapter<AdapterTransactionResultShop>

    //variable
    private var totalTransactionPrice : String = "0"

    /**
     * Must be set before loadDataCart runs, because loadDataCart dereferences it with !! and
     * throws if it is null.
     */
    private var cartList : ArrayList<ResponseProduct>? = null
    /**
     * Holds the cart state captured before checkout, and is filled only when buyDirectly is true.
     * Each call to loadDataCart starts it over empty.
     */
    private var listChangeCartBefore : ArrayList<RequestCart> = ArrayList()

    private var buyDirectly : Boolean = false

    //service
    private lateinit var service : APIHelper
    private var callbackVoucherDefault : Call<ResponseDetailVoucherSchema>? = null

    //token
    private lateinit var token : Token

    /**
     * Only products that have a cart entry with status_id 1 become rows. Other entries are
     * skipped, and an empty cartList still refreshes the list and schedules the total.
     */
    fun loadDataCart() {
        listChangeCartBefore = ArrayList()
        if (cartList!!.isNotEmpty()) {
            for (product in cartList!!) {
                if (product.getCart() != null) {
                    if (product.getCart()!!.getStatus_id() == 1) {
                        // This is created for every product, even if it is later swapped for an
                        // existing row, so the buyDirectly flag is set only on rows that end up
                        // new.
                        var shop = AdapterTransactionResultShop(this)
                        if (buyDirectly) {
                            shop.setBuyDirectly(true)
                            val cart = RequestCart()
                            cart.setId(product.getCart()!!.getId())
                            cart.setStatus_id(1)
                            cart.setQuantity(product.getCart()!!.getQuantity())
                            cart.setNote(product.getCart()!!.getNote())
                            listChangeCartBefore.add(cart)
                        }
                        // reuse the row of the same store; for store type 3 the supplier and its address must match too
                        var shop_new = true
                        for (shopExisting in adapter.adapterItems) {
                            if (product.getStore()!!.getId() == shopExisting.getId()) {
                                // Store type 3 is split into one row per supplier and supplier
                                // address. For any other type, a store id match is enough.
                                if (product.getStore()?.getStore_type() != null && product.getStore()?.getStore_type()!!.getId()!! == 3) {
                                    if (product.getSupplier()?.getDetail()?.getId() == shopExisting.getSupplierData()?.getId()) {
                                        if (product.getSupplier()?.getAddress()?.getId() == shopExisting.getSupplierAddress()?.getId()) {
                                            shop_new = false
                                            shop = shopExisting
                                            break
                                        }
                                    }
                                } else {
                                    shop_new = false
                                    shop = shopExisting
                                    break
                                }
                            }
                        }
                        // A new row gets this fresh list. A reused row hands back its own list, so
                        // the add below appends to that row.
                        var arrProduct : ArrayList<Product> = ArrayList()
                        if (shop_new) {
                            shop.setActivity(this)
                            shop.setId(product.getStore()!!.getId())
                            if (product.getStore()?.getStore_type() != null && product.getStore()?.getStore_type()!!.getId()!! == 3) {
                                shop.setLabelOrder(1)
                                shop.setProduct_supplier_id(product.getSupplier()?.getId())

                                shop.setSupplierData(product.getSupplier()?.getDetail())
                                shop.setSupplierAddress(product.getSupplier()?.getAddress())
                            }
                            shop.setName(product.getStore()!!.getName())
                            shop.setSlug(product.getStore()!!.getSlug())
                            if (product.getStore()?.getStore_badge() != null) {
                                val badge = product.getStore()?.getStore_badge()?.getId()
                                // Badge id 3 sets the mitra flag. Any other badge leaves the
                                // adapter default.
                                if (badge == 3) {
                                    shop.setMitra(true)
                                }
                            }
                            // A null funding flag leaves the adapter default as it is.
                            if (product.getStore()!!.getEnable_funding() != null)
                                shop.setCanUseFundingBalance(product.getStore()!!.getEnable_funding() == 1)
                            shop.setArr_product(arrProduct)
                        } else {
                            arrProduct = shop.getArr_product()
                        }
                        // These only move from false to true, so one checked or insured product
                        // marks the whole row.
                        if (!shop.isChecked()) {
                            shop.setChecked(product.getCart()!!.getStatus_id() == 1)
                        }
                        if (!shop.isInsurance()) {
                            shop.setInsurance(product.getInsurance() == 1)
                        }

                        val stock = product.getStock()

                        val product_new = Product()
                        product_new.setId(product.getId())
                        product_new.setTitle((product.getTitle()))
                        product_new.setSlug(product.getSlug())
                        product_new.setPrice_min(product.getPrice())
                        product_new.setPrice_normal(product.getNormal_price())
                        product_new.setPrice_max(product.getAlt_price())

                        // A product with no unit gets "" as its name, but the unit object is still
                        // stored as null.
                        if (product.getUnit() != null) {
                            product_new.setUnit(product.getUnit()!!.getName())
                        } else {
                            product_new.setUnit("")
                        }
                        product_new.setUnit_object(product.getUnit())

                        product_new.setWeight(product.getWeight())
                        product_new.setLength(product.getLength())
                        product_new.setWidth(product.getWidth())
                        product_new.setHeight(product.getHeight())
                        product_new.setStoreBadge(product.getStore()!!.getStore_badge())
                        product_new.setStoreType(product.getStore()!!.getStore_type())

                        product_new.setStock(stock)

                        product_new.setGrosir(product.getProduct_type_id() == 2)
                        product_new.setDiscount(product.getDiscount())

                        // Product type 2 counts as wholesale only when its cart entry carries a
                        // nego. Without one it is priced as a normal product.
                        if (product_new.isGrosir()!!) {
                            if (product.getCart() == null)
                                product_new.setGrosir(false)
                            else if (product.getCart()?.getNego() == null)
                                product_new.setGrosir(false)
                        }

                        product_new.setAlive(product.is_alive())

                        // A wholesale item uses the nego price, is never a packet and has multiple
                        // "0".
                        if (product_new.isGrosir()!!) {
                            product_new.setPrice_nego(product.getCart()!!.getNego()!!.getPrice())
                            product_new.setPacket(false)
                            product_new.setMultiple("0")
                        } else {
                            product_new.setPacket(product.getPacket() == 1)
                            // A packet with no min purchase falls back to multiple "1". A
                            // non-packet keeps the Product default.
                            if (product.getPacket() == 1) {
                                if (product.getMin_purchase() != null) {
                                    product_new.setMultiple(product.getMin_purchase()!!)
                                } else {
                                    product_new.setMultiple("1")
                                }
                            } else {
                                if (product.getMin_purchase() != null) {
                                    product_new.setMultiple(product.getMin_purchase()!!)
                                }
                            }
                        }
                        product_new.setInsurance(product.getInsurance() == 1)
                        product_new.setCartId(product.getCart()!!.getId())
                        product_new.setCount(product.getCart()!!.getQuantity())
                        product_new.setChecked(product.getCart()!!.getStatus_id() == 1)
                        product_new.setNote(product.getCart()!!.getNote())

                        // Stats, rating and review must be non-null, or this throws.
                        product_new.setRating(product.getStats()!!.getRating()!!.toFloat())
                        product_new.setCount_rating(product.getStats()!!.getReview()!!.toLong())

                        if (product.getStore()!!.getStore_address() != null) {
                            if (product.getStore()!!.getStore_address()!!.getRegency() != null)
                                product_new.setLocation(product.getStore()!!.getStore_address()!!.getRegency()!!.name)
                        }

                        if (product.getPhoto() != null) {
                            product_new.setPhoto(product.getPhoto()!!.getUrl())
                        }
                        product_new.setCreated_at(product.getCreated_at())
                        product_new.setUpdated_at(product.getUpdated_at())
                        arrProduct.add(product_new)

                        // The row is added to the adapter only once, after its first product is in
                        // its list.
                        if (shop_new) {
                            adapter.add(shop)
                        }
                    }
                }
            }
        }

        fastAdapter.notifyAdapterDataSetChanged()
        showData()

        // Totals are computed 500 ms later, after the adapter has been notified.
        Handler().postDelayed({
            loadTotal()
        }, 500)
    }

    /**
     * Sends the current totalTransactionPrice, which is "0" until a total is set.
     */
    fun getVoucherDefault() {
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            getVoucherDefault()
        }

        val dismiss = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackVoucherDefault = service.getUserVoucherDefault("bearer ${token.getData()}", totalTransactionPrice)
        callbackVoucherDefault!!.enqueue(object : Callback<ResponseDetailVoucherSchema> {
            override fun onResponse(call: Call<ResponseDetailVoucherSchema>, response: Response<ResponseDetailVoucherSchema>) {
                // The request is marked done and totals are reloaded even when the response is
                // unsuccessful. In that case no default voucher is applied.
                setHasRequestDefaultVoucher(true)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    setDefaultVoucher(schema.getData())
                }
                Handler().postDelayed({
                    loadTotal()
                }, 100)
            }

            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                // A network failure shows a dialog. Retry dismisses it and starts the request
                // again.
                handleLoadFailure(t, retry, dismiss)
            }
        })
    }

    companion object {
        @JvmStatic
        private fun onCartRetryClick(activity: TransactionResultActivity, view: View) {
            activity.dialog!!.dismiss()
            activity.getCartByProductSlug()
        }

        @JvmStatic
        private fun onCartDismissClick(activity: TransactionResultActivity, view: View) {
            activity.dialog!!.dismiss()
        }

    }

}
