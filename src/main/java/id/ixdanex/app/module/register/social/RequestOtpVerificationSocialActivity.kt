/*
 * Collects and checks a phone number during social-media sign-up, then passes it on with the
 * social data to the next registration screen. Startup reads the social data and deeplink from the
 * intent, resets the phone indicator and wires the listeners. A 500 ms debounced TextWatcher
 * strips a leading zero, checks the input locally and then calls checkPhone. The result of
 * checkPhone is written to phone, phone_checking and phone_checking_info, which isReady reads when
 * the send button is pressed before the confirmation dialog opens NewRegisterSocialActivity.
 * requestOtpVerification asks the server for an OTP and opens either the code screen or the
 * "already registered" dialog; onDestroy cancels both pending calls and the debounce timer.
 */
package id.ixdanex.app.module.register.social

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityRequestOtpVerificationSocialBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The phone number is kept throughout without its leading zero; "0" is added back for the server
 * and for display, and "+62" is added for the already-registered dialog.
 */
class RequestOtpVerificationSocialActivity : BaseActivity() {

    lateinit var service: APIHelper
    lateinit var binding: ActivityRequestOtpVerificationSocialBinding
    /**
     * Calls are kept so that onDestroy, and new keystrokes for the phone check, can cancel
     * requests that are still running.
     */
    var callbackRequestOtp: Call<GeneralSchema>? = null
    var callbackCheckPhone: Call<GeneralSchema>? = null
    /**
     * Points at whichever Timer the TextWatcher is currently using, so onDestroy can cancel a
     * check that is still waiting to run.
     */
    private var phoneTimer: Timer? = null

