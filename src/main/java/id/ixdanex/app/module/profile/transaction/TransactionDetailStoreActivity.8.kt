package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.net.Uri
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Requests shipping labels and courier tracking for a store transaction, and handles their results.
class TransactionDetailStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailStoreBinding

    private var transactionDetail: ResponseTransaction? = null
    private var fileDownloader: FileDownloader? = null

    private var idTransaction: String? = null
    private var token: Token? = null
    private var label: String = ""

    /**
     * Each request stores its Call in the matching field, and a repeated request overwrites the
     * previous reference.
     */
    private var callbackGetShippingLabel: Call<GeneralSchema>? = null
    private var callbackGetShippingLabelLionParcel: Call<GeneralSchema>? = null
    private var callbackGetTrackingSicepat: Call<ResponseTrackingSicepatSchema>? = null
    private var callbackGetTrackingJNE: Call<ResponseTrackingJNESchema>? = null
    private var callbackGetTrackingIndah: Call<ResponseTrackingIndahSchema>? = null
    private var callbackGetTrackingAnterAja: Call<ResponseTrackingAnterAjaSchema>? = null

    fun getShippingLabel() {
        showLoading()
        // Retry dismisses the dialog and runs the whole method again. That shows the loading
        // dialog again and replaces the stored Call.
        val tryAgainListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getShippingLabel()
        }

        val cancelListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // The token and idTransaction must be set before this call. transactionDetail and
        // fileDownloader must also be set, because the success branch asserts both.
        callbackGetShippingLabel = service.getShippingLabel("bearer " + token!!.data, idTransaction!!, "")
        callbackGetShippingLabel!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is dismissed before every outcome, so a snackbar or the
                // failure handling never appears behind it.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // Statuses other than 200 in a successful HTTP response show the server's
                    // message. HTTP errors go to the else branch below.
                    when (response.body()!!.statusCode) {
                        200 -> {
                            val data = response.body()?.data!!
                            // The file name depends on the label and the transaction code, so each
                            // transaction gets its own file. For example, label "A1" and code
                            // "T100" give "LABEL-A1-T100".
                            val fileName = "LABEL-${label}-${transactionDetail!!.code}"
                            val location = Constants.LOCATION_SHIPPING_LABEL
                            // The label is only saved when no PDF with this name exists under
                            // Constants.LOCATION_SHIPPING_LABEL. Otherwise the stored copy is
                            // opened and the response data is not used.
                            if (!fileDownloader!!.isFileExists(fileName, location, "pdf"))
                                fileDownloader!!.saveFile(data)
                            else
                                fileDownloader!!.viewDoc(fileName, location, "pdf")
                        }

                        else -> {
                            showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()?.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainListener, cancelListener)
            }
        })
    }

    fun getShippingLabelLionParcel() {
        showLoading()
        val tryAgainListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getShippingLabelLionParcel()
        }

        val cancelListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // The token and the shipping resi must both be set before this call, or the non-null
        // assertions throw before any request is made.
        callbackGetShippingLabelLionParcel = service.getShippingLabelLionParcel("bearer " + token!!.data, transactionDetail?.shipping?.resi!!)
        callbackGetShippingLabelLionParcel!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    when (response.body()!!.statusCode) {
                        200 -> {
                            val urlPdf = response.body()?.data!!
                            try {
                                val uri = Uri.parse(urlPdf)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                                // This screen is only closed once the viewer intent has started.
                                // If startActivity throws, for example because no app handles the
                                // URI, the catch shows a snackbar and the screen stays open.
                                finish()
                            } catch (e: Exception) {
                                showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                            }
                        }

                        else -> {
                            showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()?.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainListener, cancelListener)
            }
        })
    }

    fun getTrackingSicepat() {
        // The tracking result is not read here. Success and failure both only clear the waiting
        // state. The token and idTransaction must be set before calling.
        callbackGetTrackingSicepat = service.getShippingTrackSicepat("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingSicepat!!.enqueue(object : Callback<ResponseTrackingSicepatSchema> {
            override fun onResponse(call: Call<ResponseTrackingSicepatSchema>, response: Response<ResponseTrackingSicepatSchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingSicepatSchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }

    fun getTrackingJNE() {
        callbackGetTrackingJNE = service.getShippingTrackJNE("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingJNE!!.enqueue(object : Callback<ResponseTrackingJNESchema> {
            override fun onResponse(call: Call<ResponseTrackingJNESchema>, response: Response<ResponseTrackingJNESchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingJNESchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }

    fun getTrackingIndah() {
        callbackGetTrackingIndah = service.getShippingTrackIndah("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingIndah!!.enqueue(object : Callback<ResponseTrackingIndahSchema> {
            override fun onResponse(call: Call<ResponseTrackingIndahSchema>, response: Response<ResponseTrackingIndahSchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingIndahSchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }

    fun getTrackingAnterAja() {
        callbackGetTrackingAnterAja = service.getShippingTrackAnterAja("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingAnterAja!!.enqueue(object : Callback<ResponseTrackingAnterAjaSchema> {
            override fun onResponse(call: Call<ResponseTrackingAnterAjaSchema>, response: Response<ResponseTrackingAnterAjaSchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingAnterAjaSchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }

}
