package id.ixdanex.app.module.marketplace.transaction

import android.os.Handler
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionResultActivity : BaseActivity() {
    private lateinit var binding: ActivityTransactionResultBinding
    private var productSlug: String? = null

    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    private lateinit var service: APIHelper
    private lateinit var token: Token
    private var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null

    fun getCartByProductSlug() {
        // Reload dismisses the error dialog and repeats the whole request, which builds a new call
        // each time.
        val functionDialogReload = View.OnClickListener { view ->
            val dialog = getDialog()
            dialog!!.dismiss()
            getCartByProductSlug()
        }
        val functionDialogFail = View.OnClickListener { view ->
            val dialog = getDialog()
            dialog!!.dismiss()
            val dialog1 = getDialog()
            dialog1!!.dismiss()
        }

        // The token is sent with a "bearer " prefix. productSlug must be set before this is
        // called, or the call throws.
        callbackGetProductCartSlug = service.getCartByProductSlug("bearer " + token.data, productSlug!!)
        callbackGetProductCartSlug!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                // Both callbacks dismiss the loading dialog first, before any result or error is
                // handled.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == 200) {
                        if (data.data == null) {
                            // A success response without data closes the screen instead of showing
                            // an empty result.
                            finish()
                        } else {
                            if (data.data!!.cart != null) {
                                // Only a cart with status_id 1 adds an item. Any other status adds
                                // nothing, but the list is still refreshed and shown below.
                                if (data.data!!.cart!!.status_id != null && data.data!!.cart!!.status_id == 1) {
                                    var needNewStore = true
                                    var adapterShop = AdapterTransactionResultShop(this@TransactionResultActivity)
                                    adapterShop.buyDirectly = true

                                    // Look for an existing shop group with the same store id so
                                    // that items from one store share a group. For store type 3
                                    // the supplier detail and supplier address must also match.
                                    // Otherwise a new group is built, so one store can show as
                                    // several groups, one per supplier and address.
                                    loop@ for (i in adapter.adapterItems) {
                                        if (data.data!!.store!!.id == i.id) {

                                            if (data.data!!.store?.store_type != null && data.data!!.store?.store_type!!.id!! == 3) {
                                                if (data.data!!.supplier?.detail?.id == i.supplierData?.id &&
                                                    data.data!!.supplier?.address?.id == i.supplierAddress?.id) {

                                                    needNewStore = false
                                                    adapterShop = i
                                                    break@loop
                                                }
                                            } else {
                                                // is not label order
                                                needNewStore = false
                                                adapterShop = i
                                                break@loop
                                            }
                                        }
                                    }

                                    var arr = ArrayList<Product>()
                                    if (needNewStore) {
                                        adapterShop.activity = this@TransactionResultActivity
                                        adapterShop.id = data.data!!.store!!.id

                                        if (data.data!!.store?.store_type != null) {
                                            if (data.data!!.store?.store_type!!.id!! == 3) {
                                                adapterShop.labelOrder = 1
                                                adapterShop.product_supplier_id = data.data!!.supplier?.id
                                                adapterShop.supplierData = data.data!!.supplier?.detail
                                                adapterShop.supplierAddress = data.data!!.supplier?.address
                                            }
                                        }

                                        adapterShop.name = data.data!!.store!!.name
                                        adapterShop.slug = data.data!!.store!!.slug

                                        if (data.data!!.store?.store_badge != null &&
                                            data.data!!.store?.store_badge!!.id != null &&
                                            data.data!!.store?.store_badge!!.id == 3) {

                                            adapterShop.isMitra = true
                                        }

                                        if (data.data!!.store!!.enable_funding != null) {
                                            adapterShop.canUseFundingBalance = data.data!!.store!!.enable_funding!! == 1
                                        }

                                        // A new group gets the empty list here. It is only added
                                        // to the adapter further down, after its first product is
                                        // appended.
                                        adapterShop.arr_product = arr
                                    } else {
                                        // When an existing group is reused, arr is that group's
                                        // own product list, so the add below appends to the group
                                        // in place.
                                        arr = adapterShop.arr_product
                                    }

                                    // The group check can only be switched on here, never off, so
                                    // one checked item keeps the whole group checked.
                                    if (!adapterShop.isChecked) adapterShop.isChecked = (data.data!!.cart!!.status_id != null && data.data!!.cart!!.status_id == 1)

                                    val item = Product()
                                    item.id = data.data!!.id
                                    item.cartId = data.data!!.cart!!.id
                                    item.title = data.data!!.title
                                    item.slug = data.data!!.slug
                                    item.price_min = data.data!!.price
                                    item.price_normal = data.data!!.normal_price
                                    item.price_max = data.data!!.alt_price
                                    item.unit = if (data.data!!.unit != null) data.data!!.unit!!.name else ""
                                    item.unit_object = data.data!!.unit
                                    item.weight = data.data!!.weight
                                    item.length = data.data!!.length
                                    item.width = data.data!!.width
                                    item.height = data.data!!.height

                                    item.storeBadge = data.data!!.store!!.store_badge
                                    item.storeType = data.data!!.store!!.store_type
                                    item.stock = data.data!!.stock
                                    item.setGrosir(data.data!!.product_type_id != null && data.data!!.product_type_id == 2)
                                    item.discount = data.data!!.discount

                                    // Grosir pricing only holds when the cart carries a nego.
                                    // Clearing the flag here is what lets the later read of
                                    // cart.nego.price go ahead without a null.
                                    if (item.isGrosir!!) {
                                        if (data.data!!.cart == null) {
                                            item.setGrosir(false)
                                        } else {
                                            if (data.data!!.cart?.nego == null) {
                                                item.setGrosir(false)
                                            }
                                        }
                                    }

                                    item.isAlive = data.data!!.is_alive
                                    // Grosir items with a nego are never packets, and use the
                                    // negotiated price with multiple "0".
                                    if (item.isGrosir!!) {
                                        item.isPacket = false
                                        item.multiple = "0"
                                        item.price_nego = data.data!!.cart!!.nego!!.price
                                    } else {
                                        item.isPacket = data.data!!.packet != null && data.data!!.packet == 1
                                        // For a non-packet product, multiple is only set when
                                        // min_purchase is present and otherwise keeps the Product
                                        // default. A packet falls back to "1".
                                        if (data.data!!.packet == null || data.data!!.packet != 1) {
                                            if (data.data!!.min_purchase != null) item.multiple = data.data!!.min_purchase!!
                                        } else {
                                            if (data.data!!.min_purchase != null) item.multiple = data.data!!.min_purchase!!
                                            else item.multiple = "1"
                                        }
                                    }
                                    item.isInsurance = data.data!!.insurance != null && data.data!!.insurance == 1
                                    item.cartId = data.data!!.cart!!.id
                                    item.count = data.data!!.cart!!.quantity
                                    item.isChecked = (data.data!!.cart!!.status_id != null && data.data!!.cart!!.status_id == 1)
                                    item.note = data.data!!.cart!!.note
                                    item.rating = data.data!!.stats!!.rating!!.toFloat()
                                    item.count_rating = data.data!!.stats!!.review!!.toLong()
                                    if (data.data!!.store!!.store_address != null && data.data!!.store!!.store_address!!.regency != null) item.location = data.data!!.store!!.store_address!!.regency!!.name
                                    if (data.data!!.photo != null) item.photo = data.data!!.photo!!.url
                                    item.created_at = data.data!!.created_at
                                    item.updated_at = data.data!!.updated_at
                                    arr.add(item)

                                    // The new group is added last, so it never appears in the
                                    // adapter without its product.
                                    if (needNewStore) adapter.add(adapterShop)
                                }
                            }

                            fastAdapter.notifyAdapterDataSetChanged()
                            showData()
                            // Totals are loaded 500 ms after the list is shown rather than right
                            // away.
                            Handler().postDelayed({ loadTotal() }, 500)
                        }
                    } else {
                        showCustomSnackbar(this@TransactionResultActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionResultActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, functionDialogReload, functionDialogFail)
            }
        })
    }
}
