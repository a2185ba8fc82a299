/*
 * Verifies a withdrawal with a four-digit OTP. It reads the withdrawal id and the store and
 * affiliate flags from the launching intent, shows the phone number the code was sent to, and runs
 * a two-minute countdown before the resend option appears. Confirming and resending each pick one
 * of three endpoints: affiliate first, then store, then user. Both send the withdrawal id with a
 * bearer token. A confirmed OTP opens WaitingWithdrawActivity and finishes this screen with
 * RESULT_OK and an "isFinish" extra. Any other outcome shows a snackbar. onDestroy cancels the
 * timer and both pending calls.
 */
package id.ixdanex.app.module.profile.withdraw

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCheckWithdrawOtpVerificationBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Withdraw.RequestWithdrawOTP
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckWithdrawOtpVerificationActivity : BaseActivity() {

    lateinit var binding: ActivityCheckWithdrawOtpVerificationBinding
    lateinit var token : Token
    lateinit var service : APIHelper
    /**
     * Reassigned on every startTimer, so the running timer must be cancelled before a new one
     * replaces it. Otherwise two timers would update the same views.
     */
    lateinit var cTimer : CountDownTimer

    /**
     * Holds the latest request so onDestroy can cancel it while it is in flight. Each resend or
     * confirm replaces the previous reference.
     */
    var callbackRequestResendOtp: Call<GeneralSchema>? = null
    var callbackRequestConfirmOtp: Call<GeneralSchema>? = null

    /**
     * Read with a default of -1, so after initConfig it is never null. It is -1 when the extra is
     * missing.
     */
    var idWithdraw : Int? = null
    /**
     * Selects the store phone number and the store endpoints. isAffiliate takes precedence over
     * this flag when an endpoint is chosen.
     */
    var isStore = false
    var isAffiliate = false
    var storeUser : Store? = null
    var loginUser : User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityCheckWithdrawOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        cancelTimer()

        callbackRequestConfirmOtp?.cancel()
        callbackRequestResendOtp?.cancel()

        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initConfig() {
        isStore = intent.getBooleanExtra("isStore", false)
        isAffiliate = intent.getBooleanExtra("isAffiliate", false)
        idWithdraw = intent.getIntExtra("idWithdraw", -1)
        // loginUser is always read, but storeUser is read only for a store withdrawal. initUI
        // depends on that pairing when it picks the phone number.
        loginUser = IxdanexApplication.getInstance(this)!!.loginUser
        if (isStore) {
            storeUser = IxdanexApplication.getInstance(this)!!.storeUser
        }
        // Both the token and the API helper are required; the `!!` makes onCreate throw if either
        // is missing.
        token = IxdanexApplication.getInstance(this)!!.token!!
        service = Util.getAPIHelper(this)!!

        initUI()
        setListener()
    }

    override fun initUI() {
        // These two listeners are replaced right away by setListener, which sets new ones on the
        // same views. From then on the back button uses the single-click listener.
        binding.root.setOnTouchListener{
                _, _ ->
            Util.hideKeyboard(this)
            true
        }
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }
        var phone = loginUser!!.phone
        if (isStore) {
            phone = storeUser!!.phone
        }
        // Show the number in +62 format, dropping its leading digit
        var textOtp = getString(R.string.text_otp_code_has_been_sent_to)
        // Drops the first character and prefixes +62, for example "0812345" becomes "+62812345".
        // The phone must be non-null and non-empty.
        textOtp += " <b>+62${phone!!.substring(1, phone.length)}</b>"
        binding.otpNumber.text = Util.loadHtmlView(textOtp, binding.otpNumber)

        startTimer()
    }

    override fun setListener() {
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })

        binding.buttonVerification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@CheckWithdrawOtpVerificationActivity)

                // Only a complete four-digit entry sends a request. Any other length does nothing
                // and shows no message.
                if (binding.pinview.value.length == 4) {
                    confirmOtpWithdraw(binding.pinview.value)
                }
            }
        })

        binding.buttonResendOtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@CheckWithdrawOtpVerificationActivity)

                resendOtpWithdraw()
            }
        })
    }

    /**
     * Shows the countdown and hides the resend layout, using a 30dp top margin on the verify
     * button. When the timer finishes, it swaps the two views and shrinks the margin to 10dp.
     */
    fun startTimer() {
        binding.counterTime.visibility = View.VISIBLE
        binding.layoutResendOtp.visibility = View.GONE

        val params: ViewGroup.LayoutParams = binding.buttonVerification.getLayoutParams()
        (params as LinearLayout.LayoutParams).topMargin = Util.convertDpToPx(30, this)

        // Runs for 120 seconds and ticks once per second.
        cTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(l: Long) {
                // Splits the remaining milliseconds into minutes and leftover seconds. For
                // example, 95000 gives 1 minute and 95 - 60 = 35 seconds, shown as "01 : 35 ".
                binding.counterTime.text = String.format(
                    "%02d : %02d ",
                    TimeUnit.MILLISECONDS.toMinutes(l),
                    TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            l
                        )
                    )
                )
            }

            override fun onFinish() {
                binding.layoutResendOtp.visibility = View.VISIBLE
                binding.counterTime.visibility = View.GONE

                val params: ViewGroup.LayoutParams = binding.buttonVerification.getLayoutParams()
                (params as LinearLayout.LayoutParams).topMargin = Util.convertDpToPx(10, this@CheckWithdrawOtpVerificationActivity)
            }
        }
        cTimer.start()
    }

    fun cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel()
        }
    }

    /**
     * Asks the server to send a new OTP for the same withdrawal. On success, it restarts the
     * countdown.
     */
    fun resendOtpWithdraw()
    {
        showLoading()

        // Retry from the failure dialog calls this method again, which sends a fresh request.
        val listalertconfirmation = View.OnClickListener {
            dialog!!.dismiss()
            resendOtpWithdraw()
        }

        val listalertdismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        val data = RequestWithdrawOTP()
        data.id = idWithdraw

        // Affiliate is checked first, so a request flagged as both affiliate and store goes to the
        // affiliate endpoint.
        if (isAffiliate) {
            callbackRequestResendOtp = service.resendOTPWithdrawAffiliate("bearer ${token.data}", data)
        } else if (isStore) {
            callbackRequestResendOtp = service.resendOTPWithdrawStore("bearer ${token.data}", data)
        } else {
            callbackRequestResendOtp = service.resendOTPWithdrawUser("bearer ${token.data}", data)
        }

        callbackRequestResendOtp!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val generalSchema = response.body()
                    // Success needs both an HTTP 2xx response and a body statusCode of 200.
                    // Otherwise the server's message is shown as an error.
                    if (generalSchema!!.statusCode != null && generalSchema.statusCode == 200) {
                        showCustomSnackbar(
                            this@CheckWithdrawOtpVerificationActivity,
                            binding.root,
                            generalSchema!!.message.toString(),
                            false,
                            10
                        )
                        // Restarts the two-minute wait so the resend option hides again until it
                        // expires.
                        cancelTimer()
                        startTimer()
                    } else {
                        showCustomSnackbar(
                            this@CheckWithdrawOtpVerificationActivity,
                            binding.root,
                            generalSchema!!.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // For a non-2xx response, the text comes from Util.parseError instead of the
                    // body.
                    showCustomSnackbar(
                        this@CheckWithdrawOtpVerificationActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            // Reached on network or conversion failure. handleLoadFailure receives the retry and
            // dismiss listeners for its dialog.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listalertconfirmation, listalertdismiss)
            }
        })
    }

    /**
     * Sends the entered code in the confirmation field, along with the withdrawal id, to the
     * endpoint matching the flags.
     */
    fun confirmOtpWithdraw(otp : String)
    {
        showLoading()

        val listalertconfirmation = View.OnClickListener {
            dialog!!.dismiss()
            // Retry resends the same code that was entered before.
            confirmOtpWithdraw(otp)
        }

        val listalertdismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        val data = RequestWithdrawOTP()
        data.id = idWithdraw
        data.confirmation = otp

        if (isAffiliate) {
            callbackRequestConfirmOtp = service.confirmOTPWithdrawAffiliate("bearer ${token.data}", data)
        } else if (isStore) {
            callbackRequestConfirmOtp = service.confirmOTPWithdrawStore("bearer ${token.data}", data)
        } else {
            callbackRequestConfirmOtp = service.confirmOTPWithdrawUser("bearer ${token.data}", data)
        }

        callbackRequestConfirmOtp!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val generalSchema = response.body()
                    if (generalSchema!!.statusCode != null && generalSchema.statusCode == 200) {
                        // Stops the countdown before this screen is left, so it no longer updates
                        // these views.
                        cancelTimer()

                        val i = Intent(this@CheckWithdrawOtpVerificationActivity, WaitingWithdrawActivity::class.java)
                        startActivity(i)

                        // The caller receives "isFinish" = true with RESULT_OK, while the waiting
                        // screen is opened on top.
                        val intentBack = Intent()
                        intentBack.putExtra("isFinish", true)
                        setResult(RESULT_OK, intentBack)
                        finish()
                    } else {
                        showCustomSnackbar(
                            this@CheckWithdrawOtpVerificationActivity,
                            binding.root,
                            generalSchema!!.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@CheckWithdrawOtpVerificationActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listalertconfirmation, listalertdismiss)
            }
        })
    }
}
