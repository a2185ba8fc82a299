/*
 * Shows the status of one pending payment, named by the "paymentId" intent extra, and sends the
 * user on to the next step. initConfig reads the extras and sets up the API helper and token, then
 * initUI starts getDetailTrasactionPayment. Its callback fills in the total, the payment method,
 * the account number and the expiry, starts the countdown, and for some method codes opens an
 * external app or a web view through changeActivityPaymentEWallet. The countdown lives in cTimer
 * and builds a new timer every second; onDestroy cancels it along with both Retrofit calls. Back,
 * the toolbar and the two action buttons all leave through returnData, which reports RESULT_OK
 * with isFinish=true.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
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
import id.ixdanex.app.databinding.ActivityPaymentStatusBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionPayment
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentStatusActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentStatusBinding
    /**
     * Kept in a field so onDestroy can cancel a request that is still in flight.
     */
    var callbackFaspayOVODirect: Call<GeneralSchema>? = null
    var callbackGetPaymemtTransaction: Call<ResponseGetListTransactionSchema>? = null
    lateinit var service: APIHelper
    /**
     * Set in initConfig. Its data is sent as the bearer header, and both requests apply !! to it,
     * so a null token throws there.
     */
    var token: Token? = null
    /**
     * Replaced on every tick by setCountDown, so this field always holds the newest timer, which
     * is the one onDestroy cancels.
     */
    var cTimer: CountDownTimer? = null
    var paymentId: String? = null
    /**
     * Read from the intent. When true, the buy-again button is relabelled and also opens the
     * waiting-payment list, and the separate check-status button is hidden.
     */
    var isNotProduct = false
    lateinit var adapter: ItemAdapter<AdapterDialogDetailPaymentStore>
    lateinit var fastAdapter: FastAdapter<AdapterDialogDetailPaymentStore>
    /**
     * The binding must exist before initConfig runs, because initUI and the request callbacks
     * write to its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityPaymentStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }


    /**
     * Cancelling here stops late callbacks and timer ticks from touching views after the activity
     * is gone.
     */
    override fun onDestroy() {
        callbackGetPaymemtTransaction?.cancel()
        callbackFaspayOVODirect?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }
    /**
     * Back does not call super. It goes through returnData, so the caller gets RESULT_OK with
     * isFinish=true instead of a cancelled result.
     */
    override fun onBackPressed() {
        returnData()
    }
    /**
     * Every normal exit uses this method, so the calling screen can tell that the user left the
     * payment status screen.
     */
    fun returnData(){
        val resultIntent = Intent()
        resultIntent.putExtra("isFinish", true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
    /**
     * Without paymentId the activity finishes at once and sets up nothing else, so no request is
     * sent and service stays uninitialised. getAPIHelper is forced with !!, so a null helper
     * throws here.
     */
    override fun initConfig() {
        paymentId=intent.getStringExtra("paymentId")
        if(paymentId==null){
            finish()
        }else{
            isNotProduct=intent.getBooleanExtra("isNotProduct",false)
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)
            initUI()
        }

    }

    /**
     * The detail request is sent before the listeners are attached, but its response comes back
     * asynchronously, so the buttons are usually wired first.
     */
    override fun initUI() {
        binding.toolbar.title.text="Pembayaran"
        if(isNotProduct){
            binding.textBtnBuyAgain.text="Cek Status Pembayaran"
            binding.btnCheckStatusPayment.visibility=View.GONE
        }
        getDetailTrasactionPayment()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            returnData()
        }
        // Copies whatever numberAccount currently shows. The snackbar appears 200 ms later and
        // names the payment method text, not the copied number.
        binding.copyNumber.setOnClickListener {
            var clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            var clip: ClipData = ClipData.newPlainText("Ixdanex",binding.numberAccount.text.toString())
            clipboard.setPrimaryClip(clip)
            Handler().postDelayed({
                showCustomSnackbar(this@PaymentStatusActivity,binding.root, "Nomer Akun ${binding.paymentMethod.text}",false,10)
            },200)

        }
        // Opens the payment steps for the same paymentId and finishes without setResult, so this
        // path does not report isFinish to the caller.
        binding.showPaymentMethod.setOnClickListener {
            val intent = Intent(this@PaymentStatusActivity, PaymentStepsActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            startActivity(intent)
            finish()
        }
        // When isNotProduct is set, the waiting-payment list opens first, then this screen closes
        // with RESULT_OK.
        binding.btnBuyAgain.setOnClickListener {

            if(isNotProduct){
                startActivity(Intent(this@PaymentStatusActivity, TransactionWaitingPaymentActivity::class.java))
            }
            returnData()
        }
        // Always opens the waiting-payment list, then closes this screen with RESULT_OK.
        binding.btnCheckStatusPayment.setOnClickListener {
            startActivity(Intent(this@PaymentStatusActivity, TransactionWaitingPaymentActivity::class.java))
            returnData()
        }
    }
    /**
     * The span runs from the current time to endDateTime.
     * getDifferenceTime must return three " : "-separated parts, each starting with its number, or
     * the indexing below throws.
     */
    fun convertDateTimeToTimer(endDateTime: String, createDateTime: String) {
        val dateFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
        val today: Date = Date()
        // The end time is reformatted and then parsed with the same pattern, so an end time that
        // does not fit DATE_OUT_FORMAT_DEF1 makes parse throw.
        val deadline: Date = dateFormat.parse(Util.convertDate(endDateTime, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
        val time: String = Util.getDifferenceTime(this, today, deadline, false, true)
        Log.d("OkCheckTime", "def:$time")
        val listTimer = time.split(" : ")
        // Each part keeps only its first space-separated token, so a part such as "05 x" gives
        // "05".
        val hour = listTimer[0].split(" ")[0]
        val min = listTimer[1].split(" ")[0]
        val sec = listTimer[2].split(" ")[0]
        // A minus sign in the minute or second part means the deadline has passed. No timer
        // starts, and binding.timer keeps whatever it showed. Only these two parts are checked.
        var isValid = true
        if (min.contains("-")) {
            isValid = false
        } else if (sec.contains("-")) {
            isValid = false
        }
        Log.d("OkCheckTime", "convertDateTimeToTimer:$min")
        if (isValid) setCountDown(hour, min, sec, binding.timer)
    }

    /**
     * Shows h:m:s, works out the value one second later, and starts a one-second timer whose
     * onFinish calls this method again with that value zero-padded. Example: ("00","01","00")
     * shows 00:01:00 and makes the next call ("00","00","59").
     */
    fun setCountDown(h: String, m: String, s: String, textView: TextView) {
        Log.d("OkCheckTime", "setCountDown:$m")
        // Each part must be a plain integer string, or toInt throws NumberFormatException.
        var converHourToIntToHour = h.toInt()
        var converHourToIntToMin = m.toInt()
        var converHourToIntToSec = s.toInt()
        // The borrow runs from seconds to minutes to hours. From 00:00:00 it gives 59, 59 and an
        // hour of -1, which onFinish treats as the end.
        converHourToIntToSec--
        if (converHourToIntToSec == -1) {
            converHourToIntToSec = 59
            converHourToIntToMin--
        }
        if (converHourToIntToMin == -1) {
            converHourToIntToMin = 59
            converHourToIntToHour--
        }
        // The strings appear exactly as passed in. The first call may show unpadded parts from
        // getDifferenceTime; later calls show the padded values built in onFinish.
        textView.text = "$h:$m:$s"
        // Ticks once per second; each finish shows the next value and restarts the timer
        cTimer = object : CountDownTimer(1000, 1) {
            // All the work is done in onFinish, one second after start.
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The hour only reaches -1 after the display has shown 00:00:00. The timer is then
                // hidden and the screen closes with RESULT_OK.
                if (converHourToIntToHour == -1) {
                    textView.visibility = View.GONE
                    cTimer!!.cancel()
                    returnData()
                } else {
                    var tempHourToString: String = converHourToIntToHour.toString()
                    var tempMinToString: String = converHourToIntToMin.toString()
                    val tempSecToString: String = converHourToIntToSec.toString()
                    // Values below 10 get a leading zero, so 7 becomes "07". Larger values stay as
                    // they are.
                    if (converHourToIntToHour < 10) {
                        tempHourToString = "0$converHourToIntToHour"
                    }
                    if (converHourToIntToMin < 10) {
                        tempMinToString = "0$converHourToIntToMin"
                    }
                    var xxxxxMINXXXX: String = tempSecToString
                    if (converHourToIntToSec < 10) {
                        xxxxxMINXXXX = "0$converHourToIntToSec"
                    }
                    Log.d("OkCheckTime", "CountDownTimer:$tempMinToString")
                    Log.d("OkCheckTime", "CountDownTimer:$tempMinToString")
                    setCountDown(tempHourToString, tempMinToString, xxxxxMINXXXX, textView)
                }
            }
        }
        (cTimer as CountDownTimer).start()
    }

    /**
     * Picks an action from data.payment_action by the method code. payment, payment_method,
     * payment_action and code are forced with !!, so a null in any of them throws. If the list is
     * empty or no action name matches, nothing opens and the screen stays.
     */
    fun changeActivityPaymentEWallet(data: ResponseTransaction) {
        val payment = data.payment
        val paymentMethod = payment!!.payment_method
        val paymentActionLists = data.payment_action!!
        val code = paymentMethod!!.code!!
        // Uses the first action named "deeplink-redirect".
        if (code == "gopay") {
            var actionUrl = ""
            if (paymentActionLists.size > 0) {
                for (paymentAction in paymentActionLists) {
                    if (paymentAction.name == "deeplink-redirect") {
                        actionUrl = paymentAction.action!!
                        break
                    }
                }
                if (actionUrl != "") {
                    openIntentView(actionUrl)
                }
            }
        } else if (code == "812") {
            fasPayOVODirect()
        } else if (code == "302") {
            // Takes the first action whatever its name, opens it in WebviewActivity marked as a
            // transaction, and closes this screen with RESULT_OK.
            if (paymentActionLists.size > 0) {
                val actionUrl = paymentActionLists[0].action!!
                val intent = Intent(this@PaymentStatusActivity, WebviewActivity::class.java)
                intent.putExtra("title", "Pembayaran LinkAja")
                intent.putExtra("url", actionUrl)
                intent.putExtra("isTransaction", true)
                startActivity(intent)
                returnData()
            }
        } else if (code == "820") {
            // Codes "820", "807", "709" and "briceria" all use the same lookup: the first action
            // named "redirect_url", opened through openIntentView.
            var actionUrl = ""
            if (paymentActionLists.size > 0) {
                for (paymentAction in paymentActionLists) {
                    if (paymentAction.name == "redirect_url") {
                        actionUrl = paymentAction.action!!
                        break
                    }
                }
                if (actionUrl != "") {
                    openIntentView(actionUrl)
                }
            }
        } else if (code == "807") {
            var actionUrl = ""
            if (paymentActionLists.size > 0) {
                for (paymentAction in paymentActionLists) {
                    if (paymentAction.name == "redirect_url") {
                        actionUrl = paymentAction.action!!
                        break
                    }
                }
                if (actionUrl != "") {
                    openIntentView(actionUrl)
                }
            }
        } else if (code == "709") {
            var actionUrl = ""
            if (paymentActionLists.size > 0) {
                for (paymentAction in paymentActionLists) {
                    if (paymentAction.name == "redirect_url") {
                        actionUrl = paymentAction.action!!
                        break
                    }
                }
                if (actionUrl != "") {
                    openIntentView(actionUrl)
                }
            }
        } else if (code == "briceria") { // Briceria
            var actionUrl = ""
            if (paymentActionLists.size > 0) {
                for (paymentAction in paymentActionLists) {
                    if (paymentAction.name == "redirect_url") {
                        actionUrl = paymentAction.action!!
                        break
                    }
                }
                if (actionUrl != "") {
                    openIntentView(actionUrl)
                }
            }
        } else if (code=="DA") {
            // Uses the first action named "get-payment-url".
            var actionUrl = ""
            if (paymentActionLists.size > 0) {
                for (paymentAction in paymentActionLists) {
                    if (paymentAction.name == "get-payment-url") {
                        actionUrl = paymentAction.action!!
                        break
                    }
                }
                if (actionUrl != "") {
                    openIntentView(actionUrl)
                }
            }
        }
    }

    fun openIntentView(actionUrl: String) {
        try {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                startActivity(intent)
                finish()
            } catch (e: ActivityNotFoundException) { // No app handles the URL as given; retry with an http scheme
                val i = Intent(Intent.ACTION_VIEW,
                        Uri.parse((if (Uri.parse(actionUrl).scheme != null) actionUrl else "http://$actionUrl")))
                startActivity(i)
                finish()
            }
        } catch (e: Exception) {
            showCustomSnackbar(this@PaymentStatusActivity,binding.root,"Gagal memuat aplikasi",true,10)
            Handler().postDelayed({
                finish()
            },1000)
        }
    }
    /**
     * The message names the transaction code when one is given. Finishing waits 2 seconds so the
     * snackbar can be read, and no result is set.
     */
    fun errorDataDelayFinish(transactionCode: String?= null){
        var message=""
        if(transactionCode!=null){
            message="Terdapat Permasalahan terhadap transaksi : $transactionCode. Silakan menghubungi CS Ixdanex"
        }else{
            message="Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Ixdanex"
        }
        showCustomSnackbar(this@PaymentStatusActivity,binding.root,message,true,10)
        Handler().postDelayed({
            finish()
        },2000)
    }
   /**
    * Shows the loading dialog and sends the request for the current paymentId; retry sends it
    * again. A body with status 200 starts a fixed one-minute countdown. Any other status shows the
    * body's message, an HTTP error shows the parsed error, and a network failure goes to
    * handleLoadFailure with the retry and dismiss listeners.
    */
   fun fasPayOVODirect() {
        showLoading()
        val retryListener = View.OnClickListener { v ->
            checkDialogDismissable(dialog)
            fasPayOVODirect()
        }
        val dismissListener = View.OnClickListener { v -> checkDialogDismissable(dialog) }
        callbackFaspayOVODirect = service.faspayOVODirect("bearer " + token!!.data, paymentId!!)
        callbackFaspayOVODirect!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseSchemaa: GeneralSchema = response.body()!!
                    if(responseSchemaa.statusCode==200){
                        setCountDown("00","01","00",binding.timer)
                    }else{
                        // message is forced with !!, so a non-200 body without a message throws
                        // here.
                        showCustomSnackbar(this@PaymentStatusActivity,binding.root,responseSchemaa.message!!,true,10)
                    }
                } else {
                    showCustomSnackbar(this@PaymentStatusActivity,binding.root,Util.parseError(response)!!,true,10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

     /**
      * Loads the payment detail and fills the screen. Only the first element of data is used; if
      * data is null or empty, or that element has no payment, the screen reports a problem and
      * finishes after a delay.
      */
     fun getDetailTrasactionPayment() {
        showLoading()
        val retryListener = View.OnClickListener { v ->
            checkDialogDismissable(dialog)
            getDetailTrasactionPayment()
        }
        val dismissListener = View.OnClickListener { v -> checkDialogDismissable(dialog) }
        callbackGetPaymemtTransaction = service.getDetailTransactionPayment("bearer " + token!!.data, paymentId!!)
        callbackGetPaymemtTransaction!!.enqueue(object : Callback<ResponseGetListTransactionSchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionSchema>, response: Response<ResponseGetListTransactionSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseSchema: ResponseGetListTransactionSchema = response.body()!!
                   if(responseSchema.statusCode==200){
                       val responseTransactionArrayList = responseSchema.data
                       if(responseTransactionArrayList==null){
                           errorDataDelayFinish()
                       }
                       else if(responseTransactionArrayList.size==0){
                           errorDataDelayFinish()
                       }else{
                           if(responseTransactionArrayList[0].payment == null){
                               errorDataDelayFinish(responseTransactionArrayList[0].code)
                           }else{
                               val payment: ResponseTransactionPayment = responseTransactionArrayList[0].payment!!
                               // The shown total is payment_total minus point, balance, discount
                               // and shipping_discount, skipping any value that is null or "0".
                               // Example: a total of 100000 with point 5000, balance 20000 (method
                               // id 5), discount 10000 and shipping_discount "0" shows 65000.
                               var paymentTotal = responseTransactionArrayList[0]?.payment_total
                               if (payment.point != null) {
                                   if (payment.point != "0") {
                                       paymentTotal = BigDecimal(paymentTotal).subtract(BigDecimal(payment.point)).toString()
                                   }
                               }
                               // The balance is subtracted only for method ids below 13. id is
                               // forced with !!, so a null id throws here.
                               if (payment.payment_method!!.id!! < 13) {
                                   if (payment.balance != null) {
                                       if (payment.balance != "0") {
                                           paymentTotal = BigDecimal(paymentTotal).subtract(BigDecimal(payment.balance)).toString()
                                       }
                                   }
                               }
                               if (payment.discount != null) {
                                   if (payment.discount != "0") {
                                       paymentTotal = BigDecimal(paymentTotal).subtract(BigDecimal(payment.discount)).toString()
                                   }
                               }
                               if (payment.shipping_discount != null) {
                                   if (payment.shipping_discount != "0") {
                                       paymentTotal = BigDecimal(paymentTotal).subtract(BigDecimal(payment.shipping_discount)).toString()
                                   }
                               }
                               binding.totalPayment.text = "Rp " + Util.amountAdapterBig(paymentTotal)
                               binding.paymentMethod.text = responseSchema.data!![0].payment!!.payment_method!!.name
                               // The icon loads only when the image path is non-empty. "static/"
                               // is put in front of the path unless the path already contains it.
                               if (responseSchema.data!![0].payment!!.payment_method!!.image != null && responseSchema.data!![0].payment!!.payment_method!!.image != "") {
                                   var imgUrl = Constants.IMG_URL + responseSchema.data!![0].payment!!.payment_method!!.image
                                   if (responseSchema.data!![0].payment!!.payment_method!!.image!!.contains("static/")) {
                                       imgUrl = Constants.IMG_URL + responseSchema.data!![0].payment!!.payment_method!!.image
                                   } else {
                                       imgUrl = Constants.IMG_URL + "static/" + responseSchema.data!![0].payment!!.payment_method!!.image
                                   }
                                   Util.loadImageWithScale( this@PaymentStatusActivity, imgUrl, binding.iconPaymentMethod, 1,"")
                               }
                               // For this method type the second label reads as a transaction
                               // number instead of an account number.
                               if (payment.payment_method!!.type == "paylater_faspay") {
                                   binding.label2.text = "Nomor Transaksi"
                               }
                               // These codes, and ids 13 and 14, have no number to copy, so the
                               // label, the number and the copy button are hidden. Any other
                               // method shows payment_code, or an empty string when it is null.
                               if (payment.payment_method!!.code == "gopay" || payment.payment_method!!.code == "812" || payment.payment_method!!.code == "302" || payment.payment_method?.id == 13 || payment.payment_method?.id == 14 || payment.payment_method?.code == "briceria" ||payment.payment_method?.code == "VC" || payment.payment_method?.code == "DA") {
                                   binding.label2.visibility = View.GONE
                                   binding.numberAccount.visibility = View.GONE
                                   binding.copyNumber.visibility = View.GONE
                               } else {
                                   if (payment.payment_code != null) {
                                       binding.numberAccount.text = payment.payment_code
                                   } else {
                                       binding.numberAccount.text = ""
                                   }
                               }
                               // Because && binds tighter than ||, this reads as id == null || (id
                               // != 13 && id != 14). Only ids 13 and 14 skip the expiry, timer and
                               // hand-off, and they hide the expiry section and the status buttons
                               // instead. expired and created_at are forced with !!.
                               if (responseSchema.data!![0].payment!!.payment_method!!.id == null || responseSchema.data!![0].payment!!.payment_method!!.id != 13 && responseSchema.data!![0].payment!!.payment_method!!.id != 14) {
                                   val expired = responseTransactionArrayList[0].payment!!.expired!!
                                   val createdAt: String = responseTransactionArrayList[0].created_at!!
                                   binding.dateExpired.text = Util.convertDate(expired, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF20)
                                   val paymentMethodCode= responseSchema.data!![0].payment!!.payment_method!!.code!!

                                   // Code "812" gets no expiry countdown here; its fixed
                                   // one-minute timer starts after fasPayOVODirect succeeds.
                                   if(paymentMethodCode!="812"){ // NOT OVO
                                       convertDateTimeToTimer(expired, createdAt)
                                   }
                                   // Runs after the timer starts. Most branches may open another
                                   // app and finish this screen, and onDestroy then cancels the
                                   // timer.
                                   changeActivityPaymentEWallet(responseTransactionArrayList[0]!!)
                               } else {
                                   binding.layoutDateExpired.visibility = View.GONE
                                   binding.line1.visibility = View.GONE
                                   binding.showPaymentMethod.visibility = View.GONE
                                   binding.showPaymentMethod.visibility = View.GONE
                                   binding.btnCheckStatusPayment.visibility = View.GONE
                               }
                           }
                       }
                    }else{
                       // A body with a status other than 200 shows its message, which is forced
                       // with !!.
                       showCustomSnackbar(this@PaymentStatusActivity,binding.root,responseSchema.message!!,true,10)
                   }
                } else {
                    showCustomSnackbar(this@PaymentStatusActivity,binding.root,Util.parseError(response)!!,true,10)
                }
            }

            // Dismisses the loading dialog and lets handleLoadFailure offer a retry of this same
            // request.
            override fun onFailure(call: Call<ResponseGetListTransactionSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Only passes the result to the base class; no result is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
