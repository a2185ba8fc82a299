package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailUserActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailUserBinding

    private var idTransaction: String? = null

    private var loginUser: User? = null
    private var token: Token? = null
    private var transaction: ResponseTransaction? = null
    private var fileDownloader: FileDownloader? = null

    // Handle API call hook
    private var callbackGetInvoiceTransaction: Call<GeneralSchema?>? = null
    private var callbackReqCreateMessageStore: Call<GeneralSchema>? = null
    private var callbackAddCartMany: Call<GeneralSchema>? = null
    private var callbackGetTrackingSicepat: Call<ResponseTrackingSicepatSchema>? = null

    fun getInvoiceTransaction() {
        showLoading()

        // Retry dismisses the error dialog and reruns the whole method, which builds a fresh Call,
        // because a Retrofit Call cannot be enqueued twice.
        val onBtnRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getInvoiceTransaction()
        }
        val onBtnCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        // token and idTransaction must be set before this runs, because !! throws otherwise.
        callbackGetInvoiceTransaction = service.getInvoiceTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetInvoiceTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog is dismissed first so it closes on every response branch.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    // A successful HTTP response can still carry an error, so only a body
                    // statusCode of exactly 200 counts as success. A null code counts as an error.
                    if (res.statusCode == null || res.statusCode != 200) {
                        // Error and failure code goes here //
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, res.message!!, true, 10)
                    } else {
                        val base64 = response.body()!!.data!!
                        // The file name comes only from the transaction code, so each transaction
                        // has one cached invoice PDF. transaction must still be set when the
                        // response arrives.
                        val fileName = "INVOICE-" + transaction!!.code
                        val location = Constants.LOCATION_INVOICE

                        // An existing invoice file is opened as is, and the freshly downloaded
                        // base64 is discarded. Only a missing file is written from the response.
                        if (!fileDownloader!!.isFileExists(fileName, location, "pdf")) {
                            fileDownloader!!.saveFile(base64)
                        } else {
                            fileDownloader!!.viewDoc(fileName, location, "pdf")
                        }
                    }
                } else {
                    // Error and failure code goes here //
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onBtnRetry, onBtnCancel)
            }
        })
    }

    fun createMessageStore() {
        showLoading()

        val onBtnRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            createMessageStore()
        }
        val onBtnCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        val message = MessageMarketplace()
        message.store_id = transaction!!.store!!.id
        message.user_id = loginUser!!.id
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer " + token!!.data, message)
        callbackReqCreateMessageStore?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode == null || res.statusCode != 200) {
                        // Error and failure code goes here //
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + res.message, true, 10)
                    } else {
                        // data must be a decimal integer string, because parseInt throws
                        // NumberFormatException on anything else, including an empty value.
                        val idMessage = Integer.parseInt(response.body()!!.data!!)
                        val i = Intent(this@TransactionDetailUserActivity, DetailChatMarketplaceActivity::class.java)
                        i.putExtra("isStore", false)
                        i.putExtra("idChat", idMessage)
                        // The cast throws ClassCastException if the transaction instance is not
                        // Serializable.
                        i.putExtra("selectedTransaction", transaction!! as Serializable)
                        startActivity(i)
                    }
                } else {
                    // Error and failure code goes here //
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onBtnRetry, onBtnCancel)
            }
        })
    }

    fun buyAgain(params: ArrayList<RequestCart>) {
        showLoading()

        val onBtnRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            buyAgain(params)
        }
        val onBtnCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        callbackAddCartMany = service.addProductCartMany("bearer " + token!!.data, params)
        callbackAddCartMany?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode == null || res.statusCode != 200) {
                        // Error and failure code goes here //
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, res.message!!, true, 10)
                    } else {
                        // Firebase Analytics
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailUserActivity, bundle, "add_to_cart")
                        }

                        // Show successful dialog
                        showPrompt(getString(R.string.text_success), "Produk telah ditambahkan ke keranjang. Apakah kamu ingin ke halaman keranjang?") {
                            checkDialogDismissable(dialog)
                            // Navigation to the cart is skipped while the waiting flag is set.
                            // getTrackingSicepat clears that flag on both outcomes.
                            if (!statusWaiting()) {
                                // Go to cart page
                                val intent = Intent(this@TransactionDetailUserActivity, CartActivity::class.java)
                                startActivity(intent)
                                // finish() takes this detail screen off the back stack, so Back
                                // from the cart does not return here.
                                finish()
                            }
                        }
                    }
                } else {
                    // Error and failure code goes here //
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onBtnRetry, onBtnCancel)
            }
        })
    }

    /**
     * No loading dialog is shown here, unlike the other requests. Progress is tracked only through
     * the waiting flag.
     */
    fun getTrackingSicepat() {
        callbackGetTrackingSicepat = service.getShippingTrackSicepat("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingSicepat!!.enqueue(object : Callback<ResponseTrackingSicepatSchema> {
            override fun onResponse(call: Call<ResponseTrackingSicepatSchema>, response: Response<ResponseTrackingSicepatSchema>) {
                // The tracking body is ignored. Both callbacks clear the waiting flag so it never
                // stays set after the call ends.
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingSicepatSchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }
}
