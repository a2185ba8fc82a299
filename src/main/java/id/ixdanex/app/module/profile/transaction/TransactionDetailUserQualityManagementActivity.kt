/*
 * Shows the detail of one quality management order passed in through the "transaction" intent
 * extra, and lets the user open a support chat. onCreate inflates the view binding and calls
 * initConfig. initConfig reads the transaction, the stored token and the login user, builds the
 * list adapters, then calls initUI to fill every view from the transaction field.
 * getTransactionDetail replaces that field with a fresh copy from the server and runs initUI again
 * on the same views. Each network call is kept in a field so onDestroy can cancel it, and every
 * request sends the token as a bearer header.
 */
package id.ixdanex.app.module.profile.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionDetailProductQualityManagement
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserQualityManagementBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagementItemMember
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseFBEventTransactionSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailUserQualityManagementActivity : BaseActivity() {

    /**
     * Transaction id sent as the path value of the detail request; getTransactionDetail
     * dereferences it with !!, so it must be set before a reload is triggered.
     */
    var idTransaction : String? = null
    /**
     * Transaction shown on screen, set from the intent in initConfig and replaced by each
     * successful detail fetch.
     */
    var transaction: ResponseTransaction? = null
    private lateinit var binding: ActivityTransactionDetailUserQualityManagementBinding
    lateinit var adapter: ItemAdapter<AdapterTransactionDetailProductQualityManagement>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionDetailProductQualityManagement>
    lateinit var service : APIHelper

    var token: Token? = null
    var loginUser: User? = null
    /**
     * Request code that onActivityResult compares against to decide whether a returning screen may
     * trigger a reload.
     */
    var REFRESH = 123
    /**
     * Stays true until a detail fetch succeeds, so onResume and the swipe refresh do not fetch
     * while the screen still shows the transaction from the intent.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailUserQualityManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()


        if (!isFirst){
            getTransactionDetail()
        }

    }

    /**
     * Back, from the system or the toolbar button, closes this screen without setting a result.
     */
    override fun onBackPressed() {
        finish()
    }

    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null
    var callbackChangeStatusFbEvent: Call<ResponseFBEventTransactionSchema>? = null
    var callbackCreateMessageSocial : Call<GeneralSchema>? = null
    /**
     * Cancels each request this screen may still have in flight before the activity goes away.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackReqCreateMessageStore?.cancel()
        callbackChangeStatusFbEvent?.cancel()
        callbackCreateMessageSocial?.cancel()
        super.onDestroy()
    }


    override fun initConfig() {

        // The helper is force-unwrapped, so a null result crashes here before anything is shown.
        service = Util.getAPIHelper(this)!!


        // Without a transaction extra there is nothing to render, so the screen closes at once and
        // initUI is never reached.
        if (intent.getSerializableExtra("transaction") == null){
            finish()
            return
        } else {
            transaction = intent.getSerializableExtra("transaction") as ResponseTransaction
        }

        binding.toolbar.title.text = "Detail Pesanan"

        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser


        // The adapters are created once here; initUI clears and refills the same ItemAdapter on
        // each run.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()

    }

    override fun initUI() {

        // The list shares the page's scroll: item animation is cleared and nested scrolling is
        // turned off.
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.setAnimation(null)
        binding.revListProduct.isNestedScrollingEnabled = false

        val items = transaction!!.items
        var text = ""
        val s = transaction!!.status
        // Known status ids map to fixed labels; for example id 11 shows "Dikirim". An unlisted id
        // shows the server name, and a null status leaves the label empty.
        if (s != null) {
            when (s.id) {
                1 -> {
                    text = "Menunggu Konfirmasi"
                }
                4 -> {
                    text = "Diproses"
                }
                11 -> {
                    text = "Dikirim"
                }
                12 -> {
                    text = "Sampai Tujuan"
                }
                6 -> {
                    text = "Selesai"
                }
                7 -> {
                    text = "Dibatalkan"
                }
                else -> {
                    text = s.name!!
                }
            }
        }
        binding.status.text = text

        // The creation time is reformatted from the DEF1 pattern to the DEF15 pattern defined in
        // Constants.
        binding.date.text = Util.convertDate(transaction!!.created_at,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF15)
        binding.noInvoice.text = transaction!!.code
        binding.paymentMethod.text = transaction!!.payment!!.payment_method!!.name

        // Holds the buyer data shown in the order section. The loop overwrites it for every item
        // that has members, so the first member of the last such item is the one displayed.
        var itemMember : RequestTransactionQualityManagementItemMember? = null
        // The adapter is only cleared when the new list has items, so an empty items list leaves
        // the previous rows on screen.
        if (items!!.size > 0) {

            adapter.clear()

            items.forEach { item ->

                val product = item.product!!


                val quality = AdapterTransactionDetailProductQualityManagement(this)
                quality.id = item.id!!
                quality.productId = item.product_id
                quality.name = product.title

                val typeProduct = product.quality_management?.type?.name
                quality.typeProduct = typeProduct
                // The shared type label is written on every iteration, so it ends up showing the
                // type of the last item.
                binding.typeProduct.text = product.quality_management?.type?.name

                if (product.photo != null) {
                    quality.image = product.photo!!.url
                }

                if (item.member != null && item.member!!.size > 0){
                    itemMember = item.member!![0]
                }

                adapter.add(quality)
            }
        }

        if (itemMember != null){
            binding.nameOrder.text = itemMember!!.name
            binding.phoneOrder.text = itemMember!!.phone

            // An empty or missing address is shown as "-".
            if (!Util.isTextEmpty(itemMember!!.address)){
                binding.addressOrder.text = itemMember!!.address
            } else {
                binding.addressOrder.text = "-"
            }

        }

        var billed = ""

        // totalPrice is set again further down from payment.billed, so this value from
        // transaction.value is replaced before the screen is shown.
        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(transaction?.value)}"

        // Service fee is the first non-subscription fee of the payment method
        val feeList = transaction!!.payment!!.payment_method!!.payment_method_fee
        val serviceFee = feeList?.firstOrNull {
            it.is_subscription != null && it.is_subscription == 0 && it.fee != null
        }
        // When no fee matches, servicePrice keeps the text it already had from the layout or an
        // earlier run.
        if (serviceFee != null) {
            binding.servicePrice.text = "Rp ${Util.amountAdapterBig(serviceFee.fee!!)}"
        }

        // totalPayment first shows the raw billed amount; the block below replaces it with the
        // amount left after discount and points.
        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(transaction?.payment?.billed)}"

        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(transaction?.payment?.billed)}"

        // Any exception in this block is swallowed, for example a billed or discount string
        // BigDecimal cannot parse. totalPayment then keeps the raw billed value set above.
        try{
            if (transaction!!.payment != null) {

                if (!Util.isTextEmpty(transaction!!.payment!!.billed)) {
                    billed = transaction!!.payment!!.billed!!
                }
                if (!Util.isTextEmpty(transaction!!.payment!!.discount)) {
                    if (transaction!!.payment!!.discount != "0") {
                        // The discount and point rows are only ever made visible here, never
                        // hidden. A value of "0" or an empty value leaves them as the layout or a
                        // previous run left them.
                        binding.layoutDiscount.visibility = View.VISIBLE
                        binding.discount.text =
                            "- Rp ${Util.amountAdapterBig(transaction!!.payment!!.discount!!)}"
                        // The discount is rounded to a whole amount with HALF_DOWN before it is
                        // subtracted; for example billed 100000 and discount 15000.5 round to
                        // 15000 and give 85000.
                        val discount = BigDecimal(transaction!!.payment!!.discount)
                            .setScale(0, RoundingMode.HALF_DOWN)
                        billed = BigDecimal(billed).subtract(discount).toString()
                    }
                }

                if (!Util.isTextEmpty(transaction!!.payment!!.point)) {
                    if (transaction!!.payment!!.point != "0") {
                        binding.layoutPoint.visibility = View.VISIBLE
                        binding.point.text =
                            "- ${Util.amountAdapterBig(transaction!!.payment!!.point!!)}"
                        // Points are rounded the same way and taken off the running total;
                        // continuing the example, 2000 points leave 83000 as the total payment.
                        val discount = BigDecimal(transaction!!.payment!!.point)
                            .setScale(0, RoundingMode.HALF_DOWN)
                        billed = BigDecimal(billed).subtract(discount).toString()
                    }
                }

                binding.totalPayment.text =
                    "Rp ${Util.amountAdapterBig(billed)}"
            }
        }catch (e:Exception){ }

        // Only status id 4 counts as finished for the analytics check below.
        var isFinishOrder = when (transaction?.status?.id) {
            4 -> {
                true
            }
            else -> {
                false
            }
        }
        if (isFinishOrder) {
            if (transaction?.fb_event != null){
                // The completion events go to Firebase and to the event log only when
                // Constants.IS_PRODUCTION is true and fb_event is 0. changeStatusFbEvent then
                // sends the transaction id from fb_event to the server.
                if (transaction?.fb_event?.fb_event == 0 && Constants.IS_PRODUCTION){

                    val bundle = Bundle()
                    Util.sendDataToFirebase(this, bundle, "complete_training")

                    val bundle1 = Bundle()
                    Util.sendDataToEventLog(this, bundle1, "complete_training")

                    changeStatusFbEvent(transaction?.fb_event?.transaction_id!!)
                }
            }

        }


        // showData reveals the content and hides the spinner that getTransactionDetail shows.
        showData()

        // setListener runs on every initUI call, so the refresh and click listeners are set again
        // after each reload, each one replacing the previous listener.
        setListener()

    }

    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The refresh goes through onResume, so it only fetches once isFirst is false.
                    // The spinner is cleared by the timer, not by the request finishing.
                    onResume()
                    // The timer runs for two seconds with one-second ticks and clears the spinner
                    // on each tick and again on finish.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: Exception) {
                            }
                        }

                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: Exception) {
                            }
                        }
                    }.start()
                }
            }
        )
    }

    /**
     * Hides the content behind the progress bar; only showData, reached through initUI, brings the
     * content back.
     */
    fun showProgress(){
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showData(){
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun setListener() {

        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonContactCS.setOnClickListener {
            createMessageSocial(1)
        }


    }

    fun getTransactionDetail(){

        showProgress()

        // Retry closes the current dialog and starts the whole fetch again, including the progress
        // bar.
        val retryListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTransactionDetail()
        }
        val dismissListener = View.OnClickListener { checkDialogDismissable(getDialog()) }

        // The token and idTransaction are both force-unwrapped, so either being null throws before
        // the request is sent.
        val request = service.getDetailTransaction("bearer ${token!!.data}", idTransaction!!)
        callbackGetTransaction = request
        request!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseGetTransactionDetailSchema?>,
                response: Response<ResponseGetTransactionDetailSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema: ResponseGetTransactionDetailSchema = response.body()!!
                    // Only a body statusCode of 200 is accepted. Any other code shows the server
                    // message, and the content stays hidden because initUI is not called.
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        isFirst = false
                        transaction = schema.data
                        initUI()
                    } else {
                        showCustomSnackbar(
                            this@TransactionDetailUserQualityManagementActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailUserQualityManagementActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(
                call: Call<ResponseGetTransactionDetailSchema?>,
                t: Throwable
            ) {
                // Network failures go to handleLoadFailure together with the retry and dismiss
                // listeners built above.
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })

    }

    /**
     * Opens a marketplace chat between the login user and the transaction's store. The server
     * returns the chat id in data, which is parsed as an Int and passed to the chat screen along
     * with the transaction.
     */
    fun createMessageStore(){

        showLoading()

        val retryListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            createMessageStore()
        }
        val dismissListener = View.OnClickListener { checkDialogDismissable(getDialog()) }

        val mes = MessageMarketplace()
        mes.store_id = transaction!!.store!!.id
        mes.user_id = loginUser!!.id

        val request = service.CreateMessageMarketplace("bearer ${token!!.data}", mes)
        callbackReqCreateMessageStore = request
        request?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The loading dialog is closed before the response is inspected, whatever the
                // outcome.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val resp: GeneralSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {

                        val idChat = resp.data!!.toInt()

                        val intent = Intent(
                            this@TransactionDetailUserQualityManagementActivity,
                            DetailChatMarketplaceActivity::class.java
                        )
                        intent.putExtra("isStore", false)
                        intent.putExtra("idChat", idChat)
                        intent.putExtra("selectedTransaction",transaction!! as Serializable)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(this@TransactionDetailUserQualityManagementActivity, binding.root, "" + resp.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailUserQualityManagementActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(
                call: Call<GeneralSchema?>,
                t: Throwable
            ) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })

    }

    /**
     * Opens a social chat with the user whose id is given; the contact button passes 1. Its retry
     * and dismiss listeners dismiss dialog directly rather than going through
     * checkDialogDismissable.
     */
    fun createMessageSocial(id_user : Long){

        showLoading()

        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }
        val dismissListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val request = CreateMessageSocialSchema()
        request.receiver_id = id_user

        callbackCreateMessageSocial  = service.createMessageSocial("bearer ${token?.data}",request)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful){
                    val resp = response.body()!!

                    if (resp.statusCode != null && resp.statusCode == 200) {

                        // data is converted to Long when present; when data is null, a null
                        // id_chat extra reaches the chat screen.
                        val idChat  = resp.data?.toLong()

                        val intent = Intent(this@TransactionDetailUserQualityManagementActivity,
                            DetailChatSocialRevActivity::class.java)
                        intent.putExtra("id_chat", idChat as Serializable?)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(this@TransactionDetailUserQualityManagementActivity, binding.root, "" + resp.message, true, 10)
                    }

                } else {
                    showCustomSnackbar(this@TransactionDetailUserQualityManagementActivity,binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t,retryListener,dismissListener)
            }
        })

    }
    
    
    /**
     * Called from initUI after the completion events are logged, with the transaction id taken
     * from fb_event. The call is stored so onDestroy can cancel it.
     */
    fun changeStatusFbEvent(l: Long){

        // The result of this request is not used
        callbackChangeStatusFbEvent = service.changeStatusQMFbEvent("bearer ${token?.data}",l)
        callbackChangeStatusFbEvent?.enqueue(object : Callback<ResponseFBEventTransactionSchema> {
            override fun onResponse(call: Call<ResponseFBEventTransactionSchema>, response: Response<ResponseFBEventTransactionSchema>) {
            }

            override fun onFailure(call: Call<ResponseFBEventTransactionSchema>, t: Throwable) {
            }
        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A matching request code with RESULT_OK reloads the detail only when the result carries
        // isFinish set to true. data is force-unwrapped, so an OK result without an intent throws.
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {

            if (data!!.getBooleanExtra("isFinish", false)) {
                getTransactionDetail()
            }
        }
    }



}
