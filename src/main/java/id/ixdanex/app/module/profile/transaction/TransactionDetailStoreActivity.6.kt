package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailStoreBinding

    private var token: Token? = null

    var idTransaction: String? = null
    var transactionDetail: ResponseTransaction? = null

    var isWaiting = true

    private var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    private var callbackConfirmTransaction: Call<GeneralSchema>? = null

    /**
     * Loads the transaction, then either shows it here or forwards it to the quality management
     * screen.
     */
    fun getTransactionDetail() {
        showProgress()

        // Set before the request and cleared on any response, success or error.
        isWaiting = true
        // Retry closes the dialog and repeats the whole fetch, including the loading state.
        val retryUpdate = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionDetail()
        }
        val retryClose = View.OnClickListener { checkDialogDismissable(dialog) }

        // token and idTransaction must be set before this runs; either being null throws.
        callbackGetTransaction = getService().getDetailTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema> {
            override fun onResponse(call: Call<ResponseGetTransactionDetailSchema>, response: Response<ResponseGetTransactionDetailSchema>) {
                isWaiting = false
                if (response.isSuccessful) {
                    // The body carries its own status code, so an HTTP success can still be
                    // rejected and its message shown.
                    if (response.body()!!.statusCode == 200) {
                        transactionDetail = response.body()!!.data!!

                        var isQuality = false
                        // Stops at the first quality item; a null item list throws.
                        for (item in transactionDetail?.items!!) {
                            val product = item.product
                            if (product != null && product.product_type_id != null && product.product_type_id == 3) {
                                isQuality = true
                                break
                            }
                        }

                        if (!isQuality) {
                            // NO ITEM IS QUALITY MANAGEMENT
                            initUI()

                            getTransactionHistoryStatus()

                            // Tracking is only fetched while the status id is 11 or 12; every
                            // branch that starts no tracking call clears isWaiting itself.
                            if (transactionDetail!!.status!!.id == 11 || transactionDetail!!.status!!.id == 12) {
                                // ABLE TO CHANGE THE STATUS
                                if (transactionDetail!!.shipping!!.shipping_id == 3) {
                                    // SICEPAT
                                    getTrackingSicepat()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 5) {
                                    // JNE
                                    getTrackingJNE()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 7) {
                                    // INDAH
                                    if (transactionDetail!!.shipping!!.shipping_packet_id == 29 || transactionDetail!!.shipping!!.shipping_packet_id == 30) {
                                        // Packets 29 and 30 of shipping 7 have no tracking call,
                                        // so the wait ends here.
                                        isWaiting = false
                                    } else {
                                        getTrackingIndah()
                                    }
                                } else if (transactionDetail!!.shipping!!.shipping_id == 8) {
                                    // ANTER AJA
                                    getTrackingAnterAja()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 9) {
                                    // PAXEL
                                    getTrackingPaxel()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 10) {
                                    // LION
                                    getTrackingLionParcel()
                                } else {
                                    isWaiting = false
                                }
                            } else {
                                // UNABLE TO CHANGE THE STATUS
                                isWaiting = false
                            }
                        } else {
                            // Any single item with product type 3 hands the whole transaction to
                            // the quality management screen and closes this one, so initUI and
                            // tracking never run here for it.
                            val intent = Intent(this@TransactionDetailStoreActivity, TransactionDetailStoreQualityManagementActivity::class.java)
                            intent.putExtra("transaction", transactionDetail)
                            startActivity(intent)
                            finish()
                        }

                    } else {
                        showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()!!.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTransactionDetailSchema>, t: Throwable) {
                handleLoadFailure(t, retryUpdate, retryClose)
            }
        })
    }

    /**
     * Confirms the transaction on the server and, on success, logs the purchase and reloads the
     * detail.
     */
    fun confirmTransaction() {
        showLoading()

        val retryUpdate = View.OnClickListener {
            checkDialogDismissable(dialog)
            confirmTransaction()
        }
        val retryClose = View.OnClickListener { checkDialogDismissable(dialog) }

        val requestTransactionParam = RequestTransactionParam()
        // idTransaction must be numeric text; anything else makes toInt throw
        // NumberFormatException.
        requestTransactionParam.setTransaction_id(idTransaction!!.toInt())

        callbackConfirmTransaction = getService().confirmTransaction("bearer " + token!!.data, requestTransactionParam)
        callbackConfirmTransaction!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Dismisses the loading dialog before any alert, snackbar or retry prompt appears.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    if (response.body()!!.statusCode == 200) {

                        // Analytics events are sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val firebaseParam = Bundle()
                            firebaseParam.putString(FirebaseAnalytics.Param.ITEM_ID, idTransaction!!)
                            Util.sendDataToFirebase(this@TransactionDetailStoreActivity, firebaseParam, "accept_transaction")

                            var productID = ""

                            // Relies on transactionDetail from an earlier getTransactionDetail; a
                            // confirm before the detail loads throws here.
                            for (item in transactionDetail!!.items!!) {
                                // Product Facebook
                                productID += "{id:" + item.id!! + ",quantity:" + item.quantity!!.toLong() + "}"
                            }

                            val parameters = Bundle()
                            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "['$productID']")
                            Util.sendDataToEventLog(this@TransactionDetailStoreActivity, parameters, AppEventsConstants.EVENT_NAME_PURCHASED)
                        }

                        // Reloads the detail after the user closes the alert so the screen shows
                        // the confirmed status.
                        showAlert(getString(R.string.text_success), response.body()!!.message!!) {
                            checkDialogDismissable(dialog)
                            getTransactionDetail()
                        }
                    } else {
                        showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()!!.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryUpdate, retryClose)
            }
        })
    }
}
