/*
 * Confirms the purchase of one subscription package using a payment method and optional voucher
 * chosen earlier, then creates the transaction on the backend and hands off to a payment status
 * screen. initConfig reads the package, method and voucher from the launching Intent, initUI shows
 * the total and method details, and setListener wires the pay button. After a confirmation prompt,
 * the pay button builds a RequestSubscription and dispatches it to one of five requestTransaction
 * methods based on the method's provider string. Each request method swaps in the loading layout
 * and stores its Retrofit Call so onDestroy can cancel it. On success it passes the returned
 * transaction id to changePageToPaymentComplete, which sends analytics, opens
 * PacketSubscriptionPaymentStatusActivity and finishes this screen with an isFinish result.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionPaymentConfirmationBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionFundingSchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.model.subscription.RequestSubscription
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PacketSubscritionPaymentConfirmationActivity : BaseActivity() {
    /**
     * Inflated in onCreate before initConfig runs, because every UI method reaches its views
     * through this binding.
     */
    private lateinit var binding: ActivityPacketSubscriptionPaymentConfirmationBinding

    lateinit var service: APIHelper
    var token: Token? = null

    /**
     * Set once in initConfig from Intent extras, then read by the total calculation, the request
     * builder and both analytics blocks.
     */
    var selectPaymentMethod: ResponsePaymentMethod? = null
    var selectPackage: Subscription? = null
    var selectVoucher: ResponseVoucher? = null
    /**
     * Discount amount as a decimal string, subtracted from the package price in initUI. It stays
     * "0" unless a voucher extra arrives with the Intent.
     */
    var valuePromo: String? = "0"
    /**
     * Gate for changePageToPaymentComplete: it becomes true one second after
     * showLoadingReqTransaction, or on the delayed retry inside changePageToPaymentComplete
     * itself.
     */
    var isLoadingProcessPayment = false
    /**
     * Request code for the status screen, matched again in onActivityResult.
     */
    var PAYMENT_CODE = 1111

    /**
     * Only the latest Call per provider is held; a retry through listenerRe overwrites it, so
     * onDestroy cancels only that latest request.
     */
    var callbackReqTransactionFunding: Call<ResponseTransactionFundingSchema>? = null
    var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema>? = null
    var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema>? = null
    var callbackReqTransactionBRIVA: Call<ResponseTransactionBRIVASchema>? = null
    var callbackReqTransactionBNIVA: Call<ResponseTransactionBNIVASchema>? = null
    var callbackReqTransactionDUITKU: Call<ResponseTransactionDUITKUSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPacketSubscriptionPaymentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancels each stored request before super.onDestroy, so no call started by this screen
        // keeps running once the screen is gone.
        if (callbackReqTransactionFunding != null) {
            callbackReqTransactionFunding!!.cancel()
        }

        if (callbackReqTransactionMidtrans != null) {
            callbackReqTransactionMidtrans!!.cancel()
        }

        if (callbackReqTransactionFaspay != null) {
            callbackReqTransactionFaspay!!.cancel()
        }

        if (callbackReqTransactionBRIVA != null) {
            callbackReqTransactionBRIVA!!.cancel()
        }

        if (callbackReqTransactionBNIVA != null) {
            callbackReqTransactionBNIVA!!.cancel()
        }

        if (callbackReqTransactionDUITKU != null) {
            callbackReqTransactionDUITKU!!.cancel()
        }

        super.onDestroy()
    }

    override fun initConfig() {
        selectPaymentMethod = intent.getSerializableExtra("selectPaymentMethod") as ResponsePaymentMethod
        selectPackage = intent.getSerializableExtra("selectPackage") as Subscription
        // The voucher and its promo value are read only together. Without a voucher extra,
        // selectVoucher stays null and valuePromo keeps its default "0".
        if(intent.getSerializableExtra("selectVoucher") != null){
            selectVoucher = intent.getSerializableExtra("selectVoucher") as ResponseVoucher
            valuePromo = intent.getStringExtra("valuePromo")
        }

        // With no package there is nothing to pay for, so the screen closes without building the
        // UI or listeners.
        if (selectPackage == null) {
            finish()
        } else {
            // service and token must be set before any requestTransaction method runs, since each
            // one dereferences token!! to build the bearer header.
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token
            initUI()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Pembayaran"
        binding.btnPay.visibility = View.VISIBLE

        // The promo price, when present, replaces the monthly price. Example: price_per_month
        // "150000" and price_promo "120000" give priceText "120000".
        var priceText = selectPackage!!.price_per_month!!
        if (selectPackage?.price_promo != null) priceText = selectPackage?.price_promo!!

        if(selectVoucher != null){
            // BigDecimal keeps the subtraction exact on decimal strings. Example: priceText
            // "120000" minus valuePromo "20000" gives 100000, which is formatted and prefixed with
            // the currency label.
            val result = BigDecimal(priceText).subtract(BigDecimal(valuePromo!!))
            binding.totalPayment.text = "${getString(R.string.text_idr)}" + Util.amountAdapterBig(""+result)
        }else{
            binding.totalPayment.text = "${getString(R.string.text_idr)}" + Util.amountAdapterBig(priceText)
        }

        showPaymentMethodInfo()
        setListener()

        // Analytics failures are swallowed by the empty catch so they can never stop the screen
        // from showing. The package fields are added only when non-null.
        try {
            val dataInsider: MutableList<InsiderDataType> = ArrayList()
            dataInsider.add(
                Util.generateInsiderData(
                    "integer",
                    "payment_method_id",
                    selectPaymentMethod?.id!!.toString()
                )
            )

            dataInsider.add(
                Util.generateInsiderData(
                    "string",
                    "payment_method_name",
                    selectPaymentMethod?.name
                )
            )

            if(selectPackage != null){
                if(selectPackage!!.plan_tier_id != null){
                    dataInsider.add(
                        Util.generateInsiderData(
                            "integer",
                            "package_id",
                            selectPackage!!.plan_tier_id.toString()
                        )
                    )
                }

                if(selectPackage!!.month_duration != null){
                    dataInsider.add(
                        Util.generateInsiderData(
                            "integer",
                            "month_duration",
                            selectPackage!!.month_duration.toString()
                        )
                    )
                }
            }

            Util.sendDataToInsider(this, "select_payment_method", dataInsider)
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.detail.setOnClickListener { }

        // The request is rebuilt on every tap from the current selections, so a retry after
        // cancelling uses the same package, method and voucher.
        binding.btnPay.setOnClickListener {
            val param = RequestSubscription()
            param.payment_method_id = selectPaymentMethod?.id!!.toLong()

            // A nested plan_tier object takes precedence for the tier id; otherwise the package's
            // own id is sent as plan_tier_id.
            if(selectPackage?.plan_tier != null){
                param.plan_tier_id = selectPackage?.plan_tier?.id
            }else{
                param.plan_tier_id = selectPackage?.id
            }

            if(selectPackage?.month_duration != null){
                param.month_duration = selectPackage?.month_duration
            }

            // Quantity, store and source are fixed for every subscription purchase made from this
            // screen.
            param.quantity = 1L
            param.store_id = 1L
            param.source = "android"

            if(selectVoucher != null){
                param.user_voucher_id = selectVoucher?.user_voucher?.id
            }

            // The transaction is only requested once the user accepts the prompt.
            // checkDialogDismissable is called with the base activity's dialog before dispatching.
            showPrompt(getString(R.string.text_confirmation), "Apakah yakin ingin melakukan transaksi ini?") {
                checkDialogDismissable(dialog)
                // Exact, case-sensitive string matches pick the provider endpoint. A provider
                // matching none of the five strings sends no request and leaves the screen as it
                // is.
                if (selectPaymentMethod!!.provider.equals("midtrans")) {
                    requestTransactionMidtrans(param)
                } else if (selectPaymentMethod!!.provider.equals("faspay")) {
                    requestTransactionFaspay(param)
                } else if (selectPaymentMethod!!.provider.equals("briva")) {
                    requestTransactionBRIVA(param)
                } else if (selectPaymentMethod!!.provider.equals("bniva")) {
                    requestTransactionBNIVA(param)
                } else if (selectPaymentMethod!!.provider.equals("duitku")) {
                    requestTransactionDUITKU(param)
                }
            }
        }
    }

    fun showPaymentMethodInfo() {
        binding.paymentMethod.text = selectPaymentMethod!!.name
        binding.desc1.text = "Transaksi Ini akan otomatis menggantikan tagihan ${selectPaymentMethod!!.name} yang belum dibayar"
        binding.desc2.text = Util.loadHtmlView("Dapatkan <b>Kode Pembayaran</b> Setelah Klik \u201cBayar\u201d.", binding.desc2)

        var urlImg = selectPaymentMethod!!.image
        if (urlImg != null && !urlImg.equals("")) {
            // Both forms end up under the static/ path. Example: "bank.png" becomes IMG_URL +
            // "static/bank.png", while "static/bank.png" is only prefixed with IMG_URL.
            urlImg = if (urlImg.contains("static/")) Constants.IMG_URL + urlImg else Constants.IMG_URL + "static/" + urlImg
            Util.loadImageWithScale(this, urlImg, binding.iconPaymentMethod, 1, "")
        }
    }

    /**
     * Hides the details and pay button while a request is in flight. It also arms
     * isLoadingProcessPayment after 1000 ms so the completion step waits until the loading layout
     * has been visible for a while.
     */
    fun showLoadingReqTransaction(){
        binding.nestedScrollView.visibility = View.GONE
        binding.btnPay.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE

        Handler().postDelayed({
            isLoadingProcessPayment = true
        }, 1000)
    }

    /**
     * Restores the confirmation view after a rejected or cancelled request so the user can tap pay
     * again.
     */
    fun showConfirmationTransaction(){
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.btnPay.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Runs the completion step only once the loading gate is open; otherwise it reschedules
     * itself. Production builds also send Firebase and event-log checkout events.
     */
    fun changePageToPaymentComplete(paymentId: String, created_at: String? = null){
        if(isLoadingProcessPayment){
            if (Constants.IS_PRODUCTION) {
                val dataFirebase = Bundle()
                dataFirebase.putString(FirebaseAnalytics.Param.ITEM_ID, paymentId)
                Util.sendDataToFirebase(this, dataFirebase, "checkout_subscription")

                val dataEventlog = Bundle()
                Util.sendDataToEventLog(this, dataEventlog, "Subscribe")
            }


            // Sends the same fields as the select_payment_method event, this time under
            // checkout_subscription. Any exception is ignored so navigation still happens.
            try {
                val dataInsider: MutableList<InsiderDataType> = ArrayList()

                dataInsider.add(
                    Util.generateInsiderData(
                        "integer",
                        "payment_method_id",
                        selectPaymentMethod?.id!!.toString()
                    )
                )

                dataInsider.add(
                    Util.generateInsiderData(
                        "string",
                        "payment_method_name",
                        selectPaymentMethod?.name
                    )
                )

                if(selectPackage != null){
                    if(selectPackage!!.plan_tier_id != null){
                        dataInsider.add(
                            Util.generateInsiderData(
                                "integer",
                                "package_id",
                                selectPackage!!.plan_tier_id.toString()
                            )
                        )
                    }

                    if(selectPackage!!.month_duration != null){
                        dataInsider.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                selectPackage!!.month_duration.toString()
                            )
                        )
                    }
                }

                Util.sendDataToInsider(this, "checkout_subscription", dataInsider)
            } catch (e: Exception) {
            }

            // Reformats the transaction's created_at through two date formats and records it as
            // last_checkout_time with AppsFlyer and MoEngage. A conversion or parse failure only
            // skips this block.
            try {
                val date  = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF11)
                val finalDate = Util.parseDateFormat(date, Constants.DATE_OUT_FORMAT_DEF11)

                val dataEventlog: MutableList<InsiderDataType> = ArrayList()
                dataEventlog.add(
                    Util.generateInsiderData(
                        "string",
                        "last_checkout_time",
                        finalDate.toString()
                    )
                )

                Util.sendDatatoAppsFlyer(this, "last_checkout_time", dataEventlog)

                MoEAnalyticsHelper.setUserAttribute(this@PacketSubscritionPaymentConfirmationActivity, "last_checkout_time", finalDate!!)
            } catch (e: Exception) {
            }


            // The status screen receives the provider-specific transaction id as paymentId.
            val intent = Intent(this, PacketSubscriptionPaymentStatusActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            startActivityForResult(intent, PAYMENT_CODE)
            // This screen finishes right after launching the status screen and reports isFinish =
            // true to its own caller.
            returnData()
        }else{
            // Example: a response arriving 300 ms after showLoadingReqTransaction finds the gate
            // closed. The step reposts itself for 800 ms, sets the flag and then runs the
            // completion branch.
            Handler().postDelayed({
                isLoadingProcessPayment = true
                changePageToPaymentComplete(paymentId, created_at)
            }, 500)
        }

    }

    /**
     * Tells the launching screen, with RESULT_OK and isFinish = true, that the purchase flow is
     * done, then closes this screen.
     */
    fun returnData(){
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Used when the backend reports success but the expected transaction id is missing. The
     * message includes transactionCode only when one is given.
     */
    fun errorDataDelayFinish(transactionCode: String? = null) {
        var msg: String = "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Nusantech"
        if(transactionCode != null){
            msg = "Terdapat Permasalahan terhadap transaksi : $transactionCode. Silakan menghubungi CS Nusantech"
        }

        // The snackbar is shown first and the screen closes 2000 ms later, leaving time for the
        // message to be seen.
        showCustomSnackbar(this, binding.root, msg, true, 10)
        Handler().postDelayed({
            finish()
        }, 2000)
    }

    /**
     * Creates the transaction at the midtrans endpoint and shows the loading layout until the
     * response arrives. Success is judged by HTTP success plus a statusCode of exactly 200 in the
     * body.
     */
    fun requestTransactionMidtrans(param: RequestSubscription) {
        showLoadingReqTransaction()

        // Retry re-enters this same method with the unchanged param, re-showing the loading layout
        // and replacing the stored Call. Cancel just returns to the confirmation view.
        val listenerRe: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionMidtrans(param)
        }
        val listenerCancel: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            showConfirmationTransaction()
        }

        callbackReqTransactionMidtrans = service.createTransactionSubscriptionMidtrans("bearer " + token!!.data, param)
        callbackReqTransactionMidtrans!!.enqueue(object : Callback<ResponseTransactionMidtransSchema?> {
            override fun onResponse(
                call: Call<ResponseTransactionMidtransSchema?>,
                response: Response<ResponseTransactionMidtransSchema?>,
            ) {
                if (response.isSuccessful) {
                    val result = response.body()!!

                    // An HTTP 2xx whose body has a missing or non-200 statusCode counts as a
                    // business rejection: the server's message is shown and the user stays on the
                    // confirmation view.
                    if(result.statusCode == null || (result.statusCode != 200)){
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, result.message!!, true, 10)
                    }else{
                        // For this provider, order_id is the transaction id passed on to the
                        // status screen.
                        changePageToPaymentComplete(result.data!!.order_id!!, result.data?.created_at)
                    }
                } else {
                    // Non-2xx responses show the parsed error body instead of the result message.
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Network-level failures go to the base activity's handler along with the retry and
            // cancel listeners.
            override fun onFailure(call: Call<ResponseTransactionMidtransSchema?>, t: Throwable) {
                handleLoadFailure(t, listenerRe, listenerCancel)
            }
        })
    }

    /**
     * Same flow as requestTransactionMidtrans, but the transaction id comes from bill_no.
     */
    fun requestTransactionFaspay(param: RequestSubscription) {
        showLoadingReqTransaction()

        val listenerRe: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionFaspay(param)
        }
        val listenerCancel: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            showConfirmationTransaction()
        }

        callbackReqTransactionFaspay = service.createTransactionSubscriptionFaspay("bearer " + token!!.data, param)
        callbackReqTransactionFaspay!!.enqueue(object : Callback<ResponseTransactionFaspaySchema?> {
            override fun onResponse(
                call: Call<ResponseTransactionFaspaySchema?>,
                response: Response<ResponseTransactionFaspaySchema?>,
            ) {
                if (response.isSuccessful) {
                    val result = response.body()!!

                    if(result.statusCode == null || (result.statusCode != 200)){
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, result.message!!, true, 10)
                    }else{
                        // A 200 result without a bill_no cannot be tracked, so the screen reports
                        // the problem and closes.
                        if(result.data!!.bill_no != null){
                            changePageToPaymentComplete(result.data!!.bill_no!!, result.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionFaspaySchema?>, t: Throwable) {
                handleLoadFailure(t, listenerRe, listenerCancel)
            }
        })
    }

    /**
     * Same flow as requestTransactionMidtrans, but the transaction id comes from payment_id, and a
     * missing id ends in errorDataDelayFinish.
     */
    fun requestTransactionBRIVA(param: RequestSubscription) {
        showLoadingReqTransaction()

        val listenerRe: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionBRIVA(param)
        }
        val listenerCancel: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            showConfirmationTransaction()
        }

        callbackReqTransactionBRIVA = service.createTransactionSubscriptionBRIVA("bearer " + token!!.data, param)
        callbackReqTransactionBRIVA!!.enqueue(object : Callback<ResponseTransactionBRIVASchema?> {
            override fun onResponse(
                call: Call<ResponseTransactionBRIVASchema?>,
                response: Response<ResponseTransactionBRIVASchema?>,
            ) {
                if (response.isSuccessful) {
                    val result = response.body()!!

                    if(result.statusCode == null || (result.statusCode != 200)){
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, result.message!!, true, 10)
                    }else{
                        if(result.data!!.payment_id != null) {
                            changePageToPaymentComplete(result.data!!.payment_id!!, result.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBRIVASchema?>, t: Throwable) {
                handleLoadFailure(t, listenerRe, listenerCancel)
            }
        })
    }

    /**
     * Same flow as requestTransactionMidtrans, but the transaction id comes from trx_id, and a
     * missing id ends in errorDataDelayFinish.
     */
    fun requestTransactionBNIVA(param: RequestSubscription) {
        showLoadingReqTransaction()

        val listenerRe: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionBNIVA(param)
        }
        val listenerCancel: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            showConfirmationTransaction()
        }

        callbackReqTransactionBNIVA = service.createTransactionSubscriptionBNIVA("bearer " + token!!.data, param)
        callbackReqTransactionBNIVA!!.enqueue(object : Callback<ResponseTransactionBNIVASchema?> {
            override fun onResponse(
                call: Call<ResponseTransactionBNIVASchema?>,
                response: Response<ResponseTransactionBNIVASchema?>,
            ) {
                if (response.isSuccessful) {
                    val result = response.body()!!

                    if(result.statusCode == null || (result.statusCode != 200)){
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, result.message!!, true, 10)
                    }else{
                        if(result.data!!.trx_id != null){
                            changePageToPaymentComplete(result.data!!.trx_id!!, result.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBNIVASchema?>, t: Throwable) {
                handleLoadFailure(t, listenerRe, listenerCancel)
            }
        })
    }

    /**
     * Same flow as requestTransactionMidtrans, but the transaction id comes from payment_id, and a
     * missing id ends in errorDataDelayFinish.
     */
    fun requestTransactionDUITKU(param: RequestSubscription) {
        showLoadingReqTransaction()

        val listenerRe: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionDUITKU(param)
        }
        val listenerCancel: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            showConfirmationTransaction()
        }

        callbackReqTransactionDUITKU = service.createTransactionSubscriptionDUITKU("bearer " + token!!.data, param)
        callbackReqTransactionDUITKU!!.enqueue(object : Callback<ResponseTransactionDUITKUSchema?> {
            override fun onResponse(
                call: Call<ResponseTransactionDUITKUSchema?>,
                response: Response<ResponseTransactionDUITKUSchema?>,
            ) {
                if (response.isSuccessful) {
                    val result = response.body()!!

                    if(result.statusCode == null || (result.statusCode != 200)){
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, result.message!!, true, 10)
                    }else{
                        if(result.data!!.payment_id != null){
                            changePageToPaymentComplete(result.data!!.payment_id!!, result.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PacketSubscritionPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionDUITKUSchema?>, t: Throwable) {
                handleLoadFailure(t, listenerRe, listenerCancel)
            }
        })
    }

    // override activity result
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the status screen returns RESULT_OK with isFinish = true, the same result is passed
        // back to this screen's caller before finishing. Any other result leaves the screen open.
        if (requestCode == PAYMENT_CODE) {
            if (resultCode == RESULT_OK) {
                val changePage = data!!.getBooleanExtra("isFinish", false)
                if (changePage) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
