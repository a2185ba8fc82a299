package id.ixdanex.app.module.profile.product

import android.app.Activity
import android.content.Intent
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.model.RequestProductLog
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file holds part of UpdateProductNewActivity: the product update and product log requests,
// their response callbacks and the click handlers of their dialogs. Members used here but declared
// in other parts of the class:
// val binding: ActivityUpdateProductNewBinding
// val REQUEST_SHIPPING: Int
// fun activeProduct()
class UpdateProductNewActivity : BaseActivity() {
    var product: ResponseProduct? = null
    private var token: Token? = null
    private var isPartner = false
    var isAgent = false
    lateinit var service: APIHelper
    private var callbackReqUpdateProduct: Call<GeneralSchema>? = null
    private var callbackCreateProductLog: Call<GeneralSchema>? = null
    var harvestDateBefore: String? = null
    var harvestDate: String? = null
    lateinit var storeUser: Store
    var param: RequestProductSchema? = null

    fun updateProduct() {
        showLoading()
        // Retry re-runs the whole update, which picks the endpoint again and re-sends the current
        // param.
        val listener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            updateProduct()
        }
        val listener2: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        // Partners and everyone else use different endpoints with the same request body.
        if (isPartner) {
            callbackReqUpdateProduct = service.updateProductPartner("bearer " + token!!.data, param!!)
        } else {
            callbackReqUpdateProduct = service.updateProduct("bearer " + token!!.data, param!!)
        }
        callbackReqUpdateProduct?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // This runs first on every response, before any alert or snackbar is shown.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val message = response.body()
                    // A 2xx reply can still carry a failing statusCode in its body. In that case
                    // the server's message is shown and nothing else happens. The body and its
                    // message are both assumed non-null.
                    if (message!!.statusCode != 200) {
                        val msg: String = message.message!!
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, msg, true, 10)
                    } else {
                        // An unchanged harvest date counts as no change, so it is cleared here and
                        // no product log is created for it.
                        if (harvestDate == harvestDateBefore) {
                            harvestDate = null
                        }
                        // With no harvest-date change, the next step depends on the product type
                        // and store type. Type 2 always gets the success alert. Stores without a
                        // type, with type id 1 or below, or agents also get the alert. Every other
                        // store goes on to activeProduct().
                        if (Util.isTextEmpty(harvestDate)) {
                            if (param!!.product_type_id != null && param!!.product_type_id == 2) {
                                val msg: String? = message.message

                                showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                                    checkDialogDismissable(dialog)
                                    // Store type 3 goes on to choose shipping for the existing
                                    // product (isNew false). Every other store returns RESULT_OK
                                    // with isFinish so the caller can close too.
                                    if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                        val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                        intent.putExtra("slug_product", product!!.slug)
                                        intent.putExtra("isNew", false)
                                        startActivityForResult(intent, REQUEST_SHIPPING)
                                    } else {
                                        val returnIntent = Intent()
                                        returnIntent.putExtra("isFinish", true)
                                        setResult(Activity.RESULT_OK, returnIntent)
                                        finish()
                                    }
                                })
                            } else if (storeUser!!.store_type == null || storeUser!!.store_type!!.id!! <= 1 || isAgent) {
                                val msg: String? = message.message

                                showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                                    checkDialogDismissable(dialog)
                                    if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                        val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                        intent.putExtra("slug_product", product!!.slug)
                                        intent.putExtra("isNew", false)
                                        startActivityForResult(intent, REQUEST_SHIPPING)
                                    } else {
                                        val returnIntent = Intent()
                                        returnIntent.putExtra("isFinish", true)
                                        setResult(Activity.RESULT_OK, returnIntent)
                                        finish()
                                    }
                                })
                            } else {
                                activeProduct()
                            }
                        } else {
                            // A new harvest date is logged only after the product update has
                            // succeeded. The ids come from the request that was just sent, and
                            // both must be non-null at this point.
                            createProductLog(param!!.product_type_id!!, param!!.id!!,
                                    harvestDate!!)
                        }
                    }
                } else {
                    // Non-2xx replies show the parsed error body instead.
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * The harvestDate parameter shadows the field of the same name. Retry therefore re-sends the
     * date captured at the first call.
     */
    fun createProductLog(productTypeId: Int, productId: Long, harvestDate: String) {
        showLoading()
        val listener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            createProductLog(productTypeId, productId, harvestDate)
        }
        val listener2: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        val requestProductLog = RequestProductLog()
        requestProductLog.product_id = productId
        requestProductLog.harvest_date = harvestDate
        this.callbackCreateProductLog = service.createProductLog("bearer " + token!!.data, requestProductLog)
        callbackCreateProductLog?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val message = response.body()
                    if (message!!.statusCode != 200) {
                        val msg: String = message.message!!
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, msg, true, 10)
                    } else if (productTypeId == 2) {
                        val msg: String? = message.message

                        showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                            checkDialogDismissable(dialog)
                            if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                intent.putExtra("slug_product", product!!.slug)
                                intent.putExtra("isNew", false)
                                startActivityForResult(intent, REQUEST_SHIPPING)
                            } else {
                                val returnIntent = Intent()
                                returnIntent.putExtra("isFinish", true)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            }
                        })
                    } else {
                        // This branch checks only the store type id. isAgent is not consulted
                        // here, unlike the matching branch in updateProduct.
                        if (storeUser!!.store_type != null && storeUser!!.store_type!!.id!! > 1) {
                            activeProduct()
                        } else {
                            val msg: String? = message.message

                            showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                                checkDialogDismissable(dialog)
                                if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                    val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                    intent.putExtra("slug_product", product!!.slug)
                                    intent.putExtra("isNew", false)
                                    startActivityForResult(intent, REQUEST_SHIPPING)
                                } else {
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("isFinish", true)
                                    setResult(Activity.RESULT_OK, returnIntent)
                                    finish()
                                }
                            })
                        }
                    }
                } else {
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

}
