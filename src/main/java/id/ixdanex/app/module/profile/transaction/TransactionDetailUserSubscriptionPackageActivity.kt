/*
 * Shows one subscription-package transaction that arrives as a serialized intent extra, and can
 * fetch it again from the server by its payment id. initConfig reads the extra and its ids, and
 * initUI then fills the views and wires listeners through setListener. Later resumes,
 * swipe-to-refresh and a matching activity result all go through getTransactionDetail, which
 * replaces the held transaction with the first item returned and runs initUI again. The contact
 * button asks the server to create a chat with the transaction's store and opens it. Both network
 * calls are kept in fields so that onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserSubscriptionPackageBinding
import id.ixdanex.app.model.ResponsePaymentMethodFee
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailUserSubscriptionPackageActivity : BaseActivity() {
    lateinit var service: APIHelper
    lateinit var binding: ActivityTransactionDetailUserSubscriptionPackageBinding
    var token: Token? = null
    /**
     * Reassigned on every fetch, so only the most recent detail request can be cancelled from
     * onDestroy.
     */
    var callbackGetTransaction: Call<ResponseGetListTransactionSchema>? = null
    var transaction: ResponseTransaction? = null
    /**
     * Copied from the intent transaction in initConfig and used as the key for every fetch;
     * refetched data does not update it.
     */
    var paymentId: String? = null
    var idTransaction: String? = null
    /**
     * Request code checked in onActivityResult, where it is combined with RESULT_OK and an
     * isFinish extra before a fetch starts.
     */
    var REFRESH = 123
    var loginUser: User? = null
    /**
     * Starts true so that the resume right after onCreate does not fetch data that initConfig has
     * already shown.
     */
    var isFirst: Boolean = true
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailUserSubscriptionPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the fetch because initConfig already drew the screen from the
        // intent extra. isFirst is cleared on that first resume and after a 200 response in getTransactionDetail.
        if (!isFirst) getTransactionDetail() else isFirst = false
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Cancels whichever requests may still be pending, one of each kind, before the activity
        // goes away.
        callbackGetTransaction?.cancel()
        callbackReqCreateMessageStore?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! makes a null helper fail here at startup rather than at the first request.
        service = Util.getAPIHelper(this)!!
        // Without the extra the activity finishes and initUI is never reached, so no view is
        // filled and no listener is set.
        if (intent.getSerializableExtra("transaction") == null) {
            finish()
        } else {
            transaction =
                intent.getSerializableExtra("transaction") as ResponseTransaction
            paymentId = transaction?.payment_id
            // Throws if the passed transaction has no id, even though the extra itself was
            // present.
            idTransaction = transaction?.id!!.toString()
            binding.toolbar.title.text = "Detail Pesanan"
            token = IxdanexApplication.getInstance(this).token
            loginUser = IxdanexApplication.getInstance(this).loginUser
            initUI()
        }
    }

    override fun initUI() {
        binding.apply {
            transaction!!.apply {
                // Known status ids map to fixed labels, any other id shows the server's status
                // name (which must be non-null), and a missing status shows an empty string. For
                // example, id 4 shows "Diproses", while id 5 shows status.name.
                binding.status.text = if (status != null) {
                    when (status?.id) {
                        1 -> "Menunggu Konfirmasi"
                        4 -> "Diproses"
                        11 -> "Dikirim"
                        12 -> "Sampai Tujuan"
                        6 -> "Selesai"
                        7 -> "Dibatalkan"
                        else -> status!!.name!!
                    }
                } else ""
                date.text = Util.convertDate(
                    created_at,
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF15
                )
                noInvoice.text = code
                // Both payment and payment_method must be present, or the !! throws while the
                // screen is drawn.
                paymentMethod.text = payment!!.payment_method!!.name
                // Only type id 12 sets this label; any other type leaves typeProduct with whatever
                // text it already had, including text from an earlier draw.
                if (transaction_type_id != null) {
                    if (transaction_type_id == 12) typeProduct.text = "Pembaruan Paket"
                }
                totalPrice.text = "Rp " + Util.amountAdapterBig(value)

                //payment
                var paymentMethodFee : ResponsePaymentMethodFee? = null
                // Takes the first fee entry whose is_subscription is 1 and whose fee is non-null.
                // With entries [sub=0 fee 2000, sub=1 fee null, sub=1 fee 3000], the third one is
                // chosen.
                if (payment?.payment_method?.payment_method_fee != null && payment?.payment_method?.payment_method_fee!!.size > 0) {
                    for (i in payment?.payment_method?.payment_method_fee!!) {
                        if (i.is_subscription != null){
                            if (i.is_subscription == 1) {
                                if (i.fee != null){
                                    paymentMethodFee = i
                                    break
                                }
                            }
                        }
                    }
                }
                // When no entry matches, servicePrice keeps its previous text, so a redraw does
                // not clear a fee shown before.
                if (paymentMethodFee != null) servicePrice.text = "Rp " + Util.amountAdapterBig(paymentMethodFee!!.fee)

                //total tagihan

                totalPayment.text = "Rp " + Util.amountAdapterBig(payment?.billed)

                // showData reveals the content that showProgress hid. setListener runs on every
                // initUI, and each setter replaces the previous listener instead of adding
                // another.
                showData()
                setListener()
            }
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Reuses onResume's fetch branch; once the first resume has passed, isFirst is
                // false and this starts getTransactionDetail.
                onResume()
                // The spinner is cleared by this timer on its ticks and at its finish, not by the
                // fetch result, whether or not the request has completed.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * Hides the content and shows the progress bar; showData reverses both.
     */
    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.apply {
            toolbar.buttonBack.setOnClickListener { onBackPressed() }
            buttonContactCS.setOnClickListener {
                createMessageStore()
            }
        }

    }

    fun getTransactionDetail() {
        // Content stays hidden until a response arrives, and only a 200 response with at least one
        // item redraws it through initUI.
        showProgress()
        // Retry action for the failure dialog: it dismisses the dialog and starts the same fetch
        // again.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionDetail()
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // The header is "bearer " followed by the token data, so both token and paymentId must be
        // non-null here.
        callbackGetTransaction =
            service.getDetailTransactionPaymentSubscription("bearer " + token!!.data, paymentId!!)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetListTransactionSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionSchema?>?,
                response: Response<ResponseGetListTransactionSchema?>?
            ) {
                // Content comes back on any response, including errors, so the previous data stays
                // visible under the snackbar.
                showData()
                if (response!!.isSuccessful) {
                    val r = response.body()!!
                    // The body's own statusCode is checked after HTTP success; when it is not 200,
                    // the body's message is shown and must be non-null.
                    if (r.statusCode == 200) {
                        isFirst = false
                        if (r.data != null && r.data!!.size > 0) {
                            // Only the first item is used, and an empty or null list leaves the
                            // old transaction on screen.
                            transaction = r.data!![0]
                            initUI()
                        }
                    } else showCustomSnackbar(this@TransactionDetailUserSubscriptionPackageActivity,
                        binding.root,
                        r.message!!,
                        true,
                        10
                    )
                } else {
                    showCustomSnackbar(
                        this@TransactionDetailUserSubscriptionPackageActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionSchema?>?, t: Throwable?) {
                // A network failure goes to handleLoadFailure with the retry and dismiss
                // listeners; showData is not called on this path.
                handleLoadFailure(t!!, listener, listener2)
            }
        })
    }


    fun createMessageStore() {
        // The loading dialog is dismissed through checkDialogDismissable at the start of both
        // callbacks.
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            createMessageStore()
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val body = MessageMarketplace()
        // The chat request pairs the transaction's store with the logged-in user, so the store and
        // loginUser must be present.
        body.store_id = transaction!!.store!!.id
        body.user_id = loginUser!!.id

        callbackReqCreateMessageStore =
            service.CreateMessageMarketplace("bearer ${token!!.data}", body)
        callbackReqCreateMessageStore?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>?,
                response: Response<GeneralSchema?>?
            ) {
                checkDialogDismissable(dialog)
                if (response!!.isSuccessful) {
                    val r = response.body()!!
                    if (r.statusCode == 200) {
                        // The response data is converted with toInt, and the !! throws when data
                        // is null.
                        val id = r.data?.toInt()!!
                        val i = Intent(
                            this@TransactionDetailUserSubscriptionPackageActivity,
                            DetailChatMarketplaceActivity::class.java
                        )
                        // Opens the chat screen with isStore set to false and the id the server
                        // returned.
                        i.putExtra("isStore", false)
                        i.putExtra("idChat", id)
                        startActivity(i)
                    } else {
                        // The string template prints a null message as "null" instead of throwing,
                        // unlike the !! used in the detail fetch.
                        showCustomSnackbar(
                            this@TransactionDetailUserSubscriptionPackageActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else showCustomSnackbar(
                    this@TransactionDetailUserSubscriptionPackageActivity,
                    binding.root,
                    "${Util.parseError(response)}",
                    true,
                    10
                )
            }

            override fun onFailure(call: Call<GeneralSchema?>?, t: Throwable?) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t!!, listener, listener2)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Refetches only when this request code returns RESULT_OK with isFinish true; a null data
        // intent reaches the !! and throws.
        if (requestCode == REFRESH && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("isFinish", false)!!) getTransactionDetail()
        }
    }

}
