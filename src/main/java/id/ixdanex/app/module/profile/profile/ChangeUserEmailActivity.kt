/*
 * Lets the user replace their account email in two stages: a server availability check while
 * typing, then an update on save. Each edit of the new-address field restarts a 500 ms timer, and
 * only when it fires is checkEmail sent. That check's callback sets store_email_checking and
 * store_email_checking_info, which isReady reads to allow or block saving. A successful update
 * chains into getProfile, which saves the returned user to Realm and the application object, then
 * returns a result to the caller. initConfig must set realm, service and token before setListener
 * attaches any listener that uses them.
 */
package id.ixdanex.app.module.profile.profile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChangeUserEmailBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ChangeEmailSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeUserEmailActivity : BaseActivity() {
    //ui
    lateinit var binding: ActivityChangeUserEmailBinding
    //vars
    var code: String? = null
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    var loginUser: User? = null
    /**
     * True only after the server accepted the current input. Every edit resets it to false, so
     * saving stays blocked until the delayed check for the latest text succeeds.
     */
    var store_email_checking = false
    /**
     * Snackbar text that isReady shows while the flag is false: a "checking" note during an edit,
     * an invalid-email note, or the server's error message.
     */
    var store_email_checking_info = ""
    /**
     * Computed from loginUser by Util; when true, the registered-email row is hidden and isReady
     * skips the same-address check.
     */
    var isNotValidEmail = false

    //apicallback
    var callbackCheckEmail: Call<GeneralSchema>? = null
    var callbackUpdateEmail: Call<GeneralSchema>? = null
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    /**
     * Holds the most recent debounce timer so onDestroy can cancel it; otherwise a pending task
     * could still call checkEmail after the activity is gone.
     */
    private var checkTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeUserEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * The timer and every pending call are cancelled before the Realm instance is closed, because
     * getProfile's response writes through that instance.
     */
    override fun onDestroy() {
        checkTimer?.cancel()
        callbackCheckEmail?.cancel()
        callbackUpdateEmail?.cancel()
        callbackGetProfileLocal?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * The `!!` on the API helper and the token throws at startup if either is missing.
     * resetProgressEmail runs before initUI so the indicator starts hidden.
     */
    override fun initConfig() {
        code = intent.getStringExtra("code")
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isNotValidEmail = Util.checkEmailUserNotValid(loginUser)
        resetProgressEmail()
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.setText(getString(id.ixdanex.app.R.string.text_change_email))
        if (isNotValidEmail) {
            binding.labelEmailRegistered.visibility = View.GONE
            binding.emailRegistered.visibility = View.GONE
            binding.lineEmailRegistered.visibility = View.GONE

        } else {
            // loginUser and its email must be non-null on this branch, or the `!!` throws.
            binding.emailRegistered.text = loginUser?.email!!
        }
        setListener()
    }

    /**
     * Each of the four indicator methods sets all four views, so the last one called fully decides
     * the state: hidden, spinning, success mark or failure mark.
     */
    fun resetProgressEmail() {
        binding.layoutProgressEmail.visibility = View.GONE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.GONE
    }

    fun showProgressEmail() {
        binding.layoutProgressEmail.visibility = View.VISIBLE
        binding.progressBarEmail.visibility = View.VISIBLE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.GONE
    }

    fun showProgressSuccessEmail() {
        binding.layoutProgressEmail.visibility = View.VISIBLE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.GONE
        binding.indicatorSuccessEmail.visibility = View.VISIBLE
    }

    fun showProgressFailedEmail(text:String) {
        binding.layoutProgressEmail.visibility = View.VISIBLE
        binding.progressBarEmail.visibility = View.GONE
        binding.indicatorFailedEmail.visibility = View.VISIBLE
        binding.indicatorSuccessEmail.visibility = View.GONE
        // The failure state also shows the message in a snackbar, so server-side rejections are
        // visible without reading the indicator.
        showCustomSnackbar(this, binding.root, text, true, 10)
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { v: View? -> onBackPressed() }

        binding.inputEmailNew.addTextChangedListener(object : TextWatcher {
            var timer: Timer = Timer().also { checkTimer = it }
            val DELAY: Long = 500 // Milliseconds
            override fun afterTextChanged(s: Editable?) {
                // Cancelling the in-flight check here means a slow answer for older text cannot
                // set the flag to true for new text. The cancelled call ends in onFailure, which
                // returns early.
                timer.cancel()
                callbackCheckEmail?.cancel()
                store_email_checking = false
                store_email_checking_info = getString(id.ixdanex.app.R.string.text_checking_availability_store_email)
                var text_email = s.toString().trim()
                // Empty or malformed input sends no request, leaves the flag false and hides the
                // indicator.
                if(text_email.isEmpty()) {
                    store_email_checking = false
                    store_email_checking_info = getString(id.ixdanex.app.R.string.text_email_not_valid)
                    resetProgressEmail()
                }else{
                    if (Util.isEmailValid(text_email)) {
                        timer.cancel()
                        // A cancelled java.util.Timer cannot schedule again, so a new one is
                        // created for each valid edit and recorded in checkTimer.
                        timer = Timer()
                        checkTimer = timer
                        timer.schedule(
                            object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the timer's background thread, and
                                    // checkEmail changes views, so the work is moved to the main
                                    // thread.
                                    runOnUiThread(Runnable {
                                        store_email_checking = false
                                        // s is the live Editable, so the check uses the text as it
                                        // is when the delay ends.
                                        checkEmail(s.toString().trim())
                                    })
                                }
                            },
                            DELAY
                        )
                    }else{
                        store_email_checking = false
                        store_email_checking_info = getString(id.ixdanex.app.R.string.text_email_not_valid)
                        resetProgressEmail()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.buttonSave.setOnClickListener { v: View? ->
            if (isReady()) {
                updateEmail(binding.inputEmailNew.text.toString().trim())
            }
        }
    }

    fun isReady(): Boolean {
        val email_new = binding.inputEmailNew.text.toString()
        if (email_new.trim { it <= ' ' }.isEmpty()) {
            val message = getString(id.ixdanex.app.R.string.text_input_email_new)
            showCustomSnackbar(this, binding.root, message, true, 10)
            return false
        } else {
            if (!Util.isEmailValid(email_new.trim { it <= ' ' })) {
                val message = getString(id.ixdanex.app.R.string.text_email_not_valid)
                showCustomSnackbar(this, binding.root, message, true, 10)
                return false
            } else {
                if (!store_email_checking) {
                    showCustomSnackbar(this, binding.root, store_email_checking_info, true, 10)
                    return false
                } else {
                    if(!isNotValidEmail) {
                        if (binding.emailRegistered.text.equals(email_new.trim{ it <= ' ' })) {
                            val message = "Email tidak boleh sama dengan yang telah terdaftar"
                            showCustomSnackbar(this, binding.root, message, true, 10)
                            return false
                        } else {
                            return true
                        }
                    }else{
                        return true
                    }
                }
            }
        }
    }

    /**
     * A 200 statusCode in the body sets the flag; a different status, an HTTP error or a network
     * failure clears it and stores the message for isReady. The `!!` on body() throws if a
     * successful response has no body.
     */
    private fun checkEmail(email: String) {
        showProgressEmail()
        callbackCheckEmail = service.checkEmail(email)
        callbackCheckEmail!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                if (response.isSuccessful) {
                    val generalSchema = response.body()!!
                    if (generalSchema.statusCode != null && generalSchema.statusCode == 200) {
                        showProgressSuccessEmail()
                        store_email_checking = true
                    } else {
                        showProgressFailedEmail("" + generalSchema.message)
                        store_email_checking = false
                        store_email_checking_info = "" + generalSchema.message
                    }
                } else {
                    showProgressFailedEmail(Util.parseError(response).toString())
                    store_email_checking = false
                    store_email_checking_info = "" + Util.parseError(response).toString()
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // Cancellations from the watcher or onDestroy stop here, so they leave the
                // indicator and the stored message as they are.
                if (call.isCanceled) return
                showProgressFailedEmail(Util.checkApiError(this@ChangeUserEmailActivity, t))
                store_email_checking = false
                store_email_checking_info = Util.checkApiError(this@ChangeUserEmailActivity, t)
            }
        })
    }

    /**
     * Success does not dismiss the loading dialog; it stays open through getProfile. Every error
     * path dismisses it, and the retry listener resends the same address.
     */
    fun updateEmail(emailNew: String) {
        showLoading()
        val reloadListener = View.OnClickListener { v: View? ->
            checkDialogDismissable(dialog)
            updateEmail(emailNew)
        }
        val cancelListener = View.OnClickListener { v: View? -> checkDialogDismissable(dialog) }
        val body = ChangeEmailSchema()
        body.code = code
        body.email = emailNew
        // The token goes in as "bearer " followed by token.data; getProfile uses the same form.
        callbackUpdateEmail = service.updateEmail("bearer " + token.data, body)
        callbackUpdateEmail!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                if (response.isSuccessful) {
                    val generalSchema = response.body()!!
                    if (generalSchema.statusCode != null && generalSchema.statusCode == 200) {
                        getProfile()
                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@ChangeUserEmailActivity, binding.root, "" + generalSchema.message, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@ChangeUserEmailActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadListener, cancelListener)
            }
        })
    }

    /**
     * Reloads the profile after the change so the stored user carries the new email. Its retry
     * listener calls this method again without resending the update.
     */
    fun getProfile() {
        val reloadListener = View.OnClickListener { v: View? ->
            checkDialogDismissable(dialog)
            getProfile()
        }
        val cancelListener = View.OnClickListener { v: View? -> checkDialogDismissable(dialog) }
        callbackGetProfileLocal = service.getProfile("bearer " + token.data)
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema?> {
            override fun onResponse(call: Call<ResponseGetProfileSchema?>, response: Response<ResponseGetProfileSchema?>) {
                // The dialog is dismissed first on every response. A non-200 result closes it
                // and shows the error message.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseGetProfileSchema = response.body()!!
                    if (responseGetProfileSchema.statusCode != null && responseGetProfileSchema.statusCode == 200) {
                        val data = responseGetProfileSchema.data
                        // The write runs inside a transaction; insertOrUpdate replaces the stored
                        // copy of the user instead of adding a second one.
                        realm.beginTransaction()
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                        // The application-wide user is replaced as well, so other screens reading
                        // loginUser see the new address.
                        IxdanexApplication.getInstance(this@ChangeUserEmailActivity).loginUser = data
                        // Handler() binds to the current thread's looper, which is the main thread
                        // for these callbacks. The success alert appears 500 ms later, and its
                        // button calls returnData.
                        val handler = Handler()
                        handler.postDelayed({
                            showAlert(getString(id.ixdanex.app.R.string.text_success), "" + responseGetProfileSchema.message,
                                View.OnClickListener { v: View? -> returnData() })
                        }, 500)
                    } else {
                        showCustomSnackbar(this@ChangeUserEmailActivity, binding.root, "" + responseGetProfileSchema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ChangeUserEmailActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                // The dialog is dismissed before the cancel check, so even a cancelled call closes
                // it.
                if (call.isCanceled) return
                handleLoadFailure(t, reloadListener, cancelListener)
            }
        })
    }

    /**
     * Ends the screen with RESULT_OK and an "isFinish" extra set to true for the launching
     * activity to read.
     */
    fun returnData() {
        val i = Intent()
        i.putExtra("isFinish", true)
        setResult(RESULT_OK, i)
        finish()
    }
}
