/*
 * Shows the payment details for one subscription payment, named by the "paymentId" intent extra,
 * and lets the user copy the account number, open the payment steps or continue in an external
 * payment app. initConfig reads the extra, the API helper and the token, and then initUI starts
 * the detail request. That request's callback fills the views, starts a countdown toward expiry
 * and passes the transaction to changeActivityPaymentEWallet, which picks a route by payment
 * method code. Both Retrofit calls and the running timer are kept in fields so onDestroy can
 * cancel them, and most exits go through returnData.
 */
package id.ixdanex.app.module.profile.subscription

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
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionPaymentStatusBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionPaymentAction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.profile.transaction.PaymentStepsActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PacketSubscriptionPaymentStatusActivity : BaseActivity() {
    private lateinit var binding: ActivityPacketSubscriptionPaymentStatusBinding
    /**
     * Kept so onDestroy can cancel this request if the screen closes before the response arrives.
     */
    var callbackFaspayOVODirect: Call<GeneralSchema>? = null
    /**
     * Kept for the same reason for the detail request that initUI starts.
     */
    var callbackGetPaymemtTransaction: Call<ResponseGetListTransactionSchema>? = null

    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Holds the running countdown. Each one-second step replaces it with a new timer, so only the
     * latest timer is cancelled in onDestroy.
     */
    var cTimer: CountDownTimer? = null

    /**
     * Read from the launching intent and used by both API calls and by the PaymentStepsActivity
     * intent.
     */
    var paymentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionPaymentStatusBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        this.initConfig()
    }

    override fun onDestroy() {
        // Cancels the pending requests and the timer, so setCountDown is no longer rescheduled
        // once the screen is gone.
        callbackGetPaymemtTransaction?.cancel()
        callbackFaspayOVODirect?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Back presses skip the default behaviour and report the same result as the toolbar back
     * button.
     */
    override fun onBackPressed() {
        returnData()
    }

    /**
     * Shared exit: the caller gets RESULT_OK and "isFinish" = true, whether or not the payment was
     * completed.
     */
    fun returnData(){
        val intent = Intent()
        intent.putExtra("isFinish",true)
        setResult(Activity.RESULT_OK, intent)
        this.finish()
    }

    override fun initConfig() {
        paymentId = intent.getStringExtra("paymentId")
        // Without a payment id there is nothing to load, so the screen closes without setting a
        // result, and service, token and initUI are all skipped.
        if(paymentId == null){
            this.finish()
        }else{
            // service must be set before initUI, because getDetailTrasactionPayment uses it at
            // once; the !! throws if no helper is returned.
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token
            this.initUI()
        }

    }

    override fun initUI() {
        binding.toolbar.title.text = "Selesaikan Pembayaran"

        // Only starts the network load; the views are filled later, in the response callback.
        getDetailTrasactionPayment()

        this.setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            returnData()
        }

        // Copies whatever the account number view shows at that moment, which is payment_code once
        // the detail has loaded.
        binding.copyNumber.setOnClickListener{
            val clipboard: ClipboardManager? =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Ixdanex", binding.numberAccount.text.toString())
            clipboard!!.setPrimaryClip(clip)
            val handler = Handler()
            // The confirmation snackbar appears 200 ms after the clipboard write.
            handler.postDelayed({
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Nomer Akun "+binding.paymentMethod.text,
                    false,
                    10
                )
            }, 200)
        }

        // Opens the steps screen for the same payment in subscription mode, then closes this
        // screen with the finish result.
        binding.showPaymentMethod.setOnClickListener{
            val intent = Intent(this, PaymentStepsActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            intent.putExtra("isSubscription", true)
            startActivity(intent)

            this.returnData()
        }
    }

    /**
     * Normalizes both date strings through Util.convertDate with the same input and output format,
     * parses them and asks Util for the difference text. The text is split on " : ", and the first
     * word of each piece is taken as hours, minutes and seconds: "H a : M b : S c" yields H, M and
     * S.
     */
    fun convertDateTimeToTimer(endDateTime:String, createDateTime:String){
        val date=SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1,Locale.getDefault())
        val date1 = date.parse(Util.convertDate(createDateTime, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
        val date2 = date.parse(Util.convertDate(endDateTime, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
        val text = Util.getDifferenceTime(this, date1, date2, false, true)

        Log.d("OkCheckTime", "def:"+text)


        val texts = text.split(" : ")
        var hours = texts[0].split(" ")[0]
        var minute = texts[1].split(" ")[0]
        var second = texts[2].split(" ")[0]

        // A minus sign in the minute or second part marks a negative difference; then no countdown
        // starts and the timer view keeps its layout text.
        var isNotError = true
        if(minute.contains("-")){
            isNotError = false
        }
        if(second.contains("-")){
            isNotError = false
        }

        Log.d("OkCheckTime", "convertDateTimeToTimer:"+minute)
        if(isNotError) {
            this.setCountDown(hours, minute, second, binding.timer)
        }
    }

    /**
     * Shows one step and schedules the next. The integers are decremented with borrow: seconds
     * drop by one and wrap from 0 to 59 while taking a minute, and minutes wrap the same way while
     * taking an hour, so "01","00","00" becomes 0:59:59. The view shows the strings as they were
     * passed in, so "00","01","00" displays 00:01:00 and the next call displays 00:00:59.
     */
    fun setCountDown(h:String, m:String, s:String, textView: TextView){
        Log.d("OkCheckTime", "setCountDown:"+m)
        var hours = h.toInt()
        var minute = m.toInt()
        var second = s.toInt()

        second--
        if (second == -1) {
            second = 59
            minute--
        }
        if (minute == -1) {
            minute = 59
            hours--
        }

        // Displays the incoming strings, not the decremented integers.
        textView.text = "$h:$m:$s"

        var time = 1000
        if (Constants.IS_PRODUCTION) {
            time = 1000
        }

        // A one-second timer used only for onFinish, since onTick does nothing. Each finish calls
        // setCountDown with the decremented, zero-padded values, which forms a one-second loop.
        cTimer = object : CountDownTimer(time.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // hours becomes -1 only after a call with 00:00:00: seconds wrap to 59, minutes to
                // 59 and hours to -1. The timer view is then hidden and the screen closes with the
                // finish result.
                if (hours == -1) {
                    textView.visibility = View.GONE
                    cTimer!!.cancel()
                    returnData()
                } else {

                    var hours = hours.toString()
                    var minute = minute.toString()
                    var second = second.toString()
                    // Pads single digits so the next display is two wide, e.g. 5 becomes "05".
                    if (hours.toInt() < 10) {
                        hours = "0$hours"
                    }
                    if (minute.toInt() < 10) {
                        minute = "0$minute"
                    }
                    if (second.toInt() < 10) {
                        second = "0$second"
                    }
                    Log.d("OkCheckTime", "CountDownTimer:"+minute)
                    this@PacketSubscriptionPaymentStatusActivity.setCountDown(hours,minute,second,textView)
                }
            }
        }
        (cTimer as CountDownTimer).start()
    }

    /**
     * Routes by payment method code. For "gopay" and "DA" it looks for an action named
     * "deeplink-redirect" or "get-payment-url" and opens its URL outside the app. For "302" it
     * opens the first action's URL in WebviewActivity, and for "812" it calls fasPayOVODirect. Any
     * other code does nothing. payment, payment_method and payment_action must be non-null, or the
     * !! throws.
     */
    fun changeActivityPaymentEWallet(data: ResponseTransaction) {
        val payment = data.payment
        val payment_method = payment!!.payment_method!!

        // Stays "" when no action matches, and then nothing is opened.
        var gopayURL: String? = ""

        val payment_action: ArrayList<ResponseTransactionPaymentAction> = data.payment_action!!

        //gopay
        if (payment_method.code!! == "gopay") {
            if (payment_action.size > 0) {
                for (getPaymentAction in payment_action) {
                    // The break makes the first action with the wanted name win.
                    if (getPaymentAction.name == "deeplink-redirect") {
                        gopayURL = getPaymentAction.action!!
                        break
                    }
                }
                if (gopayURL != "") {
                    this.openIntentView(gopayURL!!)
                }
            }

            //ovo
        } else if (payment_method.code!! == "812") {
            this.fasPayOVODirect()

            //linkaja
        } else if (payment_method.code!! == "302") {
            if (payment_action.size > 0) {
                // Takes the first action whatever its name.
                val gopayURLLink = payment_action[0].action!!

                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("title", "Pembayaran LinkAja")
                intent.putExtra("url", gopayURLLink)
                intent.putExtra("isTransaction", true)
                this.startActivity(intent)

                // Closes this screen once the web view has been started.
                this.returnData()
            }

        } else if (payment_method.code!! == "DA") {
            if (payment_action.size > 0) {
                for (getPaymentAction in payment_action) {
                    if (getPaymentAction.name == "get-payment-url") {
                        gopayURL = getPaymentAction.action!!
                        break
                    }
                }
                if (gopayURL != "") {
                    this.openIntentView(gopayURL!!)
                }
            }
        }
    }

    fun openIntentView(actionUrl:String){
        try {
            val uri = Uri.parse(actionUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            this.returnData()
        } catch (ex: ActivityNotFoundException) {
            var uri = Uri.parse(actionUrl)
            if (!actionUrl.startsWith("http://") && !actionUrl.startsWith("https://")) {
                uri = Uri.parse("http://$actionUrl")
            }
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                this.returnData()
            } catch (e: Exception) {
                showCustomSnackbar(this, binding.root, "Gagal memuat aplikasi", true, 10)

                val handler = Handler()
                handler.postDelayed({
                    returnData()
                }, 1000)
            }
        } catch (e: Exception) {
            showCustomSnackbar(this, binding.root, "Gagal memuat aplikasi", true, 10)

            val handler = Handler()
            handler.postDelayed({
                returnData()
            }, 1000)
        }
    }

    /**
     * Sends the direct payment request for paymentId. An HTTP success with statusCode 200 starts a
     * countdown from 00:01:00, which closes the screen when it runs out. Other status codes and
     * HTTP errors show the server message. A network failure goes to handleLoadFailure with the
     * retry and close listeners.
     */
    fun fasPayOVODirect(){
        showLoading()

        // Retry dismisses the dialog and sends a new request through this same method.
        val retry = View.OnClickListener{
            this.checkDialogDismissable(dialog)
            this.fasPayOVODirect()
        }

        val close = View.OnClickListener{
            this.checkDialogDismissable(dialog)
        }

        // token must already be set; the header value is "bearer " followed by the token data.
        val call = service.faspayOVODirect("bearer " + token!!.data, paymentId!!)

        callbackFaspayOVODirect = call

        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The dialog is dismissed first, before the response is examined.
                this@PacketSubscriptionPaymentStatusActivity.checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    // The !! assumes every successful response carries a body.
                    val responseBody = response.body()!!
                    when (responseBody.statusCode) {
                        200 -> {
                            this@PacketSubscriptionPaymentStatusActivity.setCountDown("00","01","00",
                                binding.timer)
                        }
                        else -> {
                            val message = responseBody.message
                            showCustomSnackbar(this@PacketSubscriptionPaymentStatusActivity, binding.root,
                                message!!, true, 10)
                        }
                    }
                } else {
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@PacketSubscriptionPaymentStatusActivity, binding.root,
                        message!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                this@PacketSubscriptionPaymentStatusActivity.checkDialogDismissable(dialog)
                this@PacketSubscriptionPaymentStatusActivity.handleLoadFailure(t, retry, close)
            }
        })
    }

    /**
     * Loads the subscription payment detail and fills the screen from the first transaction in the
     * returned list. Retry and close are handled the same way as in fasPayOVODirect.
     */
    fun getDetailTrasactionPayment() {
        showLoading()

        val retry = View.OnClickListener{
            this.checkDialogDismissable(dialog)
            this.getDetailTrasactionPayment()
        }

        val close = View.OnClickListener{
            this.checkDialogDismissable(dialog)
        }

        val call = service.getDetailTransactionPaymentSubscription("bearer " + token!!.data, paymentId!!)
        callbackGetPaymemtTransaction = call
        call!!.enqueue(object : Callback<ResponseGetListTransactionSchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionSchema>, response: Response<ResponseGetListTransactionSchema>) {

                this@PacketSubscriptionPaymentStatusActivity.checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        val data = responseBody.data!!
                        if (data == null) {
                            this@PacketSubscriptionPaymentStatusActivity.finish()
                        }
                        // An empty list closes the screen without setting a result.
                        if (data.size == 0) {
                            this@PacketSubscriptionPaymentStatusActivity.finish()
                        } else {
                            val responseTransaction: ResponseTransaction = data[0]

                            val payment = responseTransaction.payment!!
                            val paymentTotal = responseTransaction.payment_total

                            binding.totalPayment.text = "Rp " + Util.amountAdapterBig(paymentTotal)
                            binding.paymentMethod.text = payment.payment_method!!.name

                            val url_image_payment_method: String? = responseBody.data!![0].payment!!.payment_method!!.image
                            // Relative image paths get the Constants.IMG_URL prefix, with
                            // "static/" added only when the path lacks it: "a.png" becomes IMG_URL
                            // + "static/a.png", and "static/a.png" gets just the prefix.
                            if (url_image_payment_method != null && url_image_payment_method != "") {
                                val image_payment_method: String
                                image_payment_method = if (url_image_payment_method.contains("static/")) {
                                    Constants.IMG_URL + url_image_payment_method
                                } else {
                                    Constants.IMG_URL + "static/" + url_image_payment_method
                                }

                                Util.loadImageWithScale(this@PacketSubscriptionPaymentStatusActivity, image_payment_method, binding.iconPaymentMethod, 1, "")
                            }

                            // For these codes and ids the label, account number and copy button
                            // are hidden; every other method shows payment_code as the number to
                            // copy.
                            val isEWallet = payment.payment_method!!.code == "gopay" ||
                                    payment.payment_method!!.code == "812" ||
                                    payment.payment_method!!.code == "302" ||
                                    payment.payment_method!!.id == 13 ||
                                    payment.payment_method!!.id == 14

                            if (isEWallet) {
                                binding.label2.visibility = View.GONE
                                binding.numberAccount.visibility = View.GONE
                                binding.copyNumber.visibility = View.GONE
                            } else {
                                binding.numberAccount.text = payment.payment_code
                            }

                            val paymentMethod = data[0]?.payment?.payment_method

                            // Methods with id 13 or 14 get no expiry date, countdown or redirect,
                            // and the expiry row, divider and steps button are hidden. All others
                            // show the expiry in DATE_OUT_FORMAT_DEF20.
                            if(!((paymentMethod?.id == 13) || (paymentMethod?.id == 14))){

                                val payment_expired = data[0].payment!!.expired!!
                                val created_at = data[0].created_at!!

                                binding.dateExpired.text = Util.convertDate(payment_expired, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF20)

                                // For code "812" no expiry countdown starts here; fasPayOVODirect
                                // starts its own one-minute countdown after a successful response.
                                if(!(responseBody.data!![0].payment!!.payment_method!!.code!! == "812")){
                                    this@PacketSubscriptionPaymentStatusActivity.convertDateTimeToTimer(payment_expired, created_at)
                                }

                                // The redirect runs after the views are filled and the countdown
                                // has started; it may leave the screen at once through returnData.
                                this@PacketSubscriptionPaymentStatusActivity.changeActivityPaymentEWallet(data[0])
                            }else{
                                binding.layoutDateExpired.visibility = View.GONE
                                binding.line1.visibility = View.GONE
                                binding.showPaymentMethod.visibility = View.GONE
                            }
                        }
                    } else {
                        // HTTP success with a non-200 statusCode: the server message is shown and
                        // the screen stays open.
                        val message = responseBody.message
                        showCustomSnackbar(this@PacketSubscriptionPaymentStatusActivity, binding.root,
                            message!!, true, 10)
                    }
                } else {
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@PacketSubscriptionPaymentStatusActivity, binding.root,
                        message!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionSchema>, t: Throwable) {
                this@PacketSubscriptionPaymentStatusActivity.checkDialogDismissable(dialog)
                this@PacketSubscriptionPaymentStatusActivity.handleLoadFailure(t, retry, close)
            }
        })
    }

    /**
     * Only passes the call on to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
