/*
 * Shows the status of one pending ads-credit payment, picked by the "paymentId" extra, and steers
 * the user toward finishing it. On start it fetches the transaction, subtracts points, balance,
 * discount and shipping discount from the total, and fills in the method name, icon, pay code and
 * expiry. Depending on the method code it may then start a countdown and hand off to another app,
 * a web view or the fasPayOVODirect request. The countdown reschedules itself one second at a time
 * through setCountDown and closes the screen when it runs out. Every exit goes through returnData,
 * and onDestroy cancels the pending requests and the current timer.
 */
package id.ixdanex.app.module.profile.broadcast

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
import id.ixdanex.app.databinding.ActivityAdsCreditPaymentStatusBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.profile.transaction.PaymentStepsActivity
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

class AdsCreditPaymentStatusActivity : BaseActivity() {

    private lateinit var binding: ActivityAdsCreditPaymentStatusBinding

    /**
     * Assigned in initConfig before any request is made; calling either request method before that
     * would throw because it is lateinit.
     */
    lateinit var service: APIHelper
    /**
     * Read once in initConfig; both requests dereference it with !!, so a missing token throws
     * when the request is built.
     */
    var token: Token? = null

    var paymentId: String? = null
    /**
     * The in-flight requests are kept so that onDestroy can cancel them and no callback touches
     * the views after the screen is gone.
     */
    var callbackGetPaymemtTransaction: Call<ResponseGetListTransactionSchema>? = null
    var callbackFaspayOVODirect: Call<GeneralSchema>? = null

    /**
     * Holds only the most recent one-second timer; each setCountDown call overwrites it, and the
     * earlier timer has already finished by then.
     */
    var cTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsCreditPaymentStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a late response or timer tick from using the
        // binding or calling returnData on a destroyed activity.
        callbackGetPaymemtTransaction?.cancel()
        callbackFaspayOVODirect?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Back does not fall through to the default handling, so the caller always gets RESULT_OK with
     * "isFinish" rather than RESULT_CANCELED.
     */
    override fun onBackPressed() {
        returnData()
    }

    /**
     * Shared exit for the back button, back press, hand-offs and timer expiry; the caller can rely
     * on "isFinish" being true whenever this screen closes through it.
     */
    fun returnData() {

        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    override fun initConfig() {

        // Without a payment id nothing can be fetched, so the screen closes at once and initUI
        // never runs.
        paymentId = intent.getStringExtra("paymentId")
        if (paymentId == null) {
            finish()
            return
        }
        // The !! makes a null API helper throw here instead of later inside a request.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        initUI()

    }

    override fun initUI() {

        binding.toolbar.title.text = "Selesaikan Pembayaran"

        // Starts the fetch before the listeners are set, but the response arrives asynchronously,
        // so the listeners are in place before any result is handled.
        getDetailTrasactionPayment()

        setListener()

    }

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            returnData()
        }

        // Copies the shown pay code; the button is hidden for methods whose pay code is hidden, so
        // this only fires when a code is displayed.
        binding.copyNumber.setOnClickListener {
            // Gets a handle to the clipboard service.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Creates a new text clip to put on the clipboard
            val clip = ClipData.newPlainText("Ixdanex", binding.numberAccount.text.toString())

            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)

