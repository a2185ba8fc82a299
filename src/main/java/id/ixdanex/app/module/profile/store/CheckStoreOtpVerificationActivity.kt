/*
 * Verifies a one-time code sent to the store's email or phone, then opens the screen that changes
 * the store phone or email. On creation it reads the target and mode from the intent, asks the
 * server to send a code, and starts a two-minute countdown that hides the resend option until it
 * ends. A code entered in the pin view is compared locally only when `data` holds a value;
 * otherwise the server confirms it. A body status of 200 leads to `changeActivity`, and any other
 * result shows a snackbar. The timer and the two pending calls are shared state that `onDestroy`
 * cancels.
 */
package id.ixdanex.app.module.profile.store

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCheckStoreOtpVerificationBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.OtpCodeSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckStoreOtpVerificationActivity : BaseActivity() {
    lateinit var binding: ActivityCheckStoreOtpVerificationBinding

    /**
     * Chooses which of `email` or `phone` is read from the intent and used as the send target; the
     * other one stays null.
     */
    var isMail = false
    var email: String? = null
    var phone: String? = null
    /**
     * When non-empty, the entered code is compared with this value case-insensitively instead of
     * being sent to the server; `initConfig` and a successful send both leave it null.
     */
    var data : String? = null
    /**
     * Assigned first in `startTimer`, which `initUI` calls, so `cancelTimer` only works once the
     * UI has been set up.
     */
    lateinit var cTimer: CountDownTimer
    /**
     * A value of 1 leads to the phone change screen and 2 to the email change screen; any other
     * value, including the default -1, makes `changeActivity` do nothing.
     */
    var type: Int = -1
    /**
     * Both calls are kept so `onDestroy` can cancel any request still in flight.
     */
    var callbackReqSendOTP: Call<GeneralSchema>? = null
    var callbackOtpConfirmOTP: Call<GeneralSchema>? = null
    lateinit var service: APIHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckStoreOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }
    /**
     * The timer is cancelled before `super` so no more ticks reach the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        cancelTimer()
        callbackReqSendOTP?.cancel()
        callbackOtpConfirmOTP?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }
    override fun initConfig() {
        // `initConfig` assumes the `email` or `phone` extra matching this flag is present, because
        // `requestSendOTP` later unwraps it with `!!`.
        isMail = intent.getBooleanExtra("isMail", false)

        if (isMail) {
            email = intent.getStringExtra("email")
        } else {
            phone = intent.getStringExtra("phone")
        }
        data = intent.getStringExtra("data")


        type = intent.getIntExtra("type", -1)

        // No local code is kept, so the entered code is always confirmed by the server
        data = null
        // The service must exist before `requestSendOTP` runs, since that method uses it at once;
        // `!!` throws if `Util` returns null.
        service = Util.getAPIHelper(this)!!
        requestSendOTP()
        initUI()
    }
    override fun initUI() {
        // Only the phone number goes through `Util.sensorPhone` before display; the email is shown
        // as given, wrapped in bold HTML.
        val txt: String = if (isMail) {
            getString(R.string.text_otp_code_has_been_sent_to) + " <b>" + email + "</b>"
        } else {
            getString(R.string.text_otp_code_has_been_sent_to) + " <b>" + Util.sensorPhone(phone!!) + "</b>"
        }

        if (isMail) {
            binding.layoutDescOtp.visibility = View.GONE
        }
        binding.otpNumber.text = Util.loadHtmlView(txt, binding.otpNumber)
        startTimer()
        setListener()
    }
    override fun setListener() {
        // Returning true consumes the touch, so a tap on the background only hides the keyboard.
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })

        // This path submits the code without the four-digit length check that the verification
        // button applies.
        binding.pinview.setPinViewEventListener { _, _ ->
            Util.hideKeyboard(this)
            if (!Util.isTextEmpty(data)){
                if (data.equals(binding.pinview.value, true)){
                    changeActivity(binding.pinview.value)
                }else{
                    showCustomSnackbar(this, binding.root, getString(R.string.text_wrong_verification_code), true, 10)
                }
            }else{
                confirmOtpVerification("" + binding.pinview.value)
            }
        }

        binding.buttonVerification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                Util.hideKeyboard(this@CheckStoreOtpVerificationActivity)
                // Codes must have exactly four characters; for example, "123" only shows the
                // minimum-length snackbar and sends nothing.
                if (binding.pinview.value.length == 4) {
                    if (!Util.isTextEmpty(data)){
                        if (data.equals(binding.pinview.value, true)){
                            changeActivity(binding.pinview.value)
                        }else{
                            showCustomSnackbar(this@CheckStoreOtpVerificationActivity, binding.root, getString(R.string.text_wrong_verification_code), true, 10)
                        }
                    }else{
                        confirmOtpVerification("" + binding.pinview.value)
                    }
                } else {
                    showCustomSnackbar(this@CheckStoreOtpVerificationActivity, binding.root, getString(R.string.text_minimum_charactetr_otp), true, 10)
                }
            }
        })

        binding.buttonResendOtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@CheckStoreOtpVerificationActivity)
                requestSendOTP()
            }
        })
    }
    /**
     * The verified code goes to the next screen as the `code` extra, and `finish` removes this
     * screen from the back stack.
     */
    fun changeActivity(code: String) {
        if (type == 1) {
            val i = Intent(this, ChangeStorePhoneActivity::class.java).apply {
                putExtra("code", code)
            }
            startActivity(i)
            finish()
        } else if (type == 2){
            val i = Intent(this, ChangeStoreEmailActivity::class.java).apply {
                putExtra("code", code)
            }
            startActivity(i)
            finish()
        }
    }
    fun startTimer() {
        binding.counterTime.visibility = View.VISIBLE
        binding.layoutResendOtp.visibility = View.GONE

        // The verification button's top margin is set to 30dp while the counter is visible, and to
        // 10dp once the resend option replaces it.
        val btn = binding.buttonVerification.layoutParams
        (btn as LinearLayout.LayoutParams).topMargin = Util.convertDpToPx(30, this)

        // The countdown runs for 120 seconds with one-second ticks. For example, 95000 ms left
        // gives 1 minute and 95 − 60 = 35 seconds, shown as "01 : 35 ".
        cTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.counterTime.text = String.format("%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            }

            override fun onFinish() {
                binding.layoutResendOtp.visibility = View.VISIBLE
                binding.counterTime.visibility = View.GONE

                val btnFinish = binding.buttonVerification.layoutParams
                (btnFinish as LinearLayout.LayoutParams).topMargin = Util.convertDpToPx(10, this@CheckStoreOtpVerificationActivity)
            }
        }
        cTimer.start()
    }
    fun cancelTimer() {
        cTimer.cancel()
    }
    /**
     * This method shows a loading dialog and asks the server to send a code to the chosen email or
     * phone. Retry runs the whole request again.
     */
    fun requestSendOTP() {
        showLoading()

        val retryListener: View.OnClickListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
            requestSendOTP()
        }
        val dismissListener: View.OnClickListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
        }

        // `!!` throws if the intent lacked the extra that matches `isMail`.
        val resource: String = if (isMail) {
            email!!
        }else{
            phone!!
        }

        callbackReqSendOTP = service.requestOtpStore(resource)
        callbackReqSendOTP!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is checked for dismissal first on every outcome, before any
                // result is shown.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    // An HTTP success alone is not enough; the body's own `statusCode` must also
                    // be 200.
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        data = response.body()!!.data
                        data = null
                        // Restarting the timer resets the countdown to two minutes after each
                        // successful send, including resends.
                        cancelTimer()
                        startTimer()

                        val mPin = binding.pinview
                        val pinViewValueLength = mPin.value
                        // Clears any digits left from an earlier code so they are not submitted
                        // against the new one.
                        if (pinViewValueLength.trim().isNotEmpty()) {
                            mPin.clearValue()
                        }
                    } else {
                        showCustomSnackbar(this@CheckStoreOtpVerificationActivity, binding.root, response.body()!!.message.toString(), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CheckStoreOtpVerificationActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Connection failures go to `handleLoadFailure`, which is given listeners to retry
                // the send or just close the dialog.
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
    /**
     * This method wraps the entered code in `OtpCodeSchema` for the server. Retry sends the same
     * code again, not the pin view's current value.
     */
    fun confirmOtpVerification(code: String) {
        showLoading()

        val retryListener: View.OnClickListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
            confirmOtpVerification(code)
        }
        val dismissListener: View.OnClickListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
        }

        val otpCode = OtpCodeSchema()
        otpCode.code = code

        callbackOtpConfirmOTP = service.confirmOtpStore(otpCode)
        callbackOtpConfirmOTP!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        // Moves on with the exact code the user entered, which the next screen
                        // receives as its `code` extra.
                        changeActivity(code)
                    } else {
                        showCustomSnackbar(this@CheckStoreOtpVerificationActivity, binding.root, response.body()!!.message.toString(), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CheckStoreOtpVerificationActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
}
