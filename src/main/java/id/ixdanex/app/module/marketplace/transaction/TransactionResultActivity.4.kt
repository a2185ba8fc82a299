package id.ixdanex.app.module.marketplace.transaction

import android.content.Intent
import android.view.View
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionResultActivity : BaseActivity() {

    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    private var cartList: ArrayList<ResponseProduct>? = null
    private lateinit var token: Token
    private lateinit var service: APIHelper
    private lateinit var binding: ActivityTransactionResultBinding

    private var callbackGetAddresses: Call<AddressSchema>? = null
    private var listShipping: ArrayList<SelectShipping>? = null
    private var listDropshipper: ArrayList<RequestTransactionDropshipper?>? = null

    var listAddress: ArrayList<Address>? = null
    var selectAddress: Address? = null

    private var PAYMENT_CODE = 114

    private var defaultVoucher: ResponseVoucher? = null
    private var selectVoucher: ResponseVoucher? = null

    private var valuePromo: String = "0"
    private var defaultPromo: String = "0"

    private var totalAllPayment = "0"

    private var canUseDefault = true
    private var canUseSelect = true

    private var isMitra = false

    private var buyDirectly = false
    private var productSlug: String? = null
    private var countStore: Int = 0

    private var canUseFundingBalance: Boolean = false

    private var listChangeCart: ArrayList<RequestCart> = ArrayList()
    private var listChangeCartBefore: ArrayList<RequestCart> = ArrayList()

    fun changeIntentPaymentMethodActivity() {
        if (isReady()) {
            // Cleared first so that repeated taps rebuild the list instead of appending to it. The
            // list must already exist, or this throws.
            listDropshipper!!.clear()
            // One entry per shop; shops without a dropshipper get a null placeholder
            for (adapter in adapter.adapterItems) {
                if (adapter.isCheckDropshipper) {
                    val transaction = RequestTransactionDropshipper()
                    transaction.name = adapter.nameDropshipper
                    // A leading zero is prepended to the entered number, e.g. "8123" becomes
                    // "08123".
                    transaction.phone = "0" + adapter.phoneDropshipper
                    listDropshipper!!.add(transaction)
                } else {
                    listDropshipper!!.add(null)
                }
            }

            val i = Intent(this, PaymentMethodActivity::class.java)
            i.putExtra("cartList", cartList)
            i.putExtra("selectAddress", selectAddress)
            i.putExtra("listShipping", listShipping)
            i.putExtra("listDropshipper", listDropshipper)
            i.putExtra("buyDirectly", buyDirectly)
            i.putExtra("productSlug", productSlug)
            i.putExtra("totalPayment", totalAllPayment)
            i.putExtra("countStore", countStore)
            i.putExtra("canUseFundingBalance", canUseFundingBalance)

            Log.d("OkCheck", "canUseFundingBalance Intent:$canUseFundingBalance")

            // isMitra is only sent for a single shop with a single shipping choice. Otherwise the
            // extra is absent and the field keeps whatever value it had before.
            if (adapter.adapterItemCount == 1 && listShipping!!.size == 1) {
                val adapter = adapter.getAdapterItem(0)

                isMitra = adapter.isMitra
                i.putExtra("isMitra", adapter.isMitra)
            }
            // A voucher is sent only when its flag allows it, and its promo value travels with it.
            // Otherwise neither extra is set.
            if (canUseSelect && selectVoucher != null) {
                i.putExtra("selectVoucher", selectVoucher)
                i.putExtra("valuePromo", valuePromo)
            }
            if (canUseDefault && defaultVoucher != null) {
                i.putExtra("defaultVoucher", defaultVoucher)
                i.putExtra("defaultPromo", defaultPromo)
            }
            // The result comes back with PAYMENT_CODE as the request code.
            startActivityForResult(i, PAYMENT_CODE)
        }
    }

    // Copies edited counts and notes back into the products, then updates the cart
    // if anything differs from the previous state, otherwise goes on to payment.
    fun checkChangeCart() {
        // Rebuilt on every call, so rows removed since the last call do not linger.
        listChangeCart = ArrayList<RequestCart>()
        for (adapterShop in adapter.adapterItems) {
            // i walks arr_product in step with the editable rows. Both must be in the same order,
            // and arr_product must be at least as long, or indexing throws.
            var i = 0
            for (adapterEditable in adapterShop.adapterEditable!!.adapterItems) {
                val product = adapterShop.arr_product[i]
                product.count = adapterEditable.count
                product.note = adapterEditable.note
                adapterShop.arr_product[i] = product

                i++

                val cart = RequestCart()
                cart.id = adapterEditable.cartId
                cart.status_id = 1
                cart.quantity = adapterEditable.count
                cart.note = adapterEditable.note

                listChangeCart.add(cart)
            }
        }

        // Only carts whose id appears in listChangeCartBefore are compared. New ids never count as
        // a change, so an empty before-list always leads straight to payment.
        var isChange = 0
        for (requestLater in listChangeCart) {
            for (before in listChangeCartBefore) {
                if (before.id == requestLater.id) {
                    Log.d("OkResult", "cart note:" + before.note + " x " + requestLater.note)
                    if (!before.note.equals(requestLater.note)) {
                        isChange = 1
                    }

                    Log.d(
                        "OkResult",
                        "cart quantity:" + before.quantity + " x " + requestLater.quantity,
                    )
                    if (before.quantity != requestLater.quantity) {
                        isChange = 1
                    }

                    // Only the first entry with a matching id is compared.
                    break
                }
            }
        }

        if (isChange != 0) {
            updateCart()
        } else {
            changeIntentPaymentMethodActivity()
        }
    }

    fun getAddress() {
        // Retry dismisses the dialog and repeats the whole request.
        val failedListener =
            View.OnClickListener {
                dialog!!.dismiss()
                getAddress()
            }

        val closeFailedListener = View.OnClickListener { dialog!!.dismiss() }

        callbackGetAddresses = service.getAddresses("bearer " + token.data)

        callbackGetAddresses!!
            .enqueue(
                object : Callback<AddressSchema> {
                    override fun onResponse(
                        call: Call<AddressSchema>,
                        response: Response<AddressSchema>,
                    ) {
                        if (response.isSuccessful) {
                            val responseApi = response.body()
                            // The HTTP call can succeed while the body still reports a non-200
                            // status, which is shown as an error.
                            if (responseApi!!.statusCode == 200) {
                                listAddress = responseApi.data!!
                                for (address in listAddress!!) {
                                    // The first primary address with a district is chosen. Regency
                                    // and province are then assumed present and throw if null.
                                    if (address.primary == 1 && address.district != null) {
                                        selectAddress = address

                                        binding.receipentName.text =
                                            address.name + " ( " + address.phone + " )"

                                        binding.receipentAddress.text =
                                            address.street +
                                                ", " +
                                                address.district!!.name +
                                                ", " +
                                                address.regency!!.name +
                                                ", " +
                                                address.province!!.name +
                                                ", " +
                                                address.postal_code
                                        break
                                    }
                                }

                                // selectAddress is not cleared before the request, so an earlier
                                // selection survives and suppresses this prompt.
                                if (selectAddress == null) {
                                    binding.receipentName.text =
                                        "Pilih Alamat pengiriman terlebih dahulu"
                                }
                            } else {
                                showCustomSnackbar(
                                    this@TransactionResultActivity,
                                    binding.root,
                                    responseApi.message!!,
                                    true,
                                    10,
                                )
                            }
                        } else {
                            showCustomSnackbar(
                                this@TransactionResultActivity,
                                binding.root,
                                Util.parseError(response)!!,
                                true,
                                10,
                            )
                        }
                    }

                    // Network-level failures go to the shared handler with the retry and close
                    // actions.
                    override fun onFailure(call: Call<AddressSchema>, t: Throwable) {
                        handleLoadFailure(t, failedListener, closeFailedListener)
                    }
                },
            )
    }

}
