package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.RequestProductLog
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateProductNewActivity : BaseActivity() {
    private var callbackCreateProduct: Call<GeneralSchema>? = null
    private var callbackCreateProductLog: Call<GeneralSchema>? = null
    private var callbackGetListTraceability: Call<TraceabilitySchema>? = null
    private var farmer_id = -1L
    var harvestDate: String? = null
    var isLoadingTraceability = false
    private var user_traceability_id = -1L
    private var isPartner = false
    private var isPartnerAgent = false

    var isOpenMyProduct = false
    private var token : Token? = null

    private var param: RequestProductSchema? = null

    lateinit var service : APIHelper

    /**
     * Reloads the production-detail choices for the current farmer_id. The previous selection is
     * cleared first so an id from an earlier list is never submitted against a new one.
     */
    fun getListTraceability() {
        isLoadingTraceability = true
        user_traceability_id = -1
        binding.selectDetailProduction.text = "Pilih Rincian Produksi"
        binding.selectDetailProduction.setTextColor(resources.getColor(R.color.grey5))
        adapterDetailProduction.clear()

        // Requests page 0 with size 1000 only, so entries past the first 1000 never reach the
        // spinner.
        callbackGetListTraceability = service.getTraceabilityByFarmer(
            "bearer " + token!!.data,
            farmer_id, 0, 1000
        )
        callbackGetListTraceability!!.enqueue(object : Callback<TraceabilitySchema>{
            override fun onResponse(
                call: Call<TraceabilitySchema>,
                response: Response<TraceabilitySchema>
            ) {
                checkDialogDismissable(dialog)
                isLoadingTraceability = false
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {

                        if (body.data != null) {
                            if (body.data!!.result != null) {
                                for (data in body.data!!.result!!) {
                                    val category = AdapterSpinnerCustom(this@CreateProductNewActivity)
                                    // The id is narrowed to Int for the spinner item, so ids above
                                    // Int.MAX_VALUE would not keep their value.
                                    category.id = data.id!!.toInt()
                                    category.title = data.name
                                    adapterDetailProduction.add(arrayOf(category))
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Only the loading flag is reset here. The list stays empty and the placeholder text
            // stays shown.
            override fun onFailure(call: Call<TraceabilitySchema>, t: Throwable) {
                isLoadingTraceability = false
            }

        })
    }

    fun createProduct() {
        showLoading()

        // Retry repeats the whole create request with the same param.
        val reloadDataCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            createProduct()
        }

        val listenerOkCallback = View.OnClickListener {
            checkDialogDismissable(dialog)

        }
        // isPartnerAgent is checked before isPartner, so if both are set the partner-agent
        // endpoint is used. token and param must be non-null before this runs.
        if (isPartnerAgent){
            callbackCreateProduct = service.createProductPartnerAgent("bearer " + token!!.data, param!!)
        } else if (isPartner) {
            callbackCreateProduct = service.createProductPartner("bearer " + token!!.data, param!!)
        } else {
            callbackCreateProduct = service.createProduct("bearer " + token!!.data, param!!)
        }
        callbackCreateProduct?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {

                        // Analytics events are sent only in production builds.
                        if (Constants.IS_PRODUCTION) {

                            Util.sendDataToFirebase(this@CreateProductNewActivity,  Bundle(), "create_product")

                            Util.sendDataToEventLog(this@CreateProductNewActivity,  Bundle(), "create_product")

                        }


                        // body.data must hold a numeric id. It is parsed before the harvest-date
                        // branch, so both paths depend on it.
                        val productid = body.data!!.toLong()



                        // With no harvest date the flow ends here. Otherwise the product already
                        // exists and a second request records the harvest log, and the success
                        // alert comes from createProductLog instead.
                        if (Util.isTextEmpty(harvestDate)) {


                            showAlert(getString(R.string.text_success), "" + body.message, View.OnClickListener {
                                checkDialogDismissable(dialog)
                                // A store type id of 3 routes to shipping setup. That branch skips
                                // finish() so this activity can receive the REQUEST_SHIPPING
                                // result.
                                var isShipping = (storeUser?.store_type != null && (storeUser?.store_type)!!.id != null && (storeUser?.store_type)!!.id!! == 3)
                                if (isShipping) {
                                    val intent = Intent(this@CreateProductNewActivity, ChooseShippingProductActivity::class.java)

                                    intent.putExtra("slug_product", body?.data)
                                    startActivityForResult(intent, REQUEST_SHIPPING)

                                } else {
                                    if (isOpenMyProduct) {
                                        val intent = Intent(this@CreateProductNewActivity, MyProductStoreActivity::class.java)
                                        startActivity(intent)
                                    } else {

                                        // Returns to the caller with isFinish set so it can close
                                        // or refresh. With isOpenMyProduct, the product list is
                                        // opened instead and no result is set.
                                        val intent = Intent()
                                        intent.putExtra("isFinish", true)
                                        intent.putExtra("slug_product", body?.data)// product id value
                                        setResult(RESULT_OK, intent)

                                    }

                                    finish()
                                }

                            })

                        } else {

                            createProductLog(productid, harvestDate!!)
                        }


                    } else {
                        showCustomSnackbar(this@CreateProductNewActivity, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadDataCallback, listenerOkCallback)
            }

        })
    }


    /**
     * Runs only after the product was created. Its retry resends the log for the same productId
     * and never recreates the product.
     */
    fun createProductLog(productId : Long , harvestDate : String) {
        showLoading()

        val reloadDataCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            createProductLog(productId,harvestDate)
        }

        val listenerOkCallback = View.OnClickListener {
            checkDialogDismissable(dialog)

        }

        // product_id ties the log to the product created just before. harvest_date is sent as the
        // same string held in harvestDate.
        val requestProductLog  = RequestProductLog()


        requestProductLog.product_id = productId
        requestProductLog.harvest_date = harvestDate



        callbackCreateProductLog = service.createProductLog(
            "bearer " + token!!.data,
            requestProductLog!!
        )
        callbackCreateProductLog?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {

                        // This repeats the post-create navigation in createProduct, so changes to
                        // the routing must be made in both places.
                        showAlert(getString(R.string.text_success), "" + body.message, View.OnClickListener {
                            checkDialogDismissable(dialog)
                                var isShipping = (storeUser?.store_type != null && (storeUser?.store_type)!!.id != null && (storeUser?.store_type)!!.id!! == 3)
                                if (isShipping) {
                                    val intent = Intent(this@CreateProductNewActivity, ChooseShippingProductActivity::class.java)

                                    intent.putExtra("slug_product", body?.data)
                                    startActivityForResult(intent, REQUEST_SHIPPING)

                                } else {
                                    if (isOpenMyProduct) {
                                        val intent = Intent(this@CreateProductNewActivity, MyProductStoreActivity::class.java)
                                        startActivity(intent)
                                    } else {

                                        val intent = Intent()
                                        intent.putExtra("isFinish", true)
                                        intent.putExtra("slug_product", body?.data)
                                        setResult(RESULT_OK, intent)

                                    }

                                    finish()
                                }

                        })
                    } else {
                        showCustomSnackbar(this@CreateProductNewActivity, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // A failure here leaves the product created without its harvest log until the retry
            // succeeds.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadDataCallback, listenerOkCallback)
            }

        })
    }



}
