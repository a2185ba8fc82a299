/*
 * Checks a four-character code the user enters against the expected code passed in through the
 * intent. On a match it closes itself and opens NewRegisterSocialActivity with the phone,
 * param_social and deeplink. A two-minute countdown starts when the UI is built, and the resend
 * option appears only when it ends. A resend calls requestOtp, replaces the expected code with the
 * response data and restarts the countdown. onDestroy cancels the timer and any pending resend
 * request.
 */
package id.ixdanex.app.module.register.social

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import com.goodiebag.pinview.Pinview
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCheckCodeOtpVerificationBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckCodeOtpVerificationSocialActivity : BaseActivity() {

    lateinit var binding: ActivityCheckCodeOtpVerificationBinding
    lateinit var service: APIHelper
    /**
     * Lateinit and assigned only in startTimer, which initUI calls, so cancelTimer in onDestroy
     * relies on initUI having run.
     */
    lateinit var cTimer: CountDownTimer
    var callbackRequestOtp: Call<GeneralSchema>? = null
    var phone: String? = null
    /**
     * Expected code, first read from the "data" extra and replaced after each successful resend.
     */
    var data: String? = null

    var param_social: RequestRegisterSocialSchema? = null
    var from_register: Boolean = true
    var deeplink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCodeOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        cancelTimer()
        callbackRequestOtp?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initConfig() {
        phone = intent.getStringExtra("phone")
        data = intent.getStringExtra("data")

        // The cast is to a nullable type, so a missing extra gives null, while an extra of another
        // type throws.
        param_social = intent.getSerializableExtra("param_social") as RequestRegisterSocialSchema?
        deeplink = intent.getStringExtra("deeplink")
        Log.e("deeplink"," => otp : "+deeplink)

        // The !! throws during startup if no helper is returned.
        service = Util.getAPIHelper(this)!!
    }

    override fun initUI() {
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.buttonBack.setOnClickListener { onBackPressed() }
        // Shows the number with a +62 prefix, while the resend request sends "0" + phone, so a
        // phone of 812345 is shown as +62812345 and sent as 0812345.
        binding.otpNumber.text = Util.loadHtmlView(getString(R.string.text_otp_code_has_been_sent_to) + " <b>+62" + phone + "</b>", binding.otpNumber)

        startTimer()
    }

    override fun setListener() {
        // This replaces the touch and back listeners set in initUI, so a back press now goes
        // through OnSingleClickListener.
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })

        binding.pinview.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onDataEntered(pinview: Pinview?, fromUser: Boolean) {
                Util.hideKeyboard(this@CheckCodeOtpVerificationSocialActivity)

                // The comparison ignores case, and the pinview fires this without the
                // four-character check that the button applies.
                if (data.equals(binding.pinview.value, true)) {

                    // finish() runs before startActivity, so this screen leaves the back stack
                    // while the registration screen still opens.
                    finish()
                    val intent = Intent(this@CheckCodeOtpVerificationSocialActivity, NewRegisterSocialActivity::class.java)
                    intent.putExtra("phone", ""+phone)
                    intent.putExtra("param_social", param_social as Serializable?)
                    intent.putExtra("deeplink", deeplink)
                    startActivity(intent)
                } else {
                    showCustomSnackbar(this@CheckCodeOtpVerificationSocialActivity, binding.root, getString(R.string.text_wrong_verification_code), true, 10)
                }
            }

        })

        binding.buttonVerification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@CheckCodeOtpVerificationSocialActivity)
                // The button compares the code only when exactly four characters are entered, and
                // otherwise shows the minimum-length message.
                if(binding.pinview.value.length == 4){
                    if (data.equals(binding.pinview.value, true)) {
                        finish()
                        val intent = Intent(this@CheckCodeOtpVerificationSocialActivity, NewRegisterSocialActivity::class.java)
                        intent.putExtra("phone", ""+phone)
                        intent.putExtra("param_social", param_social as Serializable?)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@CheckCodeOtpVerificationSocialActivity, binding.root, getString(R.string.text_wrong_verification_code), true, 10)
                    }
                }else{
                    showCustomSnackbar(this@CheckCodeOtpVerificationSocialActivity, binding.root, getString(R.string.text_minimum_charactetr_otp), true, 10)
                }

            }
        })

        binding.buttonResendOtp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                requestOtpVerification()
            }
        })

    }

    fun startTimer() {
        binding.counterTime.visibility = View.VISIBLE
        binding.layoutResendOtp.visibility = View.GONE
        (binding.buttonVerification.layoutParams as LinearLayout.LayoutParams).topMargin = Util.convertDpToPx(30, this)

        // The countdown runs 120000 ms with a tick every 1000 ms, so 95000 ms left gives 1 minute
        // and 95 − 60 = 35 seconds, shown as "01 : 35 ".
        cTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.counterTime.text = String.format("%02d : %02d ",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
            }

            override fun onFinish() {
                binding.layoutResendOtp.visibility = View.VISIBLE
                binding.counterTime.visibility = View.GONE
                (binding.buttonVerification.layoutParams as LinearLayout.LayoutParams).topMargin = Util.convertDpToPx(10, this@CheckCodeOtpVerificationSocialActivity)
            }
        }
        cTimer.start()
    }

    fun cancelTimer() {
        cTimer.cancel()
    }

    fun requestOtpVerification() {
        showLoading()

        // On a network failure this listener is passed to handleLoadFailure and retries by calling
        // this method again.
        val yesListener: View.OnClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
            requestOtpVerification()
        }

        val noListener: View.OnClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The call is kept in a field so that onDestroy can cancel it if it is still pending.
        callbackRequestOtp = service.requestOtp("0" + phone)
        callbackRequestOtp!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Every callback path dismisses the current dialog before it handles the result.
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    // An HTTP success can still carry an error, so a body statusCode other than
                    // 200 shows the server message.
                    if (response.body()!!.statusCode != 200) {
                        showAlert(getString(R.string.text_warning), response.body()!!.message!!, View.OnClickListener {
                            getDialog()!!.dismiss()
                        })
                    } else {
                        // After this, only the new code matches, and startTimer hides the resend
                        // layout again.
                        data = response.body()!!.data
                        startTimer()
                    }
                } else {
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), View.OnClickListener {
                        getDialog()!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, yesListener, noListener)
            }

        })
    }

}
