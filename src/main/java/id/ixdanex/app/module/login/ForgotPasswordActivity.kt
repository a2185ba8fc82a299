/*
 * Lets the user set a new password: two masked fields are checked for a non-blank, matching value,
 * and the text is sent with a code and a bearer token taken from the launching intent. onCreate
 * runs initConfig before setListener, so service, code and token are set before any save tap can
 * reach changePassword. A save tap runs isReady, stores the first field's text and starts
 * changePassword. That Retrofit call is kept in callbackChangePassword so onDestroy can cancel it.
 * A body statusCode of 200 shows an alert that opens LoginActivity; other outcomes show a snackbar
 * or the shared failure handling with a retry.
 */
package id.ixdanex.app.module.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityForgotPasswordBinding
import id.ixdanex.app.model.schema.ChangePasswordSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.BiggerDotPasswordTransformationMethod
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity() {

    /**
     * Track whether each field shows plain text. Both start false, which matches the masked setup
     * in initUI, and the eye buttons use them to pick which branch runs.
     */
    var isPassShowed: Boolean = false
    var isPassAgainShowed: Boolean = false
    /**
     * Read from the intent extras in initConfig; either is null when its extra is missing.
     */
    var code: String? = null
    var token: String? = null
    /**
     * Set only after isReady passes and read by changePassword, so a retry resends the same value.
     */
    var password: String? = null

    lateinit var service: APIHelper

    /**
     * Each changePassword call replaces this; it is null until the first save.
     */
    var callbackChangePassword: Call<GeneralSchema>? = null

    lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancels any pending change-password request when the screen is destroyed.
        callbackChangePassword?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        code = intent.getStringExtra("code")
        token = intent.getStringExtra("token")
        // The !! throws at start-up if Util returns no helper, so a missing helper never surfaces
        // on the first save instead.
        service = Util.getAPIHelper(this)!!
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.toolbar.title.text = getString(R.string.text_change_password)

        binding.inputPassword.transformationMethod = BiggerDotPasswordTransformationMethod
        binding.inputPasswordAgain.transformationMethod = BiggerDotPasswordTransformationMethod
    }

    override fun setListener() {
        // Tapping the background hides the keyboard; returning true consumes the touch.
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this)
            true
        }

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Hides the keyboard first, then sends only when isReady passes; a failed check
                // has already shown its own message.
                Util.hideKeyboard(this@ForgotPasswordActivity)

                if (isReady()) {
                    // isReady compared the untrimmed text of both fields, and that text is what
                    // gets sent.
                    password = binding.inputPassword.text.toString()

                    changePassword()

                }
            }
        })

        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming means a field holding only spaces keeps the grey outline: "  " stays
                // grey, while " a" gets the primary line.
                if (s.toString().trim().isNotEmpty()) {
                    binding.layoutPassword.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                } else {
                    binding.layoutPassword.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })

        binding.buttonShowPassword.setOnClickListener {
            // Showing drops the transformation and the password input type, and hiding restores
            // both. Each branch sets the typeface back to sans serif, since the password input
            // type can switch the font, and then puts the cursor at the end of the text.
            if (!isPassShowed) {
                binding.inputPassword.transformationMethod = null
                binding.inputPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_on)
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = true
            } else {
                binding.inputPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_off)
                binding.inputPassword.transformationMethod = BiggerDotPasswordTransformationMethod
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = false
            }
        }

        binding.inputPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.layoutPasswordAgain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                } else {
                    binding.layoutPasswordAgain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })

        // Same toggle as the first field, driven by isPassAgainShowed.
        binding.buttonShowPasswordAgain.setOnClickListener {
            if (!isPassAgainShowed) {
                binding.inputPasswordAgain.transformationMethod = null
                binding.inputPasswordAgain.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputPasswordAgain.typeface = Typeface.SANS_SERIF
                binding.buttonShowPasswordAgain.setImageResource(R.drawable.ic_eye_on)
                binding.inputPasswordAgain.setSelection(binding.inputPasswordAgain.text.length)
                isPassAgainShowed = true
            } else {
                binding.inputPasswordAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.inputPasswordAgain.typeface = Typeface.SANS_SERIF
                binding.buttonShowPasswordAgain.setImageResource(R.drawable.ic_eye_off)
                binding.inputPasswordAgain.transformationMethod = BiggerDotPasswordTransformationMethod
                binding.inputPasswordAgain.setSelection(binding.inputPasswordAgain.text.length)
                isPassAgainShowed = false
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own snackbar: empty first
     * field, empty second field, then mismatch. For example, "abc" and "abc " both pass the empty
     * checks but fail as not matching.
     */
    fun isReady(): Boolean {
        val passwordText = binding.inputPassword.text.trim().toString()
        val passwordAgainText = binding.inputPasswordAgain.text.trim().toString()

        if (Util.isTextEmpty(passwordText)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_password), true, 10)
            return false
        }

        if (Util.isTextEmpty(passwordAgainText)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_repeat_password), true, 10)
            return false
        }

        if (binding.inputPassword.text.toString() != binding.inputPasswordAgain.text.toString()) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_password_not_match), true, 10)
            return false
        }

        return true
    }

    fun changePassword() {
        // Both callbacks clear the loading state through checkDialogDismissable before handling
        // the result.
        showLoading()

        // retry the request from the failure dialog
        val retryListener = View.OnClickListener {
            // Both listeners are handed only to handleLoadFailure. They dismiss dialog first, and
            // a retry starts a whole new request.
            dialog!!.dismiss()
            changePassword()
        }

        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = ChangePasswordSchema()
        schema.code = code
        schema.password = password

        // The token goes into the authorization value and the code into the body. The call is
        // stored before it is enqueued, so onDestroy can always reach it.
        callbackChangePassword = service.changePassword("bearer $token", schema)
        callbackChangePassword!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                // HTTP success and the body's statusCode are checked separately. HTTP 2xx with
                // statusCode 200 gives the success alert, 2xx with any other statusCode shows
                // body.message, and a non-2xx response shows the parsed error.
                if (response.isSuccessful) {
                    // Throws if a successful response has no body.
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        showAlert(getString(R.string.text_success), "" + body.message, View.OnClickListener {
                            val intent = Intent(this@ForgotPasswordActivity, LoginActivity::class.java)
                            // NEW_TASK with CLEAR_TASK starts login as the only activity, so Back
                            // cannot return to this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        })
                    } else {
                        showCustomSnackbar(this@ForgotPasswordActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ForgotPasswordActivity, binding.root,
                        Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Network-level failures go to the shared handler, which is given the retry and
                // cancel actions.
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

}
