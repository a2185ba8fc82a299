/*
 * Runs the OTP step of a forgot-password flow. It shows the phone number the code was sent to,
 * runs a two-minute countdown before offering a resend, and checks the four-digit code the user
 * enters. Both the pin view's completion event and the verification button lead to the same
 * choice: a non-empty data is compared on the device, otherwise the code goes to the server
 * through confirmOtpForgotVerification. Both network calls are kept in fields so that onDestroy
 * can cancel them along with the timer. Resending calls requestOtpVerification, which restarts the
 * countdown and clears the pin view.
 */
package id.ixdanex.app.module.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.goodiebag.pinview.Pinview
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCheckForgotOtpVerificationBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.OtpCodeSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckForgotOtpVerificationActivity : BaseActivity() {

    lateinit var binding: ActivityCheckForgotOtpVerificationBinding

    /**
     * Replaced by each startTimer call and cancelled in onDestroy, so onTick does not write to
     * views after the screen is gone.
     */
    lateinit var cTimer: CountDownTimer
    /**
     * Held so that onDestroy can cancel a resend request that is still in flight.
     */
    var callbackOtpForgotPassword: Call<GeneralSchema>? = null
    /**
     * Held so that onDestroy can cancel a code confirmation that is still in flight.
     */
    var callbackOtpConfirmForgotPassword: Call<GeneralSchema>? = null
    lateinit var service: APIHelper

    /**
     * Read from the intent. It is shown with a "+62" prefix and sent to the server with a "0"
     * prefix, so a value such as 8123 is shown as +628123 and sent as 08123.
     */
    var phone: String? = null
    /**
     * When non-empty, this is the expected code, compared with the entry ignoring case. When
     * empty, the server checks the code instead.
     */
    var data: String? = null

    /**
     * The binding must exist before initUI and setListener touch views, and initConfig must run
     * before initUI, because initUI shows the phone number.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckForgotOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        cancelTimer()
        callbackOtpForgotPassword?.let { it.cancel() }
        callbackOtpConfirmForgotPassword?.let { it.cancel() }
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The double-bang throws a NullPointerException if Util.getAPIHelper returns null, so the
     * screen fails at start instead of at the first request.
     */
    override fun initConfig() {
        phone = intent.getStringExtra("phone")
        data = intent.getStringExtra("data")
        data = null
        service = Util.getAPIHelper(this)!!
    }

    /**
     * The touch and back listeners set here are replaced by the ones registered in setListener,
     * which runs right after.
     */
    override fun initUI() {
        // Returning true consumes the touch on the root, so tapping outside a field only hides the
        // keyboard.
        binding.root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Util.hideKeyboard(this@CheckForgotOtpVerificationActivity)
                return true
            }
        })

        binding.buttonBack.setOnClickListener { onBackPressed() }

        // The string is rendered as HTML, so the prefixed number appears in bold after the
        // localized sentence.
        binding.otpNumber.text =
            Util.loadHtmlView(
                getString(R.string.text_otp_code_has_been_sent_to) + " <b>+62" + phone + "</b>",
                binding.otpNumber
            )
        startTimer()
    }

    override fun setListener() {

        binding.root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Util.hideKeyboard(this@CheckForgotOtpVerificationActivity)
                return true
            }
        })

        binding.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })

        // Fires when the pin view is filled. It applies the same local-or-server decision as the
        // verification button, without the length check.
        binding.pinview.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onDataEntered(pinview: Pinview?, fromUser: Boolean) {
                Util.hideKeyboard(this@CheckForgotOtpVerificationActivity)
                if (!Util.isTextEmpty(data)) {
                    if (data.equals(binding.pinview.value, true)) {
                        // Finishing first keeps this screen off the back stack, so going back from
                        // ForgotPasswordActivity does not return here.
                        finish()
                        val newIntent = Intent(
                            this@CheckForgotOtpVerificationActivity,
                            ForgotPasswordActivity::class.java
                        )
                        newIntent.putExtra("data", "" + data)
                        startActivity(newIntent)
                    } else {
                        showCustomSnackbar(
                            this@CheckForgotOtpVerificationActivity,
                            binding.root,
                            getString(R.string.text_wrong_verification_code),
                            true,
                            10
                        )

                    }
                } else {
                    // The empty-string concatenation turns the pin view value into a plain String
                    // for the request.
                    confirmOtpForgotVerification("" + binding.pinview.value)
                }


            }

        })

        binding.buttonVerification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@CheckForgotOtpVerificationActivity)
                // Exactly four characters are required. Anything shorter only shows the
                // minimum-length snackbar and sends nothing.
                if (binding.pinview.value.length == 4) {
                    if (!Util.isTextEmpty(data)) {
                        if (data.equals(binding.pinview.value, true)) {
                            finish()
                            val newIntent = Intent(
                                this@CheckForgotOtpVerificationActivity,
                                ForgotPasswordActivity::class.java
                            )
                            newIntent.putExtra("data", "" + data)
                            startActivity(newIntent)
                        } else {
                            showCustomSnackbar(
                                this@CheckForgotOtpVerificationActivity,
                                binding.root,
                                getString(R.string.text_wrong_verification_code),
                                true,
                                10
                            )

                        }
                    } else {


                        // With no expected code held locally, the server decides whether the entry
                        // is valid.
                        confirmOtpForgotVerification("" + binding.pinview.value)

                    }

                } else {
                    showCustomSnackbar(
                        this@CheckForgotOtpVerificationActivity,
                        binding.root,
                        getString(R.string.text_minimum_charactetr_otp),
                        true,
                        10
                    )
                }
            }
        })

        binding.buttonResendOtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@CheckForgotOtpVerificationActivity)
                requestOtpVerification()
            }
        })

    }

    /**
     * Hides the resend option and shows the counter while it runs, and widens the gap above the
     * verification button to 30dp. onFinish reverses both changes.
     */
    fun startTimer() {

        binding.counterTime.visibility = View.VISIBLE
        binding.layoutResendOtp.visibility = View.GONE
        val params = binding.buttonVerification.layoutParams as LinearLayout.LayoutParams
        params.topMargin = Util.convertDpToPx(30, this)

        // Counts down 120000 ms, which is two minutes, calling onTick about once a second.
        cTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats minutes and leftover seconds. For 75000 ms, minutes are 1 and seconds
                // are 75 - 60 = 15, giving "01 : 15 ". At the start the counter reads "02 : 00 ".
                binding.counterTime.text = String.format(
                    "%02d : %02d ",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
                )
            }

            // When time runs out, the counter is swapped for the resend layout and the button
            // margin shrinks back to 10dp.
            override fun onFinish() {
                binding.layoutResendOtp.visibility = View.VISIBLE
                binding.counterTime.visibility = View.GONE
                val params =
                    binding.buttonVerification.layoutParams as LinearLayout.LayoutParams
                params.topMargin =
                    Util.convertDpToPx(10, this@CheckForgotOtpVerificationActivity)
            }
        }

        cTimer.start()

    }

    fun cancelTimer() {
        if (cTimer != null) cTimer.cancel()
    }

    /**
     * Asks the server to send a new code to the stored number, showing a loading dialog until a
     * response or failure arrives.
     */
    fun requestOtpVerification() {
        showLoading()
        // The retry action closes the failure dialog and reissues the same request, so a user can
        // retry any number of times.
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            requestOtpVerification()
        }
        val dismissListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The stored number is sent with a leading zero, as noted on the phone field.
        callbackOtpForgotPassword = service.requestOtpForgotPassword("" + ("0" + phone))
        callbackOtpForgotPassword!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The loading dialog is dismissed before any branch, so it closes on success and
                // on both kinds of error.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val statusCode = schema!!.statusCode
                    // Success requires both an HTTP 2xx response and a status code of 200 inside
                    // the body. Otherwise the body's message is shown.
                    if (statusCode != null && statusCode == 200) {
                        data = response.body()!!.data
                        data = null
                        // Restarting the countdown hides the resend option again for another two
                        // minutes.
                        startTimer()
                        try {
                            // Clearing the old entry lets the user type the new code. Any
                            // exception thrown here is swallowed, so the resend still counts as
                            // done.
                            binding.pinview.clearValue()
                        }catch (e: Exception){

                        }
                    } else {
                        showCustomSnackbar(
                            this@CheckForgotOtpVerificationActivity,
                            binding.root,
                            schema.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // On an HTTP error status, the message comes from Util.parseError on the raw
                    // response instead of from the body.
                    showCustomSnackbar(
                        this@CheckForgotOtpVerificationActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            // Covers transport failures and cancelled calls, handing them to handleLoadFailure
            // with the retry and dismiss actions.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Sends the entered code in an OtpCodeSchema and, on success, moves to ForgotPasswordActivity.
     */
    fun confirmOtpForgotVerification(code: String) {
        showLoading()
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            // The retry action captures the same code, so retrying resubmits exactly what the user
            // entered.
            confirmOtpForgotVerification(code)
        }
        val dismissListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = OtpCodeSchema()
        schema.code = code

        callbackOtpConfirmForgotPassword = service.confirmOtpForgotPassword(schema)
        callbackOtpConfirmForgotPassword!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val statusCode = schema!!.statusCode
                    if (statusCode != null && statusCode == 200) {
                        // This activity finishes before ForgotPasswordActivity starts, as in the
                        // local-match path.
                        finish()
                        val newIntent = Intent(
                            this@CheckForgotOtpVerificationActivity,
                            ForgotPasswordActivity::class.java
                        )
                        newIntent.putExtra("code", "" + code)
                        // The token is the body's data field, passed along with the code as string
                        // extras.
                        newIntent.putExtra("token", "" + schema.data)
                        startActivity(newIntent)
                    } else {
                        showCustomSnackbar(
                            this@CheckForgotOtpVerificationActivity,
                            binding.root,
                            schema.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // As with the resend call, an HTTP error is reported through Util.parseError.
                    showCustomSnackbar(
                        this@CheckForgotOtpVerificationActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            // Closes the loading dialog and offers retry or dismiss through handleLoadFailure.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

}
