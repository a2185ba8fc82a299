/*
 * Shows the status of one pending payment, picked by the "paymentId" extra. initConfig reads the
 * extras, builds the API helper and token, then calls initUI. initUI starts
 * getDetailTrasactionPayment and wires the buttons. The detail response fills in the total, method
 * name, icon, payment code and expiry, and starts a countdown that steps one second at a time
 * through setCountDown. For e-wallet and redirect methods, changeActivityPaymentEWallet then hands
 * off to another app, the web view, or the OVO-direct request. Most exits go through returnData,
 * and the pending calls and timer are kept in fields so onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.transaction

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStore
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentStatusOtherBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentStatusOtherActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentStatusOtherBinding
    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Holds the countdown timer for the current second. Each setCountDown step replaces it with a
     * new timer, so onDestroy and the expiry branch only ever cancel the latest one.
     */
    var cTimer: CountDownTimer? = null

    /**adapter*/
    lateinit var fastAdapter: FastAdapter<AdapterDialogDetailPaymentStore>
    lateinit var adapter: ItemAdapter<AdapterDialogDetailPaymentStore>

    /** Variables */
    var callbackGetPaymemtTransaction: Call<ResponseGetListTransactionSchema>? = null
    /**
     * Kept so onDestroy can cancel the request. A retry overwrites the reference with the new
     * call.
     */
    var callbackFaspayOVODirect: Call<GeneralSchema>? = null
    /**
     * Required: initConfig finishes the screen at once when the extra is missing. Both API
     * requests force-unwrap it.
     */
    var paymentId: String? = null
    /**
     * When set, the buy-again button is relabelled as a status check and opens the waiting-payment
     * list, and the separate check-status button is hidden.
     */
    var isNotProduct:Boolean = false
    /**
     * When set, the whole bottom button area is hidden.
     */
    var isEscrow:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentStatusOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancelling the timer stops a pending onFinish from calling setCountDown or returnData after
     * the screen is gone. Cancelling the calls stops any in-flight requests.
     */
    override fun onDestroy() {
        callbackGetPaymemtTransaction?.cancel()
        callbackFaspayOVODirect?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Back is routed through returnData, so the caller still receives RESULT_OK with "isFinish"
     * instead of a cancelled result.
     */
    override fun onBackPressed() {
        returnData()
    }

    /**
     * Common exit used by back, the toolbar, the buttons, the countdown reaching zero and
     * successful redirects. It always reports RESULT_OK with "isFinish" set to true.
     */
    fun returnData(){
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**Inherit Method*/
    override fun initConfig() {
        paymentId = intent.getStringExtra("paymentId")
        // The early return keeps initUI from running, since both requests force-unwrap paymentId.
        // Finishing here sets no result.
        if (paymentId == null){
            finish()
            return
        }
        isNotProduct = intent.getBooleanExtra("isNotProduct", false)
        isEscrow = intent.getBooleanExtra("isEscrow", false)
        /**API Helper*/
        service = Util.getAPIHelper(this)!!

        /**Get Token*/
        token = IxdanexApplication.getInstance(this).token

        /**initialize adapter*/
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // initUI reads isNotProduct, isEscrow, service and token, so it must run only after they
        // are assigned above.
        initUI()
    }

    override fun initUI() {
        with(binding.toolbar) {
            title.text = "Pembayaran"
        }
        if(isNotProduct){
            binding.textBtnBuyAgain.text = "Cek Status Pembayaran"
            binding.btnCheckStatusPayment.visibility = View.GONE
        }
        if(isEscrow){
            binding.layoutBottom.visibility = View.GONE
        }
        // The fetch is only enqueued here. Listeners are wired straight after, whatever the
        // response turns out to be.
        getDetailTrasactionPayment()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            returnData()
        }
        // Copies whatever numberAccount currently shows. It is empty text when payment_code was
        // null, and the row is hidden for redirect methods.
        binding.copyNumber.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Ixdanex", binding.numberAccount.text.toString())
            clipboard.setPrimaryClip(clip)
            val handler = android.os.Handler()
            // The confirmation snackbar is posted 200 ms later and names the payment method shown
            // on screen.
            handler.postDelayed({
                this.showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root,  "Nomer Akun ${binding.paymentMethod.text}", false, 10)
            }, 200)
        }
        // Opens the steps screen and finishes this one in the same click, passing the same
        // paymentId along.
        binding.showPaymentMethod.setOnClickListener {
            val intent = Intent(this, PaymentStepsActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            startActivity(intent)
            returnData()
        }
        binding.btnBuyAgain.setOnClickListener {
            // Only non-product payments open the waiting-payment list. Otherwise the button just
            // closes this screen with the result.
            if(isNotProduct){
                startActivity(Intent(this, TransactionWaitingPaymentActivity::class.java))
            }
            returnData()
        }
        binding.btnCheckStatusPayment.setOnClickListener {
            startActivity(Intent(this, TransactionWaitingPaymentActivity::class.java))
            returnData()
        }
    }

    /**
     * Parses the expiry after reformatting it into the same pattern, then splits the text from
     * Util.getDifferenceTime on " : " into three parts. The first space-separated token of each
     * part is taken as hours, minutes and seconds.
     */
    fun convertDateTimeToTimer(endDateTime: String, createDateTime: String) {
        /** convert String to date */
        val df = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
        val startTime = Date()
        val endTime = df.parse(Util.convertDate(endDateTime, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
        /** counting difference time between the start and end */
        val setDiff = Util.getDifferenceTime(this, startTime, endTime, false, true).split(" : ")

        val hour = setDiff[0].split(" ")
        val minute = setDiff[1].split(" ")
        val second = setDiff[2].split(" ")
        val indexHour = hour[0]
        val indexMinute = minute[0]
        val indexSecond = second[0]

        // A "-" in minutes or seconds means the expiry has already passed, so no countdown starts.
        // The hour part is not checked.
        if(!indexMinute.contains("-") && !indexSecond.contains("-")){
            setCountDown(indexHour, indexMinute, indexSecond, binding.timer)
        }
    }

    /**
     * Shows the values exactly as passed, then works out the next second with borrowing. For
     * example, ("00","01","00") shows 00:01:00 and computes 0h 0m 59s. After about a second,
     * onFinish re-enters with "00","00","59". At ("00","00","00") the seconds borrow to 59 and
     * minutes to 59, which pushes hours to -1 and ends the countdown.
     */
    fun setCountDown(h: String, m: String, s: String, textView: TextView) {
        var _indexHour: Int = h.toInt()
        var _indexMinute: Int = m.toInt()
        var _indexSecond: Int = s.toInt()

        _indexSecond -= 1
        if (_indexSecond == -1) {
            _indexSecond = 59
            _indexMinute -= 1
        }
        if (_indexMinute == -1) {
            _indexMinute = 59
            _indexHour -= 1
        }
        textView.text = "$h:$m:$s"

        // Both branches give 1000 ms, so each step lasts one second in every build.
        val timerDuration: Long = when {
            Constants.IS_PRODUCTION -> {
                1000
            }
            else -> {
                1000
            }
        }

        // The 1 ms tick interval does nothing, since onTick is empty. Only onFinish drives the
        // countdown, each time creating a new timer in a new setCountDown call.
        cTimer = object : CountDownTimer(timerDuration, 1) {
            override fun onFinish() {
                /** hour below zero means the countdown has run out */
                if (_indexHour == -1) {
                    textView.visibility = View.GONE
                    cTimer!!.cancel()
                    returnData()
                } else{
                    var _indexHourTemp = _indexHour.toString()
                    var _indexMinuteTemp = _indexMinute.toString()
                    var _indexSecondTemp = _indexSecond.toString()
                    // Values below 10 are zero-padded so the next display reads like 00:00:59
                    // rather than 0:0:59.
                    if (_indexHour < 10)
                        _indexHourTemp = "0$_indexHour"
                    if (_indexMinute < 10)
                        _indexMinuteTemp = "0$_indexMinute"
                    if (_indexSecond < 10)
                        _indexSecondTemp = "0$_indexSecond"
                    setCountDown(_indexHourTemp, _indexMinuteTemp, _indexSecondTemp, textView)
                }
            }
            override fun onTick(millisUntilFinished: Long) {
            }
        }
        cTimer!!.start()
    }

    /**
     * Chooses a handoff by payment method code. Most codes scan payment_action for an entry with a
     * given name, and the first match wins. If nothing matches, action stays empty and nothing
     * happens. Codes not listed do nothing. Null payment, payment_method, payment_action or code
     * throws through the force-unwraps.
     */
    fun changeActivityPaymentEWallet(data: ResponseTransaction){
        val payment = data.payment!!
        val paymentMethod = payment.payment_method!!
        val paymentAction = data.payment_action!!
        when(paymentMethod.code!!){
            "gopay" -> {
                if(paymentAction.isNotEmpty()){
                    var action = ""
                    for(items in paymentAction){
                        if(items.name == "deeplink-redirect"){
                            action = items.action!!
                            break
                        }
                    }
                    if(action != ""){
                        openIntentView(action)
                    }
                }
            }
            "812" -> {
                fasPayOVODirect()
            }
            "302" -> {
                if(paymentAction.isNotEmpty()){
                    val action = paymentAction[0].action!!
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra("title", "Pembayaran LinkAja")
                    intent.putExtra("url", action)
                    intent.putExtra("isTransaction", true)
                    startActivity(intent)
                    returnData()
                }
            }
            "820" -> {
                if(paymentAction.isNotEmpty()){

                    var action = ""
                    for(items in paymentAction){
                        if(items.name == "redirect_url"){
                            action = items.action!!
                            break
                        }
                    }
                    if(action != ""){
                        openIntentView(action)
                    }
                }
            }
            "807" -> {
                var action = ""
                for(items in paymentAction){
                    if(items.name == "redirect_url"){
                        action = items.action!!
                        break
                    }
                }
                if(action != ""){
                    openIntentView(action)
                }
            }
            "709" -> {
                if(paymentAction.isNotEmpty()){
                    var action = ""
                    for(items in paymentAction){
                        if(items.name == "redirect_url"){
                            action = items.action!!
                            break
                        }
                    }
                    if(action != ""){
                        openIntentView(action)
                    }
                }
            }
            "briceria" -> {
                if(paymentAction.isNotEmpty()){
                    var action = ""
                    for(items in paymentAction){
                        if(items.name == "redirect_url"){
                            action = items.action!!
                            break
                        }
                    }
                    if(action != ""){
                        openIntentView(action)
                    }
                }
            }
            "VC" -> {
                if(paymentAction.isNotEmpty()){
                    var action = ""
                    for(items in paymentAction){
                        if(items.name == "get-payment-url"){
                            action = items.action!!
                            break
                        }
                    }
                    if(action != ""){
                        openIntentView(action)
                    }
                }
            }
            "DA" -> {
                if(paymentAction.isNotEmpty()){
                    var action = ""
                    for(items in paymentAction){
                        if(items.name == "get-payment-url"){
                            action = items.action!!
                            break
                        }
                    }
                    if(action != ""){
                        openIntentView(action)
                    }
                }
            }
        }
    }

    fun openIntentView(actionUrl: String){
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(actionUrl)
                )
            )
            returnData()
        } catch (e: ActivityNotFoundException) {
            var internetUrl = Uri.parse(actionUrl)
            if (internetUrl.scheme == null)
                internetUrl = Uri.parse("http://$actionUrl")

            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        internetUrl
                    )
                )
                returnData()
            } catch (e2: ActivityNotFoundException) {
                this.showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, "Gagal memuat aplikasi", true, 10)
                Handler().postDelayed({
                    returnData()
                }, 1000L)
            }
        }catch (e:Exception){
            this.showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, "Gagal memuat aplikasi", true, 10)
            Handler().postDelayed({
                returnData()
            }, 1000L)
        }
    }
    /**
     * Names the transaction code in the message when one is given, otherwise uses the generic
     * text. It closes with finish after two seconds, so unlike returnData it sets no result.
     */
    fun errorDataDelayFinish(transactionCode: String? = null){
        var message = "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Ixdanex"
        if (transactionCode != null){
            message = "Terdapat Permasalahan terhadap transaksi : ${transactionCode}. Silakan menghubungi CS Ixdanex"
        }
        this.showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, message, true, 10)
        Handler().postDelayed({
            finish()
        }, 2000L)
        return
    }

    /**
     * Calls the OVO-direct endpoint for this paymentId. A statusCode of 200 starts a fixed
     * one-minute countdown. Any other statusCode or an HTTP error shows the server's message and
     * leaves the screen open. On a network failure, handleLoadFailure gets a reload listener that
     * simply calls this method again.
     */
    fun fasPayOVODirect(){
        showLoading()

        val listenerReloadData = View.OnClickListener {
            dialog.checkDialogDismissable()
            fasPayOVODirect()
        }

        val listenerDismiss = View.OnClickListener {
            dialog.checkDialogDismissable()
        }

        // The header is "bearer " followed by the token data. A null token or paymentId throws
        // here before anything is sent.
        val serviceObject = service.faspayOVODirect("bearer ${token!!.data}", paymentId!!)
        callbackFaspayOVODirect = serviceObject
        serviceObject!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog.checkDialogDismissable()

                if (response.isSuccessful) {
                    val value = response.body()!!
                    if (value.statusCode != 200) {
                        showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, value.message!!, true, 10)
                        return
                    }
                    setCountDown("00", "01", "00", binding.timer)
                } else {
                    showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog.checkDialogDismissable()
                /**Load Failure*/
                handleLoadFailure(t, listenerReloadData, listenerDismiss)
            }

        })
    }

    /**
     * Loads the transaction behind paymentId and uses only the first element of data. A missing
     * list or a missing payment leads to errorDataDelayFinish. Otherwise the screen is filled, and
     * for methods other than ids 13 and 14 the countdown and e-wallet handoff follow. A network
     * failure offers a retry that calls this method again.
     */
    fun getDetailTrasactionPayment() {
        showLoading()

        val listenerReloadData = View.OnClickListener {
            dialog.checkDialogDismissable()
            getDetailTrasactionPayment()
        }

        val listenerDismiss = View.OnClickListener {
            dialog.checkDialogDismissable()
        }

        val serviceObject = service.getDetailTransactionPayment("bearer ${token!!.data}", paymentId!!)
        callbackGetPaymemtTransaction = serviceObject
        serviceObject!!.enqueue(object : Callback<ResponseGetListTransactionSchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionSchema>, response: Response<ResponseGetListTransactionSchema>) {
                dialog.checkDialogDismissable()

                if (response.isSuccessful) {
                    val value = response.body()!!
                    // A 200 HTTP response can still carry a non-200 statusCode in the body. Its
                    // message is shown and the screen stays as it is.
                    if (value.statusCode != 200) {
                        showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, value.message!!, true, 10)
                        return
                    }
                    if (value.data == null || value.data!!.isEmpty()) {
                        errorDataDelayFinish()
                    } else {
                        val transaction = value.data!![0]
                        if (value.data!![0].payment == null) {
                            errorDataDelayFinish(value.data!![0].code)
                        } else {
                            val payment = transaction.payment!!
                            val paymentTotal =  transaction.payment_total
                            binding.totalPayment.text = "Rp ${Util.amountAdapterBig(paymentTotal)}" /** Show Total Payment Value*/
                            binding.paymentMethod.text = payment.payment_method!!.name /** Show Payment Method*/
                            val setImage = value.data!![0].payment!!.payment_method!!.image
                            // The icon path is appended to Constants.IMG_URL, adding "static/"
                            // unless the path already contains it. So "icon.png" becomes IMG_URL +
                            // "static/icon.png", while "static/icon.png" is used as is.
                            if (setImage != null && setImage != "") {
                                var imageURL = "${Constants.IMG_URL}"
                                if (setImage.contains("static/")) {
                                    imageURL += setImage
                                } else {
                                    imageURL += "static/$setImage"
                                }
                                Util.loadImageWithScale(this@PaymentStatusOtherActivity, imageURL, binding.iconPaymentMethod, 1, "")
                            }
                            if(payment.payment_method!!.type == "paylater_faspay" ){
                                binding.label2.text = "Nomor Transaksi"
                            }
                            val paymentMethod = payment.payment_method!!
                            // These methods pay through a redirect or push rather than a code the
                            // user copies. The label, number and copy button are therefore hidden.
                            if (paymentMethod.code == "gopay" || paymentMethod.code == "812" ||
                                paymentMethod.code == "302" || paymentMethod.id == 13 || paymentMethod.id == 14 || paymentMethod.code == "briceria" ||
                                paymentMethod.code == "VC" || paymentMethod.code == "DA") {
                                binding.label2.visibility = View.GONE
                                binding.numberAccount.visibility = View.GONE
                                binding.copyNumber.visibility = View.GONE
                            } else if (payment.payment_code != null) {
                                binding.numberAccount.text = payment.payment_code /** Show Payment Code*/
                            }else{
                                binding.numberAccount.text = "" /** Show Payment Code*/
                            }
                            // For method ids 13 and 14 the expiry, line, steps link and
                            // check-status button are hidden. changeActivityPaymentEWallet is
                            // never called for them.
                            if (value.data!![0].payment?.payment_method?.id == 13 || value.data!![0].payment?.payment_method?.id == 14) {
                                binding.layoutDateExpired.visibility = View.GONE
                                binding.line1.visibility = View.GONE
                                binding.showPaymentMethod.visibility = View.GONE
                                binding.btnCheckStatusPayment.visibility = View.GONE
                            } else {
                                val payment1 = value.data!![0].payment!!
                                val dateExp = payment1.expired!!
                                val dateCreate = value.data!![0].created_at!!
                                binding.dateExpired.text = Util.convertDate(dateExp, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF20) /** Show Expired Date Value*/
                                // OVO direct (812) skips the expiry countdown, because its
                                // one-minute timer starts only after fasPayOVODirect succeeds.
                                if(value.data!![0].payment!!.payment_method!!.code!! != "812"){ // exlude cek ovo direct
                                    convertDateTimeToTimer(dateExp, dateCreate)
                                }
                                // Runs after the screen is filled. For redirect methods this can
                                // leave the screen right away through openIntentView or the web
                                // view.
                                changeActivityPaymentEWallet(value.data!![0])
                            }
                        }
                    }
                } else {
                    showCustomSnackbar(this@PaymentStatusOtherActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // handleLoadFailure receives both listeners. Reload dismisses the dialog and repeats
            // the request, and dismiss only closes the dialog.
            override fun onFailure(call: Call<ResponseGetListTransactionSchema>, t: Throwable) {
                dialog.checkDialogDismissable()
                /**Load Failure*/
                handleLoadFailure(t, listenerReloadData, listenerDismiss)
            }

        })
    }

    /** On Activity Result */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
