/*
 * Shows the screen where the user enters the OTP code sent to their phone or email and, when it
 * matches the expected code, moves on to NewRegisterActivity. onCreate reads the intent extras,
 * shows where the code was sent and starts a two-minute countdown, then sets up the listeners. The
 * expected code is kept in data and compared on the device with the pin view. When the countdown
 * ends the resend option appears; a resend calls service.requestOtp, replaces data with the
 * returned code and restarts the countdown.
 */
package id.ixdanex.app.module.register.new_register

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCheckCodeOtpVerificationBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckCodeOtpVerificationActivity : BaseActivity() {

    /**
     * Expected OTP code, first from the "data" extra and later from a successful resend; the pin
     * listener and the verify button both compare the entered value with it, ignoring case.
     */
    var data: String? = null
    /**
     * Picks phone or email mode for the displayed destination, the resend parameter and the
     * description layout; defaults to phone when the extra is absent.
     */
    var isOtpPhone: Boolean = true
    /**
     * Stored without its leading zero: it is shown after "+62" and prefixed with "0" whenever it
     * is sent on.
     */
    var phone: String? = null
    var email: String? = null
    /**
     * When false, the next screen is started with NEW_TASK and CLEAR_TASK, so it replaces the
     * whole back stack.
     */
    var from_register = false
    var deeplink: String? = null
    lateinit var cTimer: CountDownTimer
    lateinit var binding: ActivityCheckCodeOtpVerificationBinding

    lateinit var service: APIHelper
    /**
     * Kept so onDestroy can cancel a resend that is still in flight.
     */
    var callbackRequestOtp: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCodeOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Stops the countdown and any pending resend so their callbacks do not update this screen
     * after it is destroyed.
     */
    override fun onDestroy() {
        cancelTimer()
        callbackRequestOtp?.cancel()
        super.onDestroy()
    }

    /**
     * Back never returns to the previous screen; it finishes this one and opens WelcomeActivity,
     * passing the deeplink on.
     */
    override fun onBackPressed() {
        finish()
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.putExtra("deeplink", deeplink)
        startActivity(intent)
    }

    override fun initConfig() {
        isOtpPhone = intent.getBooleanExtra("isOtpPhone", true)
        phone = intent.getStringExtra("phone")
        email = intent.getStringExtra("email")
        data = intent.getStringExtra("data")
        deeplink = intent.getStringExtra("deeplink")
        from_register = intent.getBooleanExtra("from_register", false)

        // Asserted non-null; every resend goes through this service.
        service = Util.getAPIHelper(this)!!
        Log.e("deeplinkx", " => check code " + deeplink)
    }

    override fun initUI() {
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        if (isOtpPhone) {
            binding.otpNumber.text = Util.loadHtmlView(
                getString(R.string.text_otp_code_has_been_sent_to) + " <b>+62" + phone + "</b>",
                binding.otpNumber
            )
            binding.layoutDescOtp.visibility = View.VISIBLE
        } else {
            binding.otpNumber.text = Util.loadHtmlView(
                getString(R.string.text_otp_code_has_been_sent_to) + " <b>" + email + "</b>",
                binding.otpNumber
            )
            binding.layoutDescOtp.visibility = View.GONE
        }
        startTimer()
    }

    /**
     * Runs after initUI, so the touch and back listeners set here replace the ones set there.
     */
    override fun setListener() {
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })

        // Checks the code as soon as the pin view reports an event, without the length check that
        // the verify button makes.
        binding.pinview.setPinViewEventListener { pinview, fromUser ->
            Util.hideKeyboard(this)
            if (data.equals(binding.pinview.value, ignoreCase = true)) {
                finish()
                val intent = Intent(this, NewRegisterActivity::class.java)
                intent.putExtra("isOtpPhone", isOtpPhone)
                // Adds back the leading zero, so a stored phone of 812... is passed as 0812...
                intent.putExtra("phone", "0$phone")
                intent.putExtra("email", "" + email)
                intent.putExtra("deeplink", deeplink)
                if (!from_register) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
            } else {
                showCustomSnackbar(this@CheckCodeOtpVerificationActivity, binding.root, getString(R.string.text_wrong_verification_code), true, 10)
            }
        }

        binding.buttonVerification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@CheckCodeOtpVerificationActivity)
                // Only a four-character entry is compared; a shorter one shows the minimum-length
                // message instead.
                if (binding.pinview.value.length == 4) {
                    if (data.equals(binding.pinview.value, ignoreCase = true)) {
                        finish()
                        val intent = Intent(this@CheckCodeOtpVerificationActivity, NewRegisterActivity::class.java)
                        intent.putExtra("isOtpPhone", isOtpPhone)
                        intent.putExtra("phone", "0$phone")
                        intent.putExtra("email", "" + email)
                        intent.putExtra("deeplink", deeplink)
                        if (!from_register) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@CheckCodeOtpVerificationActivity, binding.root, getString(R.string.text_wrong_verification_code), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CheckCodeOtpVerificationActivity, binding.root, getString(R.string.text_minimum_charactetr_otp), true, 10)
                }

            }
        })

        binding.buttonResendOtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@CheckCodeOtpVerificationActivity)
                requestOtpVerification()
            }
        })
    }

    fun startTimer() {
        binding.counterTime.visibility = View.VISIBLE
        binding.layoutResendOtp.visibility = View.GONE
        var params: LinearLayout.LayoutParams = binding.buttonVerification.getLayoutParams() as LinearLayout.LayoutParams
        // The gap above the verify button is 30 dp while the counter shows and 10 dp once the
        // resend layout replaces it.
        params.topMargin = Util.convertDpToPx(30, this)
        // Counts down 120 seconds, updating once per second.
        cTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole minutes and the remaining seconds: at 95000 ms, minutes is 1 and
                // seconds is 95 - 60 = 35, giving "01 : 35 ".
                binding.counterTime.text = String.format("%02d : %02d ",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            }

            override fun onFinish() {
                binding.layoutResendOtp.visibility = View.VISIBLE
                binding.counterTime.visibility = View.GONE
                val params: LinearLayout.LayoutParams = binding.buttonVerification.getLayoutParams() as LinearLayout.LayoutParams
                params.topMargin = Util.convertDpToPx(10, this@CheckCodeOtpVerificationActivity)
            }
        }
        cTimer.start()
    }

    fun cancelTimer() {
        if (cTimer != null) cTimer.cancel()
    }

    fun requestOtpVerification() {
        // The loading dialog is dismissed first on every response and failure path.
        showLoading()

        // Retry dismisses the dialog and calls this method again, which sends a new request.
        var listenerLoadFailure: View.OnClickListener = View.OnClickListener { view ->
            dialog!!.dismiss()
            requestOtpVerification()
        }
        var listenerNoConnection: View.OnClickListener = View.OnClickListener { view ->
            dialog!!.dismiss()
        }

        // Sends "0" + phone in phone mode and the email otherwise, the same values that are passed
        // to NewRegisterActivity.
        var params = ""
        if (isOtpPhone) {
            params = "0" + phone
        } else {
            params = "" + email
        }

        callbackRequestOtp = service.requestOtp(params)
        callbackRequestOtp!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // A 200 status in the body replaces the expected code with the new one and
                    // restarts the countdown, which hides the resend layout again.
                    if (data.statusCode == 200) {
                        this@CheckCodeOtpVerificationActivity.data = response.body()!!.data
                        startTimer()
                    } else {
                        showAlert(this@CheckCodeOtpVerificationActivity.getString(R.string.text_warning), response.body()!!.message!!) {
                            dialog!!.dismiss()
                        }
                    }
                } else {
                    // A non-2xx HTTP response shows the parsed error text in an alert.
                    showAlert(this@CheckCodeOtpVerificationActivity.getString(R.string.text_warning), Util.parseError(response).toString()) {
                        dialog!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, throwable: Throwable) {
                dialog!!.dismiss()
                // Network failures go to handleLoadFailure together with the retry and
                // no-connection listeners.
                handleLoadFailure(throwable, listenerLoadFailure, listenerNoConnection)
            }

        })
    }

}
