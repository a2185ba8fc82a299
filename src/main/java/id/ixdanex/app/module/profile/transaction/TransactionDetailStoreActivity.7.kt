package id.ixdanex.app.module.profile.transaction

import android.os.Bundle
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.RequestTransactionQRValidate
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Store-side transaction detail screen. Each action shows loading, enqueues one Retrofit call and
 * dismisses the dialog on every outcome before showing a result.
 */
class TransactionDetailStoreActivity : BaseActivity() {
    lateinit var binding: ActivityTransactionDetailStoreBinding
    var idTransaction: String? = null
    var transactionDetail: ResponseTransaction? = null
    private var token: Token? = null
    /**
     * Each field keeps only the latest call for its action and is overwritten on every invocation.
     * The reject request is stored here.
     */
    private var callbackConfirmTransaction: Call<GeneralSchema?>? = null
    private var callbackValidateQRTransaction: Call<GeneralSchema?>? = null
    private var callbackGetInvoiceTransaction: Call<GeneralSchema?>? = null
    var fileDownloader: FileDownloader? = null

    fun rejectTransaction() {
        showLoading()
        // Retry calls the whole method again, so it shows a new loading dialog and enqueues a
        // fresh call.
        val onclickRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                rejectTransaction()
            }
        }
        val onClickError: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }
        val type = RequestTransactionParam()
        // idTransaction must be set and numeric. toInt() throws NumberFormatException otherwise,
        // while the invoice request sends the same id as a string.
        type.transaction_id = idTransaction!!.toInt()

        // token must be loaded before any action runs, or the !! throws before the request is
        // built.
        callbackConfirmTransaction = service.rejectTransaction("bearer " + token!!.data, type)
        callbackConfirmTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The loading dialog is dismissed first so the snackbar or alert that follows is
                // not left behind it.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()
                    // An HTTP 2xx still counts as failure unless the body's statusCode is exactly
                    // 200, and a null statusCode is treated as failure. The body and its message
                    // must be non-null.
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(
                            this@TransactionDetailStoreActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        // The analytics event is sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", idTransaction!!)
                            Util.sendDataToFirebase(
                                this@TransactionDetailStoreActivity,
                                bundle,
                                "reject_transaction"
                            )
                        }
                        // The detail is reloaded only after the user closes the success alert, so
                        // the screen then shows the rejected state.
                        showAlert(getString(id.ixdanex.app.R.string.text_success), res.message!!,
                            View.OnClickListener { v ->
                                checkDialogDismissable(this@TransactionDetailStoreActivity.dialog)
                                getTransactionDetail()
                            })
                    }
                } else {
                    // A non-2xx response relies on Util.parseError returning a message. A null
                    // result throws here.
                    showCustomSnackbar(
                        this@TransactionDetailStoreActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            // Transport or parsing errors land here, and handleLoadFailure is given both the retry
            // and the close actions.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onclickRetry, onClickError)
            }
        })
    }


    //region Validate QR
    fun validateTransactionQR(param: RequestTransactionQRValidate) {
        showLoading()
        val onclickRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                validateTransactionQR(param)
            }
        }
        val onClickError: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }

        callbackValidateQRTransaction =
            service.validateQRCodeTransaction("bearer " + token!!.data, param)
        callbackValidateQRTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(
                            this@TransactionDetailStoreActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        // A valid QR reloads the detail straight away, with no success alert.
                        getTransactionDetail()
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionDetailStoreActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onclickRetry, onClickError)
            }
        })
    }
    //endregion

    //region Invoice
    fun getInvoiceTransaction() {
        showLoading()
        val onclickRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                getInvoiceTransaction()
            }
        }
        val onClickError: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }

        callbackGetInvoiceTransaction =
            service.getInvoiceTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetInvoiceTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(
                            this@TransactionDetailStoreActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        // For the invoice, data carries the PDF as a base64 string.
                        val base64Pdf = response.body()!!.data!!
                        // This needs transactionDetail to be loaded already. For example, code
                        // "TRX1" gives "INVOICE-TRX1".
                        val docName =
                            "INVOICE-" + transactionDetail!!.code
                        val location = Constants.LOCATION_INVOICE
                        // The request is always made. If a PDF with this name already exists in
                        // the location, that file is opened and the newly fetched data is not
                        // written.
                        if (!fileDownloader!!.isFileExists(
                                docName,
                                location,
                                "pdf"
                            )
                        ) {
                            fileDownloader!!.saveFile(base64Pdf)
                        } else {
                            fileDownloader!!.viewDoc(docName, location, "pdf")
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionDetailStoreActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onclickRetry, onClickError)
            }
        })
    }
    //endregion

}
