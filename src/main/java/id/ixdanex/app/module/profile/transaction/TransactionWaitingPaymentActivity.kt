/*
 * Shows a paged list of the user's transactions that are waiting for payment, fetched from the API
 * with status codes 2 and 3, an optional search term and offset/limit paging. initConfig prepares
 * the service, token and adapters before initUI wires the list and loads the first page. Scrolling
 * near the bottom of the NestedScrollView fetches the next page, while a search action or a resume
 * with items present resets paging and reloads from offset zero. The fields isLoading, isMax,
 * offset and the stored call are shared by these paths to avoid overlapping or useless requests.
 * Items lead to payment steps through changeIntent, and a bottom sheet offers a link to the
 * transaction detail screen.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterHistoryTransactionWaitingPayment
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionWaitingPaymentBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionWaitingPaymentActivity : BaseActivity() {

    private lateinit var binding: ActivityTransactionWaitingPaymentBinding


    /**
     * Holds the latest page request so onDestroy and resetRequest can cancel it; each
     * getListWaitingPayment call replaces it.
     */
    var callbackGetTransactionWaitingPayment: Call<ResponseGetListTransactionQuerySchema>? = null

    /**
     * Request code checked in onActivityResult; only an OK result with this code and an isFinish
     * extra of true triggers another fetch.
     */
    var REFRESH = 123

    var token: Token? = null

    /**
     * Start index of the next page; after each successful response it is set to the adapter's item
     * count, so after two full pages of 10 it is 20.
     */
    var offset: Int = 0

    var limit: Int = 10

    var search: String = ""

    /**
     * True while a page request is in flight; the scroll listener fetches nothing while it is set.
     */
    var isLoading: Boolean = false

    /**
     * Set once a page comes back empty, which stops scroll paging until resetRequest clears it.
     */
    var isMax: Boolean = false

    lateinit var service: APIHelper

    lateinit var adapter: ItemAdapter<AdapterHistoryTransactionWaitingPayment>

    lateinit var fastAdapter: FastAdapter<AdapterHistoryTransactionWaitingPayment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionWaitingPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // On first start the list is still empty here, so only a list that already holds items is
        // reloaded; the empty string passed in drops any search term.
        if (adapter.adapterItemCount > 0) {
            resetRequest("", true)
        }
    }

    override fun onDestroy() {
        // A cancelled call reaches onFailure, which returns early through its isCanceled check, so
        // no callback touches the finished screen.
        callbackGetTransactionWaitingPayment?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Must run before initUI, whose first fetch uses service, token and adapter; the !! throws
        // if no helper is returned.
        service = Util.getAPIHelper(this)!!

        token = IxdanexApplication.getInstance(this).token

        adapter = ItemAdapter()

        fastAdapter = FastAdapter.with(adapter)
        this.initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Menunggu Pembayaran"

        binding.revList.layoutManager =
            LinearLayoutManager(this)

        binding.revList.animation = null

        binding.revList.adapter = fastAdapter

        // The list scrolls with the outer NestedScrollView, which is the view the paging listener
        // watches.
        binding.revList.isNestedScrollingEnabled = false

        if (adapter.adapterItemCount == 0)
            getListWaitingPayment()

        setListener()
    }

    override fun setListener() {

        binding.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.search.text.toString(), true)
                Util.hideKeyboard(this)
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        }

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Load the next page when scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isLoading && !isMax) {
                // Remaining distance to the bottom: content height minus viewport height minus
                // scrollY; with content 2400, viewport 1800 and scrollY 450 it is 150, which is
                // under 200 and loads a page.
                val diff: Int = (v.getChildAt(0).measuredHeight - v.measuredHeight)
                    .minus(scrollY)
                if (diff < 200) {
                    getListWaitingPayment()
                }
            }
        }

        binding.buttonFilter.setOnClickListener {
        }
    }

    /**
     * position is matched against each item's id, not its list index; the !! calls throw if no
     * item matches or it has no payment method. Method id 13 starts nothing, any other opens
     * PaymentStepsActivity with the paymentId, adding isSubscription for transaction type 12.
     */
    fun changeIntent(position: Int) {
        val item = adapter.adapterItems.firstOrNull { it.getId() == position }
        when (item!!.paymentMethodData!!.id) {
            13 -> {
            }
            else -> {
                val i = Intent(this, PaymentStepsActivity::class.java)
                i.putExtra(
                    "paymentId",
                    item.paymentId
                )

                if (item.transactionTypeId == 12)
                    i.putExtra("isSubscription", true)

                startActivity(i)
            }
        }

    }


    /**
     * Builds a bottom sheet with a single option whose local binding and adapters shadow the
     * activity's fields; choosing option 1 closes the sheet and opens the detail screen with
     * idTransaction.
     */
    fun showDialogMoreOption(idTransaction: String) {
        val bottomDialog = BottomSheetDialog(this)
        val binding =
            CustomDialogMoreBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        bottomDialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)

        binding.revListData.layoutManager =
            LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        adapter.add(
            AdapterMoreOption(this)
                .apply {
                    id = 1L
                    title = "Lihat Transaksi"
                }
        )

        // The sheet is dismissed before starting the activity; returning false leaves the click
        // unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            bottomDialog.dismiss()

                when(item.id!!.toInt()){
                    1 -> {
                        startActivity(
                            Intent(this, TransactionDetailUserActivity::class.java).apply {
                                putExtra("idTransaction", idTransaction)
                            }
                        )
                    }

                    else -> {}
                }

            false
        }

        // Touching outside does not close the sheet, and its window background is made transparent
        // after show.
        bottomDialog.setCanceledOnTouchOutside(false)
        bottomDialog.show()
        val window = bottomDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Cancels the old request, closes the loading dialog, returns paging to offset 0 with limit 10
     * and empties the list; with request false the list just stays empty.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        // Any page still loading belongs to the old list, so it is cancelled before clearing.
        callbackGetTransactionWaitingPayment?.cancel()
        checkDialogDismissable(dialog)
        isLoading = false
        offset = 0
        limit = 10

        isMax = false
        adapter.clear()

        if (request)
            getListWaitingPayment()
    }

    /**
     * Normalises the string to DATE_OUT_FORMAT_DEF1, parses it and returns true when that moment
     * is before now; the !! throws if parsing yields null.
     */
    fun checkExpired(expired: String): Boolean {
        val dateExpired = Util.convertDate(
            expired,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF1
        )

        val mExpired = Util.parseDateFormat(
            dateExpired,
            Constants.DATE_OUT_FORMAT_DEF1, true
        )
        val calendarExpired = Calendar.getInstance()
        calendarExpired.timeInMillis = mExpired!!.time
        val calendarNow = Calendar.getInstance()
        return calendarExpired.time.before(calendarNow.time)
    }

    fun getListWaitingPayment() {
        showLoading()

        // Set before the request so scroll events arriving during the call do not start a second
        // page.
        isLoading = true
        // offset is unchanged after a failure, so retrying requests the same page again.
        val onRetryListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getListWaitingPayment()
        }

        val onDismissListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            // Clearing the flag on dismiss lets a later scroll try the page again.
            isLoading = false
        }

        val status = mutableListOf<Int>()
        status.add(2)
        status.add(3)

        callbackGetTransactionWaitingPayment = service.getListTransactionPaymentWaiting(
            "bearer " + token!!.data,
            status,
            offset,
            limit,
            search)

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, where the adapter is changed.
        callbackGetTransactionWaitingPayment!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {

                override fun onResponse(call: Call<ResponseGetListTransactionQuerySchema>, response: Response<ResponseGetListTransactionQuerySchema>) {
                    checkDialogDismissable(dialog)
                    isLoading = false
                    if (response.isSuccessful) {
                        val res = response.body()!!

                        if (res.statusCode == 200) {
                            // Only a non-empty page is mapped; each result becomes one list item
                            // built from its payment data.
                            if (res.data!!.result!!.isNotEmpty()) {
                                val data = mutableListOf<AdapterHistoryTransactionWaitingPayment>()

                                for (items in res.data!!.result!!) {
                                    data.add(
                                        AdapterHistoryTransactionWaitingPayment(this@TransactionWaitingPaymentActivity)
                                            .apply {
                                                this.setId(items.id!!)
                                                paymentId = items.payment_id!!
                                                date = items.updated_at
                                        this.expired = items.payment!!.expired
                                        namePaymentMethod = items.payment!!.payment_method!!.name
                                        imagePaymentMethod = ""
                                        if (!items.payment!!.payment_method!!.image.isNullOrEmpty()) {
                                            // A path already containing "static/" is appended to
                                            // IMG_URL as is, otherwise "static/" is inserted, so
                                            // "bank.png" becomes IMG_URL + "static/bank.png".
                                            imagePaymentMethod =
                                                if (items.payment!!.payment_method!!.image!!.contains("static/"))
                                                    Constants.IMG_URL + items.payment!!.payment_method!!.image
                                                else
                                                    Constants.IMG_URL + "static/" + items.payment!!.payment_method!!.image
                                        }
                                        transactionTypeId = items.transaction_type_id!!
                                        typePaymentMethod = items.payment!!.payment_method!!.type
                                        paymentMethodData = items.payment!!.payment_method
                                        // Shows "-" for payment method 13 or when payment_code is
                                        // null, empty or the literal text "false".
                                        numberAccount =
                                            if (paymentMethodData!!.id != 13)
                                                if (items.payment!!.payment_code.isNullOrEmpty() || items.payment!!.payment_code == "false" || items.payment!!.payment_code == "")
                                                    "-"
                                                else
                                                    items.payment!!.payment_code!!
                                            else "-"
                                        totalPayment = items.payment_total!!
                                                // Point, balance, discount and shipping discount are
                                                // copied only for transaction types other than 12,
                                                // and only when not null.
                                                if (transactionTypeId != 12) {
                                            if (items.payment!!.point != null)
                                                usePoint = items.payment!!.point!!

                                            if (items.payment!!.balance != null)
                                                useBalance = items.payment!!.balance!!

                                            if (items.payment!!.discount != null)
                                                discount = items.payment!!.discount!!

                                            if (items.payment!!.shipping_discount != null)
                                                shippingDiscount = items.payment!!.shipping_discount!!
                                        }
                                    }
                                )
                            }

                            adapter.add(data)
                        }

                        // An empty page means the list is complete, which stops further scroll
                        // paging.
                        if (res.data!!.result!!.size == 0) {
                            isMax = true
                        }

                        // Taking offset from the adapter count keeps it equal to the items already
                        // shown, whatever page size the server returned.
                        offset = adapter.adapterItemCount
                        isLoading = false
                    } else {
                        // A body whose statusCode is not 200 shows its message, leaving offset and
                        // isMax unchanged.
                        showCustomSnackbar(
                            this@TransactionWaitingPaymentActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    }

                } else {
                    // A non-success HTTP response shows the parsed error; the !! throws if no
                    // message can be parsed.
                    showCustomSnackbar(
                        this@TransactionWaitingPaymentActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
                // Calls cancelled by resetRequest or onDestroy stop here without touching the
                // dialog or showing an error.
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onRetryListener, onDismissListener)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH && resultCode == RESULT_OK) {
            // The !! throws if an OK result arrives without an Intent.
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                // Fetches from the current offset without resetting, so the new page is appended
                // to the list already shown.
                getListWaitingPayment()
            }
        }

    }

}