    var deeplink: String? = null
    /**
     * True only after the server accepts the current number, and set back to false on every edit,
     * so isReady blocks sending until a check succeeds.
     */
    var phone_checking: Boolean = false
    /**
     * Message isReady shows when phone_checking is false: the "checking availability" text while a
     * check is pending, otherwise the local or server error.
     */
    var phone_checking_info: String? = null
    /**
     * Set only in checkPhone on success and cleared by resetStatsPhone; it holds the digits
     * without the leading zero.
     */
    var phone: String? = null
    var param_social: RequestRegisterSocialSchema? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestOtpVerificationSocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling before super stops late callbacks or a delayed check from touching views;
     * cancelled phone-check callbacks return early.
     */
    override fun onDestroy() {
        callbackRequestOtp?.cancel()
        callbackCheckPhone?.cancel()
        phoneTimer?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if the helper comes back null.
        service = Util.getAPIHelper(this)!!
        // A missing extra gives null, which shows an error snackbar and closes the screen.
        param_social = intent.getSerializableExtra("param_social") as RequestRegisterSocialSchema?
        deeplink = intent.getStringExtra("deeplink")
        Log.e("deeplinkx", " => request code social : "+deeplink)
        if ( param_social == null ) {
            showCustomSnackbar(this, binding.root, "Gagal mendapat data media sosial", true, 10)
            finish()
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.login.visibility = View.GONE
        resetStatsPhone()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        //EVENT TOUCH ROOT VIEW
        binding.root.setOnTouchListener { v, event ->
            Util.hideKeyboard(this)
            true
        }

        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            // Created together with the watcher and published at once, so phoneTimer is set before
            // the first keystroke.
            var timer: Timer = Timer().also { phoneTimer = it }
            val DELAY: Long = 500 //set your delay

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every edit invalidates the earlier result, so phone_checking drops to false right
            // away and isReady shows "checking" until a new check finishes.
            override fun afterTextChanged(s: Editable?) {
                phone_checking = false
                phone_checking_info = getString(R.string.text_checking_availability_phone)
                // Cancels the stale request; its callbacks see isCanceled and cannot mark an older
                // number as valid.
                callbackCheckPhone?.cancel()
                if (s.toString().trim().isNotEmpty()) {
                    // Rewriting the text fires afterTextChanged again, so "0812..." becomes
                    // "812..." and only that second pass schedules a check; several leading zeros
                    // are removed one per pass.
                    if (s.toString().trim().substring(0, 1) == "0") {
                        binding.inputPhone.setText("" + s.toString().trim().substring(1))
                    } else {
                        // A cancelled java.util.Timer cannot schedule again, so each keystroke
                        // cancels the old timer and builds a new one; only the last edit within
                        // 500 ms reaches the check.
                        timer.cancel()
                        timer = Timer()
                        phoneTimer = timer
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's own thread, so the view updates
                                // and the network call are moved to the main thread.
                                runOnUiThread {
                                    // s is the live Editable and is read when the timer fires; at
                                    // least 9 characters are needed after zero stripping, e.g.
                                    // "812345678" goes on to Util.checkPhoneValidity and
                                    // "81234567" fails.
                                    if ( s.toString().trim().length >= 9 ){
                                        if( Util.checkPhoneValidity(s.toString().trim()) ){
                                            checkPhone(s.toString().trim())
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
                    // An empty field cancels any pending check and clears phone, and then still
                    // shows the failed state with the invalid-number message.
                    timer.cancel()
                    resetStatsPhone()
                    phone_checking = false
                    phone_checking_info = getString(R.string.text_phone_number_not_valid)
                    showPhoneFailed("" + phone_checking_info)
                }
            }
        })

        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                Util.hideKeyboard(this@RequestOtpVerificationSocialActivity)
                // The dialog opens only when isReady passes, which means a number was accepted by
                // the server and not edited since.
                if (isReady()) {
                    showConfirmationPhone("" + phone)
                }
            }
        })

        binding.buttonLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * The number is shown with the zero in 4-4-rest groups, e.g. "81234567890" → "0812-3456-7890";
     * if a substring throws, the plain "0"+phone text set first stays.
     */
    fun showConfirmationPhone(phone: String) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_confirmation_phone, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textPhone = dialogView.findViewById<TextView>(R.id.textPhone)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonEdit = dialogView.findViewById<TextView>(R.id.buttonEdit)
        val buttonYes = dialogView.findViewById<TextView>(R.id.buttonYes)

        val dialog = builder.create()

        textTitle.text = "Apakah Nomor Ponsel Sudah Benar?"
        textDesc.text = "Pastikan Nomor yang kamu masukan sudah Benar.\n\nSemua Notifikasi dan Verifikasi akan dikirimkan melalui Nomor yang terdaftar."

        textPhone.text = "0" + phone
        try {
            val text = "0" + phone
            val seg1 = text.substring(0, 4)
            val seg2 = text.substring(4, 8)
            val seg3 = text.substring(8, text.length)
            val phoneString = "" + seg1 + "-" + seg2 + "-" + seg3
            textPhone.text = "" + phoneString
        } catch (e: Exception){
        }

        buttonEdit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dialog.dismiss()
            }
        })

        // Passes the number without its zero, together with the social data and deeplink, to
        // NewRegisterSocialActivity; this screen is not finished and stays behind it.
        buttonYes.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            val intent = Intent(this@RequestOtpVerificationSocialActivity, NewRegisterSocialActivity::class.java)
            intent.putExtra("phone", "" + phone)
            intent.putExtra("param_social", param_social)
            intent.putExtra("deeplink", deeplink)
            startActivity(intent)
        })

        // Not cancelable, so the dialog closes only through Edit or Yes.
        dialog.setCancelable(false)
        dialog.show()
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Neutral state; also clears phone so isReady fails until a new check succeeds, and tints the
     * send button grey.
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
        binding.buttonSend.background.setColorFilter(resources.getColor(R.color.grey_selector), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Does not touch the send button tint, so the button keeps whatever colour the last state gave
     * it.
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

        // The primary border and button tint are the visible cue that sending is allowed.
        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        binding.buttonSend.background.setColorFilter(resources.getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * errorText is shown under the field and the send button goes grey, in step with
     * phone_checking being false.
     */
    fun showPhoneFailed(errorText: String) {
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.GONE
        binding.indicatorFailed.visibility = View.VISIBLE

        binding.descPhone.visibility = View.VISIBLE
        binding.descPhone.text = "" + errorText

        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
        binding.buttonSend.background.setColorFilter(resources.getColor(R.color.grey_selector), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * isPhone picks the phone or email wording and hint is added after it, e.g. "...
     * +6281234567890?"; "yes" closes this screen and opens LoginActivity with the deeplink, while
     * "change" only dismisses.
     */
    fun showDialogRegisterExist(isPhone: Boolean, hint: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_register_exist, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val dialog = builder.create()

        if( isPhone ) {
            textTitle.text = getString(R.string.text_phone_number_has_been_registered)
            textDesc.text = getString(R.string.text_continue_login_with_this_phone_number) + " " + hint + "?"
        } else {
            textTitle.text = getString(R.string.text_email_address_has_been_registered)
            textDesc.text = getString(R.string.text_continue_login_with_this_email_address) + " " + hint + "?"
        }
        buttonOk.text = getString(R.string.text_yes_enter)
        buttonCancel.text = getString(R.string.text_change)

        buttonCancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        buttonOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()
            val intent = Intent(this@RequestOtpVerificationSocialActivity, LoginActivity::class.java)
            intent.putExtra("deeplink", deeplink)
            startActivity(intent)
        })

        dialog.setCancelable(false)
        dialog.show()

        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * An empty phone covers both "never checked" and "reset"; a phone that was accepted and then
     * edited still has a value but phone_checking is false, so the second branch shows the pending
     * or error message.
     */
    fun isReady(): Boolean {
        if (Util.isTextEmpty(phone)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_phone_number), true, 10)
            return false
        } else {
            if (!phone_checking) {
                showCustomSnackbar(this, binding.root, "" + phone_checking_info, true, 10)
                return false
            }
            return true
        }
    }

    /**
     * The number comes in without its zero and "0" is added for the server. A body statusCode of
     * 200 means accepted. Any other statusCode shows the body message, a non-2xx response uses
     * Util.parseError, and a transport failure uses Util.checkApiError. The !! on body() throws on
     * an empty body.
     */
    private fun checkPhone(phone: String) {
        showPhoneProgress()
        callbackCheckPhone = service.checkPhoneNumber("0" + phone)
        callbackCheckPhone!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // A cancelled call belongs to an older edit, so its outcome is dropped and cannot
                // overwrite the newer state.
                if (call.isCanceled) return
                if (response.isSuccessful()) {
                    if (response.body()!!.statusCode == 200) {
                        showPhoneSuccess()

                        phone_checking = true
                        // The only place phone is assigned a number; it happens together with
                        // phone_checking = true.
                        this@RequestOtpVerificationSocialActivity.phone = phone
                    } else {
                        phone_checking = false
                        phone_checking_info = "" + response.body()!!.message
                        showPhoneFailed("" + phone_checking_info)
                    }
                } else {
                    phone_checking = false
                    phone_checking_info = Util.parseError(response).toString()
                    showPhoneFailed("" + phone_checking_info)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (call.isCanceled) return
                phone_checking = false
                phone_checking_info = Util.checkApiError(this@RequestOtpVerificationSocialActivity, t)
                showPhoneFailed("" + phone_checking_info)
            }
        })
    }

    /**
     * Each callback path dismisses dialog before acting. Retry dismisses it and calls this method
     * again, which starts a fresh request and replaces callbackRequestOtp.
     */
    fun requestOtpVerification() {
        showLoading()

        // RETRY WHEN ERROR LOAD
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            requestOtpVerification()
        }

        // CANCEL WHEN ERROR LOAD
        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackRequestOtp = service.requestOtp(
            "0" + phone
        )
        callbackRequestOtp!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                dialog!!.dismiss()
                // A body statusCode of 200 opens the code-entry screen with from_register true and
                // the response data as a string; any other statusCode shows the server message.
                if (response.isSuccessful()) {
                    //- SUCCESS
                    if (response.body()!!.statusCode == 200) {
                        val intent = Intent(this@RequestOtpVerificationSocialActivity, CheckCodeOtpVerificationSocialActivity::class.java)
                        intent.putExtra("phone", "" + phone)
                        intent.putExtra("data", "" + response.body()!!.data )
                        intent.putExtra("from_register", true)
                        intent.putExtra("param_social", param_social)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                    } else {
                        showAlert(getString(R.string.text_warning), response.body()!!.message!!, View.OnClickListener {
                            dialog!!.dismiss()
                        })
                    }
                } else {
                    // HTTP 400 is treated as "already registered" and offers login with
                    // "+62"+phone, e.g. "81234567890" → "+6281234567890"; other error codes show
                    // the parsed error text.
                    if (response.code() == 400) {
                        showDialogRegisterExist(true, "+62" + phone)
                    } else {
                        showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), View.OnClickListener {
                            dialog!!.dismiss()
                        })
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // Transport failures go to handleLoadFailure with the retry and cancel listeners
                // built above.
                dialog!!.dismiss()
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

}
