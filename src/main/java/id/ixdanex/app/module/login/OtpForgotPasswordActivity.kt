/*
 * Lets a user type a phone number, checks it after a pause in typing, and asks the server to send
 * a password-reset OTP before opening the OTP verification screen. Edits go through a TextWatcher
 * that strips a leading zero, waits with a Timer, then validates on the UI thread. The result is
 * stored in phone, phone_checking and phone_checking_info. The send button reads those fields
 * through isReady before forgotPassword posts the number with the zero put back. The reset and
 * show methods switch the progress, success and failure indicators and tint the send button, and
 * onDestroy cancels the pending request and timer.
 */
package id.ixdanex.app.module.login

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityOtpForgotPasswordBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpForgotPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityOtpForgotPasswordBinding
    lateinit var service: APIHelper

    /**
     * Number without its leading zero, written only after a check passes and cleared by
     * resetStatsPhone.
     */
    var phone: String? = null
    /**
     * True only while the most recent delayed check passed. Every edit sets it back to false at
     * once, so isReady refuses to send until the check runs again.
     */
    var phone_checking: Boolean = false
    /**
     * Message isReady shows when phone_checking is false. While a check is still pending it holds
     * the checking-availability text rather than an error.
     */
    var phone_checking_info: String? = null

    /**
     * Held so onDestroy can cancel a request still in flight.
     */
    var callbackOtpForgotPassword: Call<GeneralSchema>? = null

    /**
     * Mirrors the watcher's current timer, which is replaced on each edit, so onDestroy cancels
     * the live one.
     */
    private var phoneCheckTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackOtpForgotPassword?.cancel()
        // The phone check timer is cancelled too, so its thread and pending task do not outlive
        // this activity.
        phoneCheckTimer?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        resetStatsPhone()

        binding.toolbar.title.text = getString(R.string.text_forgot_password)
    }

    override fun setListener() {
        // Returning true consumes the touch after hiding the keyboard.
        binding.root.setOnTouchListener { view, motionEvent ->
            Util.hideKeyboard(this)
            true
        }
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val intent = Intent(this@OtpForgotPasswordActivity, RequestOtpVerificationActivity::class.java)
                startActivity(intent)
            }
        })
        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                Util.hideKeyboard(this@OtpForgotPasswordActivity)
                if (isReady())
                    forgotPassword()
            }
        })

        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            // A cancelled Timer cannot schedule again, so each edit swaps in a fresh one and also
            // stores it in phoneCheckTimer.
            var timer = Timer().also { phoneCheckTimer = it }
            val DELAY: Long = 500

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Any change invalidates the previous result until the delayed check finishes.
                phone_checking = false
                phone_checking_info = getString(R.string.text_checking_availability_phone)

                showPhoneProgress()

                if (s.toString().trim().length != 0) {

                    val first = s.toString().trim().substring(0, 1)
                    // A leading zero is removed by rewriting the field, which fires this watcher
                    // again with the shorter text. For example, "0812" becomes "812" and is then
                    // checked. A lone "0" becomes empty and falls into the empty branch.
                    if (first == "0") {

                        binding.inputPhone.setText("" + s.toString().trim().substring(1))
                    } else {

                        // Debounce: each keystroke cancels the pending check, so only the check
                        // scheduled 500 ms after the last edit runs.
                        timer.cancel()
                        timer = Timer().also { phoneCheckTimer = it }
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's own thread, so field writes and
                                // view updates are posted to the UI thread.
                                runOnUiThread {

                                    // Reads the Editable when the task runs, so it sees the latest
                                    // text. The text must have at least 9 characters with the zero
                                    // already removed; "81234567" fails here without calling
                                    // checkPhoneValidity.
                                    if (s.toString().trim().length >= 9) {
                                        if (Util.checkPhoneValidity(s.toString().trim())) {

                                            phone = "" + s.toString().trim()

                                            phone_checking = true

                                            showPhoneSuccess()
                                        } else {
                                            phone_checking = false
                                            phone_checking_info = getString(R.string.text_phone_number_not_valid)

                                            showPhoneFailed("" + phone_checking_info)
                                        }
                                    } else {
                                        phone_checking = false
                                        phone_checking_info = getString(R.string.text_phone_number_not_valid)

                                        showPhoneFailed("" + phone_checking_info)
                                    }
                                }
                            }
                        }, DELAY)
                    }
                } else {
                    // Cleared input stops any pending check, resets the indicators, then shows the
                    // not-valid error at once.
                    timer.cancel()
                    resetStatsPhone()
                    phone_checking = false
                    phone_checking_info = getString(R.string.text_phone_number_not_valid)

                    showPhoneFailed("" + phone_checking_info)
                }
            }
        })

    }

    fun isReady(): Boolean {
        // Empty input is reported first, so its specific prompt wins over a stale
        // phone_checking_info message.
        if (Util.isTextEmpty(binding.inputPhone.text.toString().trim())) {
            showCustomSnackbar(this@OtpForgotPasswordActivity, binding.root, getString(R.string.text_input_phone_number), true, 10)
            return false
        }
        if (!phone_checking) {
            showCustomSnackbar(this@OtpForgotPasswordActivity, binding.root, "" + phone_checking_info, true, 10)
            return false
        }
        return true
    }

    /**
     * Hides every indicator, clears phone and greys the send button. It runs at startup and when
     * the field is emptied.
     */
    fun resetStatsPhone() {
        binding.layoutProgress.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.GONE
        binding.indicatorFailed.visibility = View.GONE
        binding.descPhone.visibility = View.GONE
        binding.descPhone.text = ""

        phone = null

        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)

        binding.buttonSend.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Leaves the send button tint as it was, so a button tinted by an earlier success keeps its
     * colour until a failure or reset greys it.
     */
    fun showPhoneProgress() {
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.indicatorSuccess.visibility = View.GONE
        binding.indicatorFailed.visibility = View.GONE
        binding.descPhone.visibility = View.GONE
        binding.descPhone.text = ""

        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
    }

    fun showPhoneSuccess() {
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.VISIBLE
        binding.indicatorFailed.visibility = View.GONE
        binding.descPhone.visibility = View.GONE
        binding.descPhone.text = ""

        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)

        binding.buttonSend.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
    }

    fun showPhoneFailed(errorText: String) {
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.GONE
        binding.indicatorFailed.visibility = View.VISIBLE
        binding.descPhone.visibility = View.VISIBLE
        binding.descPhone.text = errorText

        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)

        binding.buttonSend.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN)
    }

    fun forgotPassword() {
        showLoading()

        // Retry action on a failure snackbar: it dismisses the dialog and repeats the whole
        // request with the current phone.
        val clickSnackbar1 = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
            forgotPassword()
        }
        val clickSnackbar2 = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
        }

        // Restores the zero stripped while typing. For example, phone "81234567890" is sent as
        // "081234567890".
        callbackOtpForgotPassword = service.requestOtpForgotPassword("0" + phone)
        // Reassigned on every call, including retries, so onDestroy cancels only the latest
        // request.
        callbackOtpForgotPassword!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // statusCode comes from the response body, apart from the HTTP status already
                    // checked by isSuccessful. Only 200 continues; any other code shows the
                    // server's message.
                    when (schema.statusCode) {
                        200 -> {
                            val intent = Intent(this@OtpForgotPasswordActivity, CheckForgotOtpVerificationActivity::class.java)
                            // The next screen receives phone without its leading zero, along with
                            // the server's data converted to a string.
                            intent.putExtra("phone", "" + phone)
                            intent.putExtra("data", "" + schema.data)
                            startActivity(intent)
                        }
                        else -> {
                            showCustomSnackbar(this@OtpForgotPasswordActivity, binding.root, schema.message.toString(), true, 10)
                        }
                    }

                } else {
                    // Non-2xx HTTP responses are turned into a message by Util.parseError.
                    showCustomSnackbar(this@OtpForgotPasswordActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                // Network or parse failures offer the retry and dismiss listeners built above.
                handleLoadFailure(t, clickSnackbar1, clickSnackbar2)
            }
        })
    }

}
