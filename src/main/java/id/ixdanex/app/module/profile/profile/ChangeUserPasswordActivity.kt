/*
 * Lets a logged-in user set a new password, sent together with a code read from the launching
 * intent. onCreate inflates the view binding and hands off to initConfig, which sets the Realm
 * instance, API service, token and login user before initUI and setListener run, so those lateinit
 * fields are ready before any listener can fire. Two eye buttons switch masking on the two
 * password fields. Save validates both fields with isReady and then posts through updatePassword,
 * whose success alert finishes the screen. getProfile fetches the profile with the same token and
 * stores it in Realm and on the application object. onDestroy cancels pending calls and closes
 * Realm.
 */
package id.ixdanex.app.module.profile.profile

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.method.TransformationMethod
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChangeUserPasswordBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ChangePasswordSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.BiggerDotPasswordTransformationMethod
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeUserPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityChangeUserPasswordBinding
    lateinit var service : APIHelper
    lateinit var loginUser : User
    /**
     * Kept so onDestroy can cancel it; it stays null until getProfile has run.
     */
    var callbackGetProfileLocal : Call<ResponseGetProfileSchema>? = null
    lateinit var token : Token
    lateinit var realm: Realm
    /**
     * Held for the same reason; each call to updatePassword, retries included, replaces it.
     */
    var callbackUpdatePassword: Call<GeneralSchema?>? = null
    /**
     * False means the first field is masked; each tap on its eye button flips it.
     */
    var isPassShowed = false
    var isPassShowedAgain = false
    /**
     * Null when the intent has no "code" extra; it is sent unchanged in the request body.
     */
    var code : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeUserPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackUpdatePassword?.cancel()
        callbackGetProfileLocal?.cancel()
        // realm is lateinit, so this close relies on initConfig having run in onCreate.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        code = intent.getStringExtra("code")
        realm = Realm.getDefaultInstance()
        // Each !! here throws a NullPointerException during onCreate if the service, token or user
        // is null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_change_password)
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Showing removes the transformation and uses plain text input; hiding restores the
        // password input type and the dot transformation.
        binding.buttonShowPassword.setOnClickListener {
            if(!isPassShowed){
                binding.inputPassword.transformationMethod = null
                binding.inputPassword.inputType = InputType.TYPE_CLASS_TEXT
                // A password inputType can switch the field to a monospace face, so the typeface
                // is set again right after the inputType changes.
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_on)
                binding.buttonShowPassword.setColorFilter(resources.getColor(R.color.grey2))
                // Changing the input type or transformation can move the cursor, so it is put back
                // after the last character.
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = true
            }
            else{
                binding.inputPassword.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD;
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_off)
                binding.buttonShowPassword.setColorFilter(resources.getColor(R.color.grey2))
                // Assigned after inputType so the custom dot method replaces whatever
                // transformation the password type installed.
                binding.inputPassword.transformationMethod =
                    BiggerDotPasswordTransformationMethod as TransformationMethod
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = false
            }
        }

        // Same toggle for the confirmation field, with its own flag.
        binding.buttonShowPasswordAgain.setOnClickListener {
            if(!isPassShowedAgain){
                binding.inputPasswordAgain.transformationMethod = null
                binding.inputPasswordAgain.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputPasswordAgain.typeface = Typeface.SANS_SERIF
                binding.buttonShowPasswordAgain.setImageResource(R.drawable.ic_eye_on)
                binding.buttonShowPasswordAgain.setColorFilter(resources.getColor(R.color.grey2))
                binding.inputPasswordAgain.setSelection(binding.inputPasswordAgain.text.length)
                isPassShowedAgain = true
            }
            else{
                binding.inputPasswordAgain.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD;
                binding.inputPasswordAgain.typeface = Typeface.SANS_SERIF
                binding.buttonShowPasswordAgain.setImageResource(R.drawable.ic_eye_off)
                binding.buttonShowPasswordAgain.setColorFilter(resources.getColor(R.color.grey2))
                binding.inputPasswordAgain.transformationMethod =
                    BiggerDotPasswordTransformationMethod as TransformationMethod
                binding.inputPasswordAgain.setSelection(binding.inputPasswordAgain.text.length)
                isPassShowedAgain = false
            }
        }

        binding.buttonSave.setOnClickListener {
            if(isReady()){
                // Only the first field is sent, since isReady has already required the second to
                // equal it.
                updatePassword(binding.inputPassword.text.toString())
            }
        }
    }

    /**
     * Checks run in order and the first failure shows its snackbar and returns false. Length is
     * measured on trimmed text but the match is exact, so "   abcd   " (10 chars, 4 trimmed) fails
     * the first check, while "password1" and "password1 " pass both length checks and fail the
     * match.
     */
    fun isReady(): Boolean{
        val password = binding.inputPassword.text.toString()
        val passwordAgain = binding.inputPasswordAgain.text.toString()
        if(password.trim().length < 8){
            showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root, getString(R.string.text_hint_password), true, 10)
            return false
        }
        if(passwordAgain.trim().length < 8){
            showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root, getString(R.string.text_hint_password_again), true, 10)
            return false
        }
        if(password != passwordAgain){
            showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root, getString(R.string.text_password_not_match), true, 10)
            return false
        }
        return true
    }

    fun updatePassword(passwordNew: String){
        showLoading()
        // Retry calls updatePassword again with the same password, which rebuilds the body and
        // replaces callbackUpdatePassword.
        val listenerDialog: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            updatePassword(passwordNew)
        }

        val negativeDialog: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val body = ChangePasswordSchema()
        body.code = code
        body.password = passwordNew

        // The token is sent as a "bearer " authorization value. The result is cast so the callback
        // can take a nullable body type.
        callbackUpdatePassword = service.changePassword("bearer "+token.data, body) as Call<GeneralSchema?>
        callbackUpdatePassword!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // Throws if a successful HTTP reply has an empty body.
                    val statusResponse = response.body()!!
                    // Success needs the statusCode field in the body to be exactly 200. An HTTP
                    // 2xx with any other value falls to the message snackbar.
                    if (statusResponse.statusCode != null && statusResponse.statusCode == 200) {
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // when Retrofit delivers callbacks on Android. After 500 ms the alert
                        // shows, and its action finishes the activity.
                        val handler = Handler()
                        handler.postDelayed({
                            showAlert(getString(R.string.text_success), "${statusResponse.message}") {
                                finish()
                            }
                        }, 500)
                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root,
                            "${statusResponse.message}",
                            true, 10
                        )
                    }
                } else {
                    // An HTTP error status is turned into text by Util.parseError and shown as a
                    // snackbar.
                    showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root,
                        Util.parseError(response).toString(),
                        true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Network or conversion failures go to handleLoadFailure with the retry and
                // dismiss listeners built above.
                handleLoadFailure(t, listenerDialog, negativeDialog)
            }
        })
    }

    /**
     * Same request pattern as updatePassword, with a retry listener that calls getProfile again.
     */
    fun getProfile(){
        val listenerDialog: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getProfile()
        }

        val negativeDialog: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetProfileLocal = service.getProfile("bearer "+token.data)
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(call: Call<ResponseGetProfileSchema>, response: Response<ResponseGetProfileSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val statusResponse = response.body()!!
                    // A non-200 status or a failed HTTP reply shows its message to the user.
                    if (statusResponse.statusCode != null && statusResponse.statusCode == 200) {
                        val mData = statusResponse.data
                        // Realm writes must run inside a transaction, so the insert is wrapped by
                        // begin and commit.
                        realm.beginTransaction()
                        realm.insertOrUpdate(mData)
                        realm.commitTransaction()
                        // Replaces the application-wide user so later reads get the fresh profile;
                        // this activity's own loginUser field keeps the object loaded in
                        // initConfig.
                        IxdanexApplication.getInstance(this@ChangeUserPasswordActivity).loginUser = mData
                        val handler = Handler()
                        handler.postDelayed({
                            showAlert(getString(R.string.text_success), "${statusResponse.message}") {
                                finish()
                            }
                        }, 500)
                    } else {
                        showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root, "${statusResponse.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ChangeUserPasswordActivity, binding.root,
                        Util.parseError(response).toString(),
                        true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A call cancelled in onDestroy also arrives here, and returning early keeps the
                // retry dialog from opening for a closed screen.
                if (call.isCanceled) return
                handleLoadFailure(t, listenerDialog, negativeDialog)
            }
        })
    }
}
