package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for editing one of the user's products. It loads the product by slug, picks supplier
 * addresses and sets the product's active status.
 */
class UpdateProductNewActivity : BaseActivity() {

    // Data Models
    var product: ResponseProduct? = null
    private var token: Token? = null
    /**
     * This must be initialised before a successful status update, because the success alert reads
     * it.
     */
    lateinit var storeUser: Store
    private var param: RequestProductSchema? = null

    // API Callbacks
    private var callbackGetProduct: Call<ResponseGetProductSchema>? = null
    private var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    private var callbackUpdateActiveProduct: Call<GeneralSchema>? = null

    // Intent Data
    var slug: String? = null

    // ==================== Address Management ====================

    /**
     * Get supplier addresses from API
     */
    fun getSupplierAddress(supplierId: Long, supplier: ResponseSupplier, bottomDialog: BottomSheetDialog) {
        // Rows are cleared before the request, so addresses from an earlier supplier never mix
        // with this one's.
        adapterSupplierAddress.clear()
        callbackGetSupplierAddress = service.getListSupplierAddress(
            "bearer " + token!!.data,
            supplierId
        )
        callbackGetSupplierAddress!!.enqueue(object : Callback<ResponseGetSupplierListAddressSchema> {
            override fun onResponse(
                call: Call<ResponseGetSupplierListAddressSchema>,
                response: Response<ResponseGetSupplierListAddressSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (data.data != null) {
                            for (x in data.data!!) {
                                val datas = AdapterSupplierAddress(this@UpdateProductNewActivity)
                                datas.id = x.id
                                datas.label = x.name
                                // Each present part is appended after the street with ", ". For
                                // example, street "Jl. A" and district "B" give "Jl. A, B".
                                var detail = x.street
                                if (x.district != null) {
                                    detail += ", " + x.district?.name
                                }
                                if (x.regency != null) {
                                    detail += ", " + x.regency?.name
                                }
                                if (x.province != null) {
                                    detail += ", " + x.province?.name
                                }
                                datas.detail = detail
                                datas.addressData = x
                                adapterSupplierAddress.add(datas)
                            }

                            // The supplier sheet closes only when the list is non-null. An empty
                            // list still opens the address dialog, with no rows.
                            bottomDialog.dismiss()
                            showDialogSupplierAddress(supplier)
                        }
                    }
                }
            }

            // On failure nothing is shown and the supplier sheet stays open.
            override fun onFailure(call: Call<ResponseGetSupplierListAddressSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Fetch product details from API
     */
    private fun getDetailProduct() {
        showLoading()

        // Retry calls the whole method again, so it shows the loading dialog again and makes a new
        // call.
        val btnRetryClick = View.OnClickListener {
            checkDialogDismissable(dialog)
            getDetailProduct()
        }

        val btnCloseClick = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // token and slug must be set before this runs. Both are force-unwrapped.
        callbackGetProduct = service.getDetailMyProduct("Bearer " + token!!.data!!, slug!!)
        callbackGetProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(
                call: Call<ResponseGetProductSchema>,
                response: Response<ResponseGetProductSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        // The product is stored before initUI so the UI reads the loaded data.
                        setProduct(data.data)
                        initUI()
                    } else {
                        // The message is concatenated into a string, so a null message does not
                        // throw here.
                        showAlert(getString(R.string.text_warning), "" + data.message) {
                            checkDialogDismissable(dialog)
                        }
                    }
                } else {
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnRetryClick, btnCloseClick)
            }
        })
    }

    /**
     * Update the product's active status, chosen from its stock
     */
    fun activeProduct() {
        showLoading()

        val btnRetryClick = View.OnClickListener {
            checkDialogDismissable(dialog)
            activeProduct()
        }

        val btnCloseClick = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val requestSchema = RequestProductSchema()
        // param must already hold a non-null id, or this throws before any request is sent.
        requestSchema.id = param!!.id!!
        // Only a stock exactly equal to "0" selects status 2. Any other value, null included,
        // selects 1.
        requestSchema.status_id = if (param!!.stock.equals("0")) 2 else 1

        callbackUpdateActiveProduct = service.updateActiveProduct(
            "bearer " + token!!.data,
            requestSchema
        )
        callbackUpdateActiveProduct!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        showAlert(getString(R.string.text_success), "" + data.message) {
                            checkDialogDismissable(dialog)

                            // Store type 3 goes on to choose shipping for the product
                            val isSupplier = (storeUser!!.store_type != null &&
                                    storeUser!!.store_type!!.id != null &&
                                    storeUser!!.store_type!!.id!! == 3)

                            if (isSupplier) {
                                val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java).apply {
                                    // product must be loaded by now. Its slug is force-unwrapped.
                                    putExtra("slug_product", product!!.slug)
                                    putExtra("isNew", false)
                                }
                                startActivityForResult(intent, REQUEST_SHIPPING)
                            } else {
                                val intent = Intent().apply {
                                    // The caller gets RESULT_OK with isFinish set to true and this
                                    // screen closes.
                                    putExtra("isFinish", true)
                                }
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    } else {
                        // This throws if a non-200 body has no message.
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnRetryClick, btnCloseClick)
            }
        })
    }

}
