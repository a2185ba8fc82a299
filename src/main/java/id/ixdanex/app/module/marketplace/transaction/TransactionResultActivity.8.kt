package id.ixdanex.app.module.marketplace.transaction

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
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
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class TransactionResultActivity : BaseActivity() {
    private lateinit var binding: ActivityTransactionResultBinding
    private lateinit var service: APIHelper
    private lateinit var token: Token

    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>

    private var selectAddress: Address? = null
    private var selectVoucher: ResponseVoucher? = null
    private var cartList: ArrayList<ResponseProduct>? = null

    private var callbackUpdateProductCart: Call<GeneralSchema>? = null

    private var listChangeCart = ArrayList<RequestCart>()
    private var listShipping: ArrayList<SelectShipping>? = null
    private var valuePromo: String = "0"

    fun updateCart() {
        showLoading()
        // Retry sends the same listChangeCart again, so the pending edits are kept until a request
        // succeeds.
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            updateCart()
        }
        val closeListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        // The call is kept in a field, and the token is sent as "bearer <data>".
        callbackUpdateProductCart = service.updateProductCart("bearer ${token.data}", listChangeCart)
        callbackUpdateProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                setUpdate(false)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // The body carries its own status code. A successful HTTP response whose body
                    // code is not 200 shows the body message and does not navigate.
                    when (body.statusCode?.toInt()) {
                        HttpURLConnection.HTTP_OK -> {
                            // Apply the changed notes and quantities to the matching cart entries
                            for (cartValue in listChangeCart) {
                                // Only the first cart entry with a matching id is updated. A
                                // change whose id matches no entry is ignored without error.
                                for (i in getCartList()!!.indices) {
                                    if (getCartList()!![i].cart!!.id == cartValue.id) {
                                        val data = getCartList()!![i]
                                        val cart = data.cart!!
                                        if (!cart.note.equals(
                                                cartValue.note,
                                                ignoreCase = false
                                            )
                                        ) {
                                            cart.note = cartValue.note
                                        }
                                        if (cart.quantity != cartValue.quantity) {
                                            cart.quantity = cartValue.quantity
                                        }
                                        data.cart = cart
                                        getCartList()!![i] = data
                                        break
                                    }
                                }
                            }
                            // Navigation happens only after every change has been applied to the
                            // local cart list, so the next screen sees the updated notes and
                            // quantities.
                            changeIntentPaymentMethodActivity()
                        }
                        else -> showCustomSnackbar(
                            this@TransactionResultActivity,
                            binding.root,
                            body.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionResultActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                setUpdate(false)
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, closeListener)
            }

        })
    }

    fun resetShipping() {
        // Nothing is cleared or redrawn when no shipping is selected. listShipping must already be
        // non-null here.
        if (listShipping!!.size > 0) {
            listShipping = ArrayList()
            // Every shop loses its shipping choice, so isReady fails until each shop is picked
            // again.
            for (item in adapter.adapterItems) {
                item.shippingData = null
            }
            fastAdapter.notifyAdapterDataSetChanged()
        }
    }

    /**
     * Checks run in order: address, then each shop in adapter order. The snackbar shows only the
     * last failing message, and the shop loop stops at the first failing shop.
     */
    fun isReady(): Boolean {
        var status = true
        var message = ""
        if (selectAddress == null) {
            status = false
            message = "Pilih Alamat pengiriman terlebih dahulu"
        }
        // A shop problem takes precedence over the missing address message
        for (item in adapter.adapterItems) {
            // A shop's shipping is checked before its dropshipper fields.
            if (item.shippingData == null) {
                status = false
                message = "Pilih Pengiriman Kios ${item.name}"
                break
            }
            if (item.isCheckDropshipper) {
                if (item.nameDropshipper == null) {
                    status = false
                    message = "Masukkan Nama Dropshipper Pengiriman di Kios ${item.name}"
                    break
                }
                if (item.nameDropshipper == null) {
                    status = false
                    message = "Masukkan Nomer Telepon Dropshipper Pengiriman di Kios ${item.name}"
                    break
                }
            }
        }

        if (!status) {
            showCustomSnackbar(this, binding.root, message, true, 10)
        }
        return status
    }

    fun resetVoucher() {
        // Does nothing when no voucher is selected. Otherwise the label, description and
        // valuePromo return to their "no promo" state, with valuePromo set to "0".
        if (selectVoucher != null) {
            selectVoucher = null
            binding.textVoucherName.text = "Pakai Promo"
            binding.textVoucherDesc.visibility = View.GONE
            binding.textVoucherDesc.text = ""
            valuePromo = "0"
        }
    }
}