            // The confirmation snackbar is posted 200 ms later instead of shown right away.
            Handler().postDelayed({
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Nomer Akun ${binding.paymentMethod.text}",
                    false,
                    10
                )
            }, 200)

        }

        // Opens the payment-steps screen for the same payment id and also closes this one, so
        // returning from the steps screen does not come back here.
        binding.showPaymentMethod.setOnClickListener {

            val intent = Intent(this, PaymentStepsActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            intent.putExtra("isSubscription", true)
            startActivity(intent)
            returnData()

        }

    }

    /**
     * The first time handed to getDifferenceTime is the current time and the second is the
     * expiry, whatever the local names say. No timer starts when the expiry has passed or the
     * minute or second part comes back negative.
     */
    fun convertDateTimeToTimer(endDateTime: String, createDateTime: String) {

        // The expiry is passed through Util.convertDate with the same pattern as input and output
        // and then parsed with that pattern, giving the Date compared with now.
        val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
        val dateUntil = Date()
        val current = sdf.parse(
            Util.convertDate(
                endDateTime,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF1
            )
        )

        val dif = Util.getDifferenceTime(this, dateUntil, current, false, true)
        Log.d("OkCheckTime", "def:${dif}")

        // Each of the three " : "-separated parts is cut at its first space and only the leading
        // number is kept; fewer than three parts would throw an index error.
        val split = dif.split(" : ")

        val hour = split[0].split(" ")[0]
        val minute = split[1].split(" ")[0]
        val second = split[2].split(" ")[0]

        var isDifference = true
        // An expiry at or before now means no countdown, even if the split parts look positive.
        if (!current.after(dateUntil)) isDifference = false
        if (minute.contains("-")) isDifference = false
        if (second.contains("-")) isDifference = false

        Log.d("OkCheckTime", "convertDateTimeToTimer:${minute}")
        if (isDifference) setCountDown(hour, minute, second, binding.timer)

    }

    /**
     * Takes the time to display, shows it as given, and works out the next second's value for the
     * timer to pass on. Trace from "00","00","01": it shows 00:00:01 and computes 0s; a second
     * later it is called with "00","00","00", shows that, and underflows to 59s, 59m, hour -1; a
     * second later onFinish sees hour -1 and closes the screen.
     */
    fun setCountDown(h: String, m: String, s: String, textView: TextView) {

        Log.d("OkCheckTime", "setCountDown:${m}")

        // toInt throws on anything that is not a plain integer, so callers must pass digit
        // strings.
        var int_hour = h.toInt()
        var int_minute = m.toInt()
        var int_second = s.toInt()

        //DECREASE
        int_second -= 1
        // Borrowing from the minute when seconds underflow; e.g. 01:00:00 becomes 00:59:59 for the
        // next tick.
        if (int_second == -1) {
            int_second = 59
            int_minute -= 1
        }

        // Hour -1 is never shown; it only marks that the countdown has passed zero.
        if (int_minute == -1) {
            int_minute = 59
            int_hour -= 1
        }

        // The display uses the incoming strings, not the decreased values, so the screen lags the
        // computed value by exactly one second.
        textView.text = "$h:$m:$s"

        var string_hour = ""
        var string_minute = ""
        var string_second = ""

        // One-second timer that reschedules itself with the decreased time
        cTimer = object : CountDownTimer(1000, 1) {

            // Ticks are ignored; only onFinish matters, so each timer just waits one second.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {

                // Expiry hides the timer and closes the screen with the same result as a back
                // press.
                if (int_hour == -1) {
                    textView.visibility = View.GONE
                    cTimer!!.cancel()
                    returnData()
                } else {

                    // Used for formatting digit to be in 2 digits only
                    string_hour = int_hour.toString()
                    string_minute = int_minute.toString()
                    string_second = int_second.toString()

                    // Zero-padding keeps two digits for values below 10, e.g. 5 becomes "05";
                    // negative values are not padded but only hour reaches -1, which is handled
                    // above.
                    if (int_hour < 10) string_hour = "0${int_hour}"
                    if (int_minute < 10) string_minute = "0${int_minute}"
                    if (int_second < 10) string_second = "0${int_second}"

                    Log.d("OkCheckTime", "CountDownTimer:${string_minute}")
                    // Recursing starts a fresh timer and replaces cTimer, which keeps the
                    // countdown running one second per call.
                    setCountDown(string_hour, string_minute, string_second, textView)

                }
            }

        }.start()

    }

    /**
     * Chooses the hand-off by method code. Two branches look for a named action
     * ("deeplink-redirect" or "get-payment-url") and open it externally; "812" starts the direct
     * request; "302" opens the first action's URL in WebviewActivity. Other codes leave the screen
     * as is.
     */
    fun changeActivityPaymentEWallet(data: ResponseTransaction) {

        // These !! dereferences throw if the transaction lacks a payment, method, action list or
        // code.
        val payment = data.payment!!
        val payment_method = payment.payment_method!!

        val payment_action = data.payment_action!!
        val code = payment_method.code!!

        if (code == "gopay") {

            if (payment_action.size > 0) {

                var deeplink = ""
                for (value in payment_action) {

                    if (value.name == "deeplink-redirect") {
                        deeplink = value.action!!
                        break
                    }

                }

                // An empty string marks that no action with the wanted name was found, so nothing
                // is opened.
                if (deeplink != "") {

                    openIntentView(deeplink)

                }

            }

        } else if (payment_method.code!! == "812") {

            fasPayOVODirect()

        } else if (payment_method.code!! == "302") {

            if (payment_action.size > 0) {

                val actionUrl = payment_action[0].action!!

                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("title", "Pembayaran LinkAja")
                intent.putExtra("url", actionUrl)
                intent.putExtra("isTransaction", true)
                startActivity(intent)
                // The web view is started before this screen finishes, so the user lands in the
                // web view and the caller still gets the "isFinish" result.
                returnData()

            }

        } else if (payment_method.code!! == "DA") {

            if (payment_action.size > 0) {

                var actionUrl = ""
                for (value in payment_action) {

                    if (value.name == "get-payment-url") {
                        actionUrl = value.action!!
                        break
                    }

                }

                if (actionUrl != "") {

                    openIntentView(actionUrl)

                }

            }

        }

    }

    /**
     * Opens the URL with ACTION_VIEW and closes this screen with returnData once the intent is
     * started.
     */
    fun openIntentView(actionUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
            startActivity(intent)
            returnData()
        } catch (ex: ActivityNotFoundException) {

            val actionUri =
                if (!actionUrl.startsWith("http://") && !actionUrl.startsWith("https://")) Uri.parse("http://$actionUrl") else Uri.parse(
                    actionUrl
                )
            val intent = Intent(Intent.ACTION_VIEW, actionUri)
            startActivity(intent)
            returnData()

        } catch (e: Exception) {

            showCustomSnackbar(
                this,
                binding.root,
                "Gagal memuat aplikasi",
                isError = true,
                duration = 10
            )
            // The one-second delay leaves the error snackbar visible before the screen closes.
            Handler().postDelayed({
                returnData()
            }, 1000)

        }
    }

    /**
     * Sends the direct payment request for this payment id; on a 200 status it starts a one-minute
     * countdown, and any other status or HTTP error is shown as a snackbar while the screen stays
     * open.
     */
    fun fasPayOVODirect() {

        showLoading()

        // Retry dismisses the error dialog and sends the same request again; exit only dismisses
        // the dialog and leaves the screen open.
        val retry = View.OnClickListener {

            checkDialogDismissable(dialog)
            fasPayOVODirect()

        }

        val exit = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val token_value = "bearer ${token!!.data}"
        callbackFaspayOVODirect = service.faspayOVODirect(
            token_value,
            paymentId!!
        )
        callbackFaspayOVODirect!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

                // The loading dialog is dismissed before the response is examined, so it closes on
                // every response.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {

                    val data = response.body()!!
                    val code = data.statusCode
                    // The body's statusCode is checked separately from the HTTP status; a
                    // successful HTTP response can still carry an error code and message.
                    if (code != 200) {

                        showCustomSnackbar(
                            this@AdsCreditPaymentStatusActivity,
                            binding.root,
                            data.message!!,
                            isError = true,
                            duration = 10
                        )

                    } else {

                        //Init Timer
                        setCountDown("00", "01", "00", binding.timer)

                    }

                } else {

                    showCustomSnackbar(
                        this@AdsCreditPaymentStatusActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        isError = true,
                        duration = 10
                    )

                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

                checkDialogDismissable(dialog)
                // Network failures go to handleLoadFailure with the retry and exit actions defined
                // above.
                handleLoadFailure(t, retry, exit)

            }

        })

    }

    /**
     * Loads the transaction for paymentId and fills the screen from the first entry of the
     * returned list; a null or empty list closes the screen.
     */
    fun getDetailTrasactionPayment() {

        showLoading()

        val retry = View.OnClickListener {

            checkDialogDismissable(dialog)
            getDetailTrasactionPayment()

        }

        val exit = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val token_from = "bearer ${token!!.data}"
        callbackGetPaymemtTransaction = service.getDetailTransactionPayment(
            token_from, paymentId!!
        )
        callbackGetPaymemtTransaction!!.enqueue(object :
            Callback<ResponseGetListTransactionSchema> {

            override fun onResponse(
                call: Call<ResponseGetListTransactionSchema>,
                response: Response<ResponseGetListTransactionSchema>
            ) {

                checkDialogDismissable(dialog)
                if (response.isSuccessful) {

                    val data = response.body()!!
                    val code = data.statusCode
                    if (code != 200) {

                        showCustomSnackbar(
                            this@AdsCreditPaymentStatusActivity,
                            binding.root,
                            data.message!!,
                            isError = true,
                            duration = 10
                        )

                    } else {

                        val arr_data = data.data

                        if (arr_data == null) {

                            finish()
                            return

                        }

                        if (arr_data.size == 0) {

                            finish()

                        } else {

                            // The shown total is payment_total minus each nonzero deduction.
                            // Example: total 100000, point 5000, balance 10000 with method id
                            // below 13, discount 2000 and no shipping discount gives 83000.
                            var paymentTotal = arr_data[0].payment_total

                            val payment = arr_data[0].payment!!
                            // BigDecimal keeps the subtraction exact for money; a non-numeric
                            // string would make the BigDecimal constructor throw.
                            if (payment.point != null && payment.point != "0")
                                paymentTotal =
                                    BigDecimal(paymentTotal).subtract(BigDecimal(payment.point)).toString()

                            val payment_method = payment.payment_method!!
                            // Balance is subtracted only for method ids below 13; ids 13 and up
                            // keep the balance in the total.
                            if (payment_method.id!! < 13)
                                if (payment.balance != null && payment.balance != "0")
                                    paymentTotal =
                                        BigDecimal(paymentTotal).subtract(BigDecimal(payment.balance)).toString()

                            if (payment.discount != null && payment.discount != "0")
                                paymentTotal =
                                    BigDecimal(paymentTotal).subtract(BigDecimal(payment.discount)).toString()

                            if (payment.shipping_discount != null && payment.shipping_discount != "0")
                                paymentTotal =
                                    BigDecimal(paymentTotal).subtract(BigDecimal(payment.shipping_discount)).toString()

                            binding.totalPayment.text = "Rp ${
                                Util.amountAdapterBig(
                                    paymentTotal
                                )
                            }"
                            binding.paymentMethod.text = data.data!![0].payment!!.payment_method!!.name

                            val url = data.data!![0].payment!!.payment_method!!.image
                            if (url != null && url != "") {
                                // Relative image paths are joined to Constants.IMG_URL, adding
                                // "static/" only when the path does not already contain it.
                                val url1 =
                                    if (url.contains("static/")) "${Constants.IMG_URL}$url" else "${Constants.IMG_URL}static/$url"
                                Util.loadImageWithScale(
                                    this@AdsCreditPaymentStatusActivity,
                                    url1,
                                    binding.iconPaymentMethod,
                                    1,
                                    ""
                                )
                            }

                            // Codes "gopay", "812" and "302" and method ids 13 and 14 have no pay
                            // code to show, so the label, number and copy button are hidden for
                            // them.
                            val hidePayCode =
                                if (payment.payment_method!!.code == "gopay") {
                                    true
                                } else if (payment.payment_method!!.code == "812") {
                                    true
                                } else if (payment.payment_method!!.code == "302") {
                                    true
                                } else if (payment.payment_method!!.id != null && payment.payment_method!!.id == 13)
                                    true
                                else
                                    payment.payment_method!!.id != null && payment.payment_method!!.id == 14

                            if (hidePayCode) {
                                binding.label2.visibility = View.GONE
                                binding.numberAccount.visibility = View.GONE
                                binding.copyNumber.visibility = View.GONE
                            } else
                                binding.numberAccount.text = payment.payment_code

                            // Ids 13 and 14 show neither expiry nor payment steps, get no
                            // countdown and no hand-off; all other methods go through the else
                            // branch.
                            if (arr_data[0].payment?.payment_method?.id == 13 || arr_data[0].payment?.payment_method?.id == 14) {
                                binding.layoutDateExpired.visibility = View.GONE
                                binding.line1.visibility = View.GONE
                                binding.showPaymentMethod.visibility = View.GONE
                            } else {

                                val expired = data.data!![0].payment!!.expired!!
                                val createdAt = data.data!![0].created_at!!
                                binding.dateExpired.text = Util.convertDate(
                                    expired,
                                    Constants.DATE_OUT_FORMAT_DEF1,
                                    Constants.DATE_OUT_FORMAT_DEF20
                                )

                                // Code "812" gets its timer from fasPayOVODirect instead of from
                                // the expiry.
                                if (data.data!![0].payment!!.payment_method!!.code!! != "812")
                                    convertDateTimeToTimer(expired, createdAt)

                                // The hand-off runs after the screen is filled in, so when it does
                                // not close the screen the user still sees the details.
                                changeActivityPaymentEWallet(arr_data[0])

                            }

                        }

                    }

                } else {

                    // HTTP errors show the parsed message; the !! throws if Util.parseError
                    // returns null.
                    showCustomSnackbar(
                        this@AdsCreditPaymentStatusActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        isError = true,
                        duration = 10
                    )

                }

            }

            override fun onFailure(call: Call<ResponseGetListTransactionSchema>, t: Throwable) {

                checkDialogDismissable(dialog)
                // Retry sends the same detail request again; exit only closes the dialog, leaving
                // the screen without data.
                handleLoadFailure(t, retry, exit)

            }

        })

    }

    /**
     * Only defers to the base class; this screen does not start anything for a result itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }

}
