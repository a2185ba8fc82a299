/*
 * Runs a screen where the user enters a four-digit one-time code sent to an email or phone, then
 * opens the phone, email or password change screen. On start it reads the contact and target type
 * from the intent, requests a code through the API service, shows where it went, and starts a
 * two-minute countdown that hides the resend option. The code is checked either against a locally
 * held value or through a server confirmation call, and a valid code is passed as "code" to the
 * next screen. In return mode the next screen is opened for a result, and a finish request from it
 * is passed back up the chain.
 */
package id.ixdanex.app.module.profile.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout

import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCheckUserOtpVerificationBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.OtpCodeSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckUserOtpVerificationActivity : BaseActivity() {

    /**
     * Layout binding, set in onCreate before initConfig; the countdown and network callbacks write
     * to its views.
     */
    lateinit var binding: ActivityCheckUserOtpVerificationBinding

    /**
     * Set in initConfig, so requestSendOTP and confirmOtpVerification must run after initConfig
     * has assigned it.
     */
    lateinit var service: APIHelper

    var email: String? = null
    var phone: String? = null
    /**
     * Chooses whether email or phone is read, shown and sent; only that one is filled, and later
     * reads use !! on it.
     */
    var isMail: Boolean = false
    var data: String? = null
    /**
     * Picks the target screen in changeActivity: 1 phone, 2 email, 3 password; the default -1
     * matches no branch, so a correct code then opens nothing.
     */
    var type: Int = -1
    /**
     * When true, the next screen is opened for a result, this screen stays open, and the back
     * button does nothing.
     */
    var isReturnData: Boolean = false
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    var RETURN_CODE = 1111

    /**
     * Replaced on each startTimer call; the previous instance is cancelled first so two countdowns
     * never update the label together.
     */
    lateinit var cTimer: CountDownTimer

    /**
     * Kept so onDestroy can cancel a request that is still pending.
     */
    var callbackReqSendOTP: Call<GeneralSchema>? = null
    var callbackOtpConfirmForgotPassword: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckUserOtpVerificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
    }

    /**
     * Stops the countdown and cancels both pending requests before the activity is torn down.
     */
    override fun onDestroy() {
        cancelTimer()
        callbackReqSendOTP?.cancel()
        callbackOtpConfirmForgotPassword?.cancel()
        super.onDestroy()
    }

    /**
     * super is not called, so when isReturnData is true the back press is ignored and the screen
     * can only close through onActivityResult.
     */
    override fun onBackPressed() {
        if (!isReturnData) {
            finish()
        }
    }

    override fun initConfig() {
        // The intent is read into a local named data, which shadows the field; this.data is used
        // where the field is meant.
        val data = intent
        isMail = data.getBooleanExtra("isMail", false)
        isReturnData = data.getBooleanExtra("isReturnData", false)
        if (isMail) {
            email = data.getStringExtra("email")
        } else {
            phone = data.getStringExtra("phone")
        }
        this.data = data.getStringExtra("data")
        type = data.getIntExtra("type", -1)
        this.data = null
        // service must be set before requestSendOTP, which uses it to ask for a code on first
        // display.
        service = Util.getAPIHelper(this)!!
        requestSendOTP()
        initUI()
    }

    override fun initUI() {
        // Email is shown as entered and the extra description is hidden; the phone number goes
        // through Util.sensorPhone before display; either one is wrapped in bold HTML.
        val textInfo = if (isMail) {
            binding.layoutDescOtp.visibility = View.GONE
            getString(R.string.text_otp_code_has_been_sent_to) + " <b>" + email + "</b>"
        } else {
            getString(R.string.text_otp_code_has_been_sent_to) + " <b>" + Util.sensorPhone(phone!!) + "</b>"
        }
        binding.otpNumber.text = Util.loadHtmlView(textInfo, binding.otpNumber)
        startTimer()
        setListener()
    }

    override fun setListener() {
        // Returning true consumes the touch, so tapping outside the inputs only hides the
        // keyboard.
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }
        binding.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })

        // Unlike the verify button, this path does not check the code length before verifying.
        binding.pinview.setPinViewEventListener { _, _ ->
            Util.hideKeyboard(this)
            if (!Util.isTextEmpty(data)) {
                // The local comparison ignores case, so a stored value and the entered code only
                // need to match letter for letter.
                if (data.equals(binding.pinview.value, true)) {
                    val otp = binding.pinview.value
                    changeActivity(otp)
                } else {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_wrong_verification_code),
                        true,
                        10
                    )
                }
            } else {
                // Prefixing with "" turns the pin value into a plain String for the request.
                confirmOtpVerification("" + binding.pinview.value)
            }
        }

        binding.buttonVerification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@CheckUserOtpVerificationActivity)
                // Only an exactly four-character code is verified; shorter input shows the
                // minimum-length message.
                if (binding.pinview.value.length == 4) {
                    if (!Util.isTextEmpty(data)) {
                        if (data.equals(binding.pinview.value, true)) {
                            changeActivity(binding.pinview.value)
                        } else {
                            showCustomSnackbar(
                                this@CheckUserOtpVerificationActivity,
                                binding.root,
                                getString(R.string.text_wrong_verification_code),
                                true,
                                10
                            )
                        }
                    } else {
                        confirmOtpVerification("" + binding.pinview.value)
                    }
                } else {
                    showCustomSnackbar(
                        this@CheckUserOtpVerificationActivity,
                        binding.root,
                        getString(R.string.text_minimum_charactetr_otp),
                        true,
                        10
                    )
                }
            }
        })

        // Resending asks for a new code; on success requestSendOTP restarts the countdown and
        // clears any typed code.
        binding.buttonResendOtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@CheckUserOtpVerificationActivity)
                requestSendOTP()
            }
        })
    }

    /**
     * Each branch sends the confirmed code as the "code" extra; without return mode this screen
     * finishes so back skips it, with return mode it waits in onActivityResult.
     */
    fun changeActivity(code: String) {
        when (type) {
            1 -> {
                val intent =
                    Intent(this@CheckUserOtpVerificationActivity, ChangeUserPhoneActivity::class.java)
                intent.putExtra("code", code)
                if (isReturnData) {
                    startActivityForResult(intent, RETURN_CODE)
                } else {
                    startActivity(intent)
                    finish()
                }
            }
            2 -> {
                val intent =
                    Intent(this@CheckUserOtpVerificationActivity, ChangeUserEmailActivity::class.java)
                intent.putExtra("code", code)
                if (isReturnData) {
                    startActivityForResult(intent, RETURN_CODE)
                } else {
                    startActivity(intent)
                    finish()
                }
            }
            3 -> {
                val intent = Intent(this@CheckUserOtpVerificationActivity, ChangeUserPasswordActivity::class.java)
                intent.putExtra("code", code)
                if (isReturnData) {
                    startActivityForResult(intent, RETURN_CODE)
                } else {
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows the countdown, hides the resend block and sets the verify button's top margin to 30dp;
     * onFinish reverses these and uses 10dp.
     */
    fun startTimer() {
        binding.counterTime.visibility = View.VISIBLE
        binding.layoutResendOtp.visibility = View.GONE
        (binding.buttonVerification.layoutParams as LinearLayout.LayoutParams).topMargin =
            Util.convertDpToPx(30, this)
        if (::cTimer.isInitialized) {
            cTimer.cancel()
        }
        // Counts down 120000 ms with a tick each second.
        cTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes come from the whole minutes left, seconds from total seconds minus those
                // minutes; for 95000 ms that is 1 minute and 95 - 60 = 35 seconds, shown as "01 :
                // 35 ".
                binding.counterTime.text = String.format(
                    "%02d : %02d ", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
            }

            override fun onFinish() {
                binding.layoutResendOtp.visibility = View.VISIBLE
                binding.counterTime.visibility = View.GONE
                (binding.buttonVerification.layoutParams as LinearLayout.LayoutParams).topMargin =
                    Util.convertDpToPx(10, this@CheckUserOtpVerificationActivity)
            }
        }
        cTimer.start()
    }

    fun cancelTimer() {
        cTimer.cancel()
    }

    /**
     * Sends the current email or phone to requestOtpForgotPassword; the retry listener on a
     * failure dialog calls this method again with the same contact.
     */
    fun requestSendOTP() {
        showLoading()
        val refreshClick = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestSendOTP()
        }
        val closeClick = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // Uses !! on the contact selected by isMail, so the intent must have supplied that extra.
        val value = if (isMail) {
            email!!
        } else {
            phone!!
        }

        callbackReqSendOTP = service.requestOtpForgotPassword("" + value)
        callbackReqSendOTP!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Runs before any branching, so checkDialogDismissable is applied on success, on a
                // server error status and on an HTTP error alike.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // A null statusCode becomes null after ?.toInt() and falls to the else branch,
                    // as does any code other than 200.
                    when (schema.statusCode?.toInt()) {
                        200 -> {
                            run {
                                data = response.body()!!.data
                                data = null
                                // Restarts the two-minute countdown for the new code, replacing
                                // the timer started by initUI.
                                startTimer()

                                // Clears the pin only when it holds non-blank text, so the user
                                // types the new code into an empty field.
                                if (binding.pinview.value.trim().isNotEmpty()) {
                                    binding.pinview.clearValue()
                                }
                            }
                        }
                        else -> {
                            // The message is inserted through a string template, so a null message
                            // is shown as the text "null".
                            showCustomSnackbar(
                                this@CheckUserOtpVerificationActivity,
                                binding.root,
                                "${schema.message}",
                                true,
                                10
                            )
                        }
                    }
                } else {
                    // HTTP error responses are turned into text by Util.parseError instead of
                    // reading the body schema.
                    showCustomSnackbar(
                        this@CheckUserOtpVerificationActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Failures such as network errors are handed to handleLoadFailure with retry and
                // close listeners that first apply checkDialogDismissable.
                handleLoadFailure(t, refreshClick, closeClick)
            }
        })
    }

    /**
     * Sends the entered code in an OtpCodeSchema; only a body statusCode of 200 leads to
     * changeActivity with that same code.
     */
    fun confirmOtpVerification(code: String) {
        showLoading()
        val refreshClick = View.OnClickListener {
            checkDialogDismissable(dialog)
            // The retry listener reuses the captured code, so a retry confirms the same value even
            // if the pin field has changed.
            confirmOtpVerification(code)
        }
        val closeClick = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val obh = OtpCodeSchema()
        obh.code = code
        callbackOtpConfirmForgotPassword = service.confirmOtpForgotPassword(obh)
        callbackOtpConfirmForgotPassword!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when (schema.statusCode?.toInt()) {
                        200 -> {
                            run {
                                changeActivity(code)
                            }
                        }
                        else -> {
                            showCustomSnackbar(
                                this@CheckUserOtpVerificationActivity,
                                binding.root,
                                "${schema.message}",
                                true,
                                10
                            )
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@CheckUserOtpVerificationActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, refreshClick, closeClick)
            }
        })

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for RETURN_CODE is handled; other results leave this screen open and
        // still blocking back in return mode.
        when (requestCode) {
            RETURN_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        run {
                            // The result intent is read with !!, so a RESULT_OK reply must include
                            // an intent.
                            val isFinish = data!!.getBooleanExtra("isFinish", false)
                            // When the next screen asks to finish, the same isFinish flag is
                            // passed up with RESULT_OK so each screen in the chain closes in turn.
                            if (isFinish) {
                                val returnIntent = Intent()
                                returnIntent.putExtra("isFinish", true)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
