/*
 * Runs the sign-in screen, with three ways in: a username and password, a Facebook account, or a
 * Google account. Every path that succeeds stores the server token in Realm, in the application
 * object and in TokenPreference, and then calls getProfileUser and getStoreMe one after the other.
 * The last handler waits 500 ms and then picks the next screen from the saved LocalDbValidation
 * flags. A social sign-in first goes through checkEmail, which either hands off to OTP
 * verification or calls loginSocial. The deeplink extra read at start-up is passed on to every
 * screen this one opens.
 */
package id.ixdanex.app.module.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.moengage.core.analytics.MoEAnalyticsHelper

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityLoginBinding
import id.ixdanex.app.model.CommodityRole
import id.ixdanex.app.model.CommodityUser
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.Social
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.LoginSchema
import id.ixdanex.app.model.schema.LoginSocialSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleValidationActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.register.social.RequestOtpVerificationSocialActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.BiggerDotPasswordTransformationMethod
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntroPreference
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.StoreExistPreference
import id.ixdanex.app.util.shared.TokenPreference

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm


import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity relies on BaseActivity for the shared dialog field, showLoading, showAlert,
 * showCustomSnackbar, checkDialogDismissable and handleLoadFailure. A single dialog is shown once
 * at the start of a chain and is only dismissed at the chain's last step or on an error path.
 */
class LoginActivity : BaseActivity() {

    /**
     * Set in onCreate before initConfig, initUI and setListener, because all three read views
     * through it.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Assigned in initConfig with a non-null assertion, so the screen crashes at start-up if
     * Util.getAPIHelper returns null.
     */
    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy; every token, user and store write below runs
     * as a transaction on this one instance.
     */
    var realm: Realm? = null
    var compositeDisposable: CompositeDisposable? = null
    var token: Token? = null
    /**
     * Holds the profile fetched by getProfileUser so that getStoreMe's delayed routing can read
     * its name, created_at and role data later.
     */
    var user_tmp: User? = null
    /**
     * Read from the launching intent and copied unchanged into every intent this screen starts.
     */
    var deeplink: String? = null
    /**
     * When true, a finished login returns a result to the caller through returnData instead of
     * opening another screen.
     */
    var isForceLogin: Boolean = false

    /**
     * Tracks which state the show/hide password button is in; each click flips it.
     */
    var isPassShowed = false

    //GOOGLE
    private val RC_SIGN_IN = 9001
    /**
     * Receives Facebook login results. onActivityResult must forward every result to it, or the
     * Facebook callback registered in setListener never fires.
     */
    var callbackManager: CallbackManager? = null
    /**
     * The registration payload (name, email, provider and id), built by the Google handler or by
     * getProfile. checkEmail passes it on to the OTP screen, and registerSocial and
     * loginSocial(true) read it later.
     */
    var param_social: RequestRegisterSocialSchema? = null
    /**
     * These three fields (social_id, type_social, email) are what loginSocial sends. Each flow
     * must set them before checkEmail can reach loginSocial.
     */
    var social_id: String = ""
    /**
     * Set to "facebook" or "google" at the same time as the matching Social object.
     */
    var type_social: String = ""
    /**
     * Only handleSignInResult assigns this in the code shown.
     */
    var email: String = ""

    /**
     * Built in initConfig with an email scope. It is used for both the sign-in intent and every
     * signOutGoogle call.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * These six fields (callbackLogin to callbackGetStoreMe) each hold only the most recent call
     * of their kind, so onDestroy can cancel whatever is still in flight.
     */
    var callbackLogin: Call<Token>? = null
    var callbackLoginSocial: Call<Token>? = null
    var callbackCheckEmail: Call<GeneralSchema>? = null
    var callbackRegisterSocial: Call<GeneralSchema>? = null
    var callbackGetProfile: Call<ResponseGetProfileSchema>? = null
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null

    /**
     * The order matters: binding first, then configuration (service, Realm, sign-in clients), then
     * the UI, then the listeners that use all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancels each stored call, clears the Rx subscriptions and closes the Realm instance. All of
     * this happens before super.onDestroy().
     */
    override fun onDestroy() {
        callbackLogin?.cancel()
        callbackLoginSocial?.cancel()
        callbackCheckEmail?.cancel()
        callbackRegisterSocial?.cancel()
        callbackGetProfile?.cancel()
        callbackGetStoreMe?.cancel()
        compositeDisposable?.clear()
        realm?.close()
        super.onDestroy()
    }


    /**
     * Reads the intent extras and creates the API helper, the Realm instance, the Facebook
     * callback manager, the Google client and the disposable container.
     */
    override fun initConfig() {
        deeplink = intent.getStringExtra("deeplink")
        isForceLogin = intent.getBooleanExtra("isForceLogin",false)
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()

        Log.e("deeplinkx", " => login : $deeplink")

        //FACEBOOK
        callbackManager = CallbackManager.Factory.create()

        // GOOGLE
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().build()

        // Any Google account still cached from an earlier session is signed out here. The next
        // Google sign-in then starts with no account already signed in.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        val googleAccount = GoogleSignIn.getLastSignedInAccount(this)
        if (googleAccount != null) {
            signOutGoogle()
        }

        // Created last; testRxLogin adds its subscription here, and onDestroy clears it.
        compositeDisposable = CompositeDisposable()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // The password field starts hidden with the app's bigger-dot mask. The toggle below
        // restores this same mask when the password is hidden again.
        binding.inputPassword.transformationMethod = BiggerDotPasswordTransformationMethod
        Util.sendDataToInsider(this,"login_started")
    }

    override fun setListener() {
        // Tapping empty space hides the keyboard. Returning true consumes the touch, so the root
        // view does nothing more with it.
        binding.root.setOnTouchListener { _, _ ->
            //HIDE KEYBOARD
            Util.hideKeyboard(this)
            true
        }

        binding.toolbarLogin.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onBackPressed()
            }
        })

        // Register closes this screen before opening the OTP registration screen and passes the
        // deeplink along. The toolbar register button below does exactly the same.
        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
                val intentActivity = Intent(this@LoginActivity, RequestOtpVerificationActivity::class.java)
                intentActivity.putExtra("deeplink", deeplink)
                startActivity(intentActivity)
            }
        })

        binding.toolbarLogin.register.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
                val intentActivity = Intent(this@LoginActivity, RequestOtpVerificationActivity::class.java)
                intentActivity.putExtra("deeplink", deeplink)
                startActivity(intentActivity)
            }
        })

        binding.inputUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //DO NOTHING
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                //DO NOTHING
            }

            // The field outline follows whether the trimmed text is empty, so spaces alone count
            // as empty. Both branches recheck the login button colour.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim()
                if (input.isNotEmpty()) {
                    binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    checkLoginable()
                } else {
                    binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                    checkLoginable()
                }
            }
        })

        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //DO NOTHING
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                //DO NOTHING
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim()
                if (input.isNotEmpty()) {
                    binding.layoutPassword.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    checkLoginable()
                } else {
                    binding.layoutPassword.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                    checkLoginable()
                }
            }
        })

        // The keyboard's Done key behaves like the login button. Returning false lets the IME's
        // default Done handling run as well.
        binding.inputPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    //HIDE KEYBOARD
                    Util.hideKeyboard(this@LoginActivity)
                    val isReady = isReady()
                    if(isReady) {
                        login()
                    }
                }
                return false
            }
        })


        // Showing the password removes the transformation and switches to plain text input. Hiding
        // it sets the password input type first and the bigger-dot transformation after, because
        // setting the input type installs its own transformation, which would otherwise replace
        // the custom one.
        binding.buttonShowPassword.setOnClickListener(View.OnClickListener {
            if (!isPassShowed) {
                binding.inputPassword.transformationMethod = null
                binding.inputPassword.inputType = InputType.TYPE_CLASS_TEXT
                // The typeface is set again after each inputType change so that the font looks the
                // same whether the password is shown or hidden.
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_on)
                // Changing inputType or the transformation can move the cursor, so it is put back
                // at the end of the text.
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

        })

        binding.buttonForgotPassword.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val intentActivity = Intent(this@LoginActivity, OtpForgotPasswordActivity::class.java)
                startActivity(intentActivity)
            }
        })

        // The button can be tapped even while it is grey; isReady is checked again here, so login
        // only runs when both fields hold non-blank text.
        binding.buttonLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                //HIDE KEYBOARD
                Util.hideKeyboard(this@LoginActivity)
                val isReady = isReady()
                if(isReady) {
                    login()
                }
            }
        })

        // The visible Facebook button only clicks the hidden Facebook login button. That hidden
        // button carries the permissions and the callback set below.
        binding.buttonFacebook.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                binding.buttonFacebookHidden.performClick()
            }
        })

        binding.buttonFacebookHidden.setPermissions("email")

        try {
            // registerCallback needs callbackManager, which initConfig creates before setListener
            // runs. If registration throws, the user sees the cancelled snackbar instead.
            binding.buttonFacebookHidden.registerCallback(
                callbackManager!!,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // Only the Facebook user id is stored here. The email comes back later
                        // through the Graph "me" request, handled by LoginGraphCallback.
                        social_id = loginResult.accessToken.userId

                        // The Graph callback reads the email and tells an account without one so.
                        val graphRequest =
                            GraphRequest.newMeRequest(loginResult.accessToken, LoginGraphCallback(this@LoginActivity))

                        // Asks the Graph request for just the email field.
                        val bundle = Bundle()
                        bundle.putString("fields", "email")
                        graphRequest.setParameters(bundle)
                        graphRequest.executeAsync()
                    }

                    override fun onCancel() {
                        showCustomSnackbar(
                            this@LoginActivity,
                            binding.root,
                            getString(R.string.text_cancelled),
                            false,
                            10
                        )
                    }

                    override fun onError(error: FacebookException) {
                        showCustomSnackbar(
                            this@LoginActivity,
                            binding.root,
                            "" + error.message,
                            false,
                            10
                        )
                    }
                })
        } catch (e: Exception) {
            showCustomSnackbar(
                this@LoginActivity,
                binding.root,
                getString(R.string.text_cancelled),
                false,
                10
            )
        }

        binding.buttonGoogle.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val signInIntent = mGoogleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        })

    }

    /**
     * Only tints the login button background (primary colour when ready, grey otherwise). It does
     * not enable or disable the button.
     */
    fun checkLoginable() {
        val isReady = isReady()
        if(isReady) {
            binding.buttonLogin.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            binding.buttonLogin.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Both fields are trimmed before the empty check. For example, a username "abc" with a
     * password of three spaces returns false. login() still sends the text untrimmed.
     */
    fun isReady(): Boolean {
        if (Util.isTextEmpty(binding.inputUsername.text.toString().trim())) {
            return false
        } else if (Util.isTextEmpty(binding.inputPassword.text.toString().trim())) {
            return false
        }
        return true
    }

    /**
     * Builds a display name from a Facebook profile. A non-empty full name wins. Otherwise the
     * non-empty first, middle and last names are joined with single spaces. For example, a null
     * name with first "First", no middle and last "Last" gives "First Last". If all are empty, the
     * result is "".
     */
    fun getNameFacebook(data: Profile): String {
        var contentName = ""
        var isPositive = false
        if (data.name != null && !Util.isTextEmpty(data.name)) {
            contentName = contentName + data.name
            isPositive = true
        }
        if (!isPositive) {
            if (data.firstName != null && !Util.isTextEmpty(data.firstName)) {
                contentName = contentName + data.firstName
                isPositive = true
            }

            if (data.middleName != null && !Util.isTextEmpty(data.middleName)) {
                if (isPositive) {
                    contentName += " "
                }
                contentName = contentName + data.middleName
                isPositive = true
            }

            if (data.lastName != null && !Util.isTextEmpty(data.lastName)) {
                if (isPositive) {
                    contentName += " "
                }
                contentName = contentName + data.lastName
                isPositive = true
            }
        }

        return contentName
    }

    /**
     * Builds the Facebook registration payload for the given email and then calls checkEmail. It
     * does nothing beyond a log line unless a current Facebook access token exists and has not
     * expired.
     */
    fun getProfile(email: String) {
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        if (isLoggedIn) {
            // If the SDK has no current profile yet, a one-shot ProfileTracker waits for one.
            val profile = Profile.getCurrentProfile()
            if (profile != null) {
                param_social = RequestRegisterSocialSchema()
                param_social!!.name = getNameFacebook(profile)
                param_social!!.email = email

                val social = Social()
                social.setSocial_id(profile.id)
                social.setType("facebook")
                type_social = "facebook"

                param_social!!.social = social
                checkEmail(email)

            } else {
                // The tracker stops itself on its first change. It then either builds the same
                // payload as the branch above, or signs out of Facebook and shows a retry snackbar
                // when no profile arrived.
                object : ProfileTracker() {
                    override fun onCurrentProfileChanged(
                        oldProfile: Profile?,
                        currentProfile: Profile?
                    ) {
                        stopTracking()
                        if (currentProfile != null) {
                            Profile.setCurrentProfile(currentProfile)
                            param_social = RequestRegisterSocialSchema()
                            param_social!!.name = getNameFacebook(currentProfile)
                            param_social!!.email = email

                            val social = Social()
                            social.setSocial_id(currentProfile.id)
                            social.setType("facebook")
                            type_social = "facebook"

                            param_social!!.social = social
                            checkEmail(email)
                        } else {
                            signOutFacebook()
                            showCustomSnackbar(
                                this@LoginActivity,
                                binding.root,
                                getString(R.string.text_failed_to_get_access_try_again),
                                true,
                                10
                            )
                        }

                    }
                }.startTracking()
            }
        } else {
            Log.d("NOT LOGGED", "")
        }
    }

    /**
     * Turns a finished Google sign-in task into the registration payload and social fields, then
     * continues to checkEmail. An ApiException, such as a cancelled picker, is only logged.
     */
    @SuppressLint("LongLogTag")
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, which skips straight to the catch
            // block.
            val account = completedTask.getResult(ApiException::class.java)
            val accountEmail = account!!.email
            val accountName = account.displayName
            val accountGivenName = account.givenName
            val acct = account.getAccount()
            val accountUsername = acct!!.name
            val accountID = account.id
            val accountPhotoUrl = account.photoUrl
            Log.d(
                "GOOGLE_ACCOUNT",
                " => $accountEmail $accountName $accountGivenName $accountUsername $accountID $accountPhotoUrl"
            )

            // This fills the same fields that the Facebook flow fills, so checkEmail, loginSocial
            // and registerSocial work the same way for either provider.
            param_social = RequestRegisterSocialSchema()
            param_social!!.name = account.displayName
            param_social!!.email = account.email
            email = "" + account.email

            val social = Social()
            social.setSocial_id("" + account.id)
            social.setType("google")
            type_social = "google"

            param_social!!.social = social
            social_id = "" + account.id

            // An empty Google id means there is nothing to log in with, so the account is signed
            // out and an error snackbar is shown instead of calling checkEmail.
            if (param_social!!.social!!.getSocial_id().equals("")) {
                signOutGoogle()
                val err = resources.getString(R.string.text_failed_get_data_google)
                showCustomSnackbar(
                    this@LoginActivity,
                    binding.root,
                    "" + err,
                    false,
                    10
                )
            } else {
                checkEmail(account.email!!)
            }

        } catch (e: ApiException) {
            Log.d("GOOGLE", "signInResult:failed code=" + e.statusCode + " " + e.message + " " + e.localizedMessage + " " + e.statusMessage)
        }
    }

    fun signOutFacebook() {
        LoginManager.getInstance().logOut()
    }


    /**
     * Starts an asynchronous Google sign-out. The completion listener does nothing, so callers
     * never wait for the sign-out to finish.
     */
    fun signOutGoogle(){
        mGoogleSignInClient!!.signOut().addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                // nothing to do once signed out
            }
        })
    }

    /**
     * Every activity result goes to the Facebook callback manager first. Only the result with the
     * Google request code is then read as a Google sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Password login. On a 200 body it saves the token and continues to getProfileUser. A non-200
     * body or an HTTP error shows the parsed error. A network failure offers retry or cancel.
     */
    fun login() {
        showLoading()
        // Retry dismisses the dialog and calls login() again, which re-reads both fields.
        val listenerRetryConnect = View.OnClickListener {
            dialog!!.dismiss()
            login()
        }
        val listenerCancelConnect = View.OnClickListener { dialog!!.dismiss() }

        val param = LoginSchema()
        param.login = binding.inputUsername.text.toString()
        param.password = binding.inputPassword.text.toString()

        val callbackLogin = service.login(param)
        this.callbackLogin = callbackLogin
        // The loading dialog stays up on success. getStoreMe dismisses it at the end of the chain.
        callbackLogin!!.enqueue(object : Callback<Token?> {
            override fun onResponse(call: Call<Token?>, response: Response<Token?>) {
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        // The Firebase "login" event is only sent when Constants.IS_PRODUCTION is
                        // true. The other login event is sent either way.
                        if(Constants.IS_PRODUCTION) {
                            run {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@LoginActivity, bundle, "login")
                            }
                        }
                        Util.sendDataToInsider(this@LoginActivity,"login_complete")

                        // An intro status of 0 is moved to 1 after any successful login.
                        val statusIntro: Int = IntroPreference(this@LoginActivity).statusIntro
                        if(statusIntro == 0) {
                            IntroPreference(this@LoginActivity).updateStatusIntro(1)
                        }

                        val token = response.body()!!.data
                        val tokenDB = response.body()!!
                        // Deleting every Token before inserting inside one transaction leaves
                        // exactly one stored token, the whole response body.
                        realm!!.beginTransaction()
                        realm!!.delete(Token::class.java)
                        realm!!.insertOrUpdate(tokenDB)
                        realm!!.commitTransaction()

                        // The same token object also goes to the application instance and
                        // TokenPreference, so all three hold the same token.
                        IxdanexApplication.getInstance(this@LoginActivity).token = tokenDB
                        TokenPreference(this@LoginActivity).updateToken(tokenDB)
                        // The token's data string is what later goes into the "bearer" header for
                        // the profile and store calls.
                        getProfileUser(token)
                    } else {
                        checkDialogDismissable(dialog)
                        //response dari server tapi salah
                        showAlert(
                            getString(R.string.text_warning),
                            Util.parseError(response).toString()
                        ) { dialog!!.dismiss() }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    //response dari server tapi salah
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) { dialog!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<Token?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetryConnect, listenerCancelConnect)
            }
        })
    }

    /**
     * Social login with the stored email, social id and provider type. isFromRegister chooses what
     * happens after a 200: true opens PickRoleActivity, false continues to getProfileUser as in a
     * password login.
     */
    fun loginSocial(isFromRegister: Boolean) {
        showLoading()
        val listenerRetryConnect = View.OnClickListener {
            dialog!!.dismiss()
            loginSocial(isFromRegister)
        }
        val listenerCancelConnect = View.OnClickListener { dialog!!.dismiss() }

        val param = LoginSocialSchema()
        // Prefixing "" turns the fields into plain strings for the request body.
        param.login = "" + email
        param.social_id = "" + social_id
        param.type = "" + type_social

        //RETROFIT HANDLER
        val callbackLoginSocial = service.loginSocial(param)
        this.callbackLoginSocial = callbackLoginSocial
        callbackLoginSocial!!.enqueue(object : Callback<Token?> {
            override fun onResponse(call: Call<Token?>, response: Response<Token?>) {
                // Both providers are signed out as soon as any response arrives, successful or
                // not.
                signOutFacebook()
                signOutGoogle()
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        if(Constants.IS_PRODUCTION) {
                            run {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@LoginActivity, bundle, "login")
                            }
                        }
                        Util.sendDataToInsider(this@LoginActivity,"login_complete")

                        val statusIntro: Int = IntroPreference(this@LoginActivity).statusIntro
                        if(statusIntro == 0) {
                            IntroPreference(this@LoginActivity).updateStatusIntro(1)
                        }

                        val token = response.body()!!.data
                        // Unlike login(), a fresh Token holding only the data string is stored,
                        // not the response body itself.
                        val tokenDB = Token()
                        tokenDB.data = token
                        realm!!.beginTransaction()
                        realm!!.delete(Token::class.java)
                        realm!!.insertOrUpdate(tokenDB)
                        realm!!.commitTransaction()

                        IxdanexApplication.getInstance(this@LoginActivity).token = tokenDB
                        TokenPreference(this@LoginActivity).updateToken(tokenDB)
                        // After registration, this screen stays open under PickRoleActivity and
                        // gets the payload's name. The profile and store steps are skipped here.
                        if(isFromRegister) {
                            checkDialogDismissable(dialog)
                            val intent = Intent(this@LoginActivity, PickRoleActivity::class.java)
                            intent.putExtra("name","" + param_social!!.name)
                            intent.putExtra("deeplink", deeplink)
                            startActivity(intent)
                        } else {
                            getProfileUser(token)
                        }
                    } else {
                        checkDialogDismissable(dialog)
                        //response dari server tapi salah
                        showAlert(
                            getString(R.string.text_warning),
                            Util.parseError(response).toString()
                        ) { dialog!!.dismiss() }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    //response dari server tapi salah
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) { dialog!!.dismiss() }
                }
            }

            // The retry listener repeats loginSocial with the same isFromRegister value.
            override fun onFailure(call: Call<Token?>, t: Throwable) {
                checkDialogDismissable(dialog)
                signOutFacebook()
                signOutGoogle()
                handleLoadFailure(t, listenerRetryConnect, listenerCancelConnect)
            }
        })
    }

    /**
     * Asks the server about the email and branches on the status code. On 200, it signs out both
     * providers and opens OTP verification with param_social. On 201, it calls loginSocial(false).
     * Any other code shows the server message.
     */
    private fun checkEmail(email: String) {
        showLoading()
        val callbackCheckEmail = service.checkEmail(email)
        this.callbackCheckEmail = callbackCheckEmail
        callbackCheckEmail!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The dialog is dismissed before the branch. On 201, loginSocial immediately shows
                // it again.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode != null && result.statusCode == 200) {
                        signOutFacebook()
                        signOutGoogle()
                        val intent =
                            Intent(this@LoginActivity, RequestOtpVerificationSocialActivity::class.java)
                        intent.putExtra("param_social", param_social)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                    } else if (result.statusCode != null && result.statusCode == 201) {
                        // The providers stay signed in on this branch; loginSocial signs them out
                        // when its own response arrives.
                        loginSocial(false)
                    } else {
                        showAlert(getString(R.string.text_warning), "" + result.message) {
                            dialog!!.dismiss()
                        }
                    }
                } else {
                    signOutFacebook()
                    signOutGoogle()
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) { dialog!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                signOutFacebook()
                signOutGoogle()
                // A failure shows the parsed message with only a dismiss action, unlike the login
                // calls, which offer retry.
                showAlert(getString(R.string.text_warning), Util.parseFailure(this@LoginActivity, t)!!) { dialog!!.dismiss() }
            }
        })
    }

    /**
     * Sends param_social to registration. A 200 continues to loginSocial(true), and anything else
     * shows an alert. It asserts that param_social is non-null, so a social flow must have built
     * it first.
     */
    fun registerSocial() {
        showLoading()
        val callbackRegisterSocial = service.registerSocial(param_social!!)
        this.callbackRegisterSocial = callbackRegisterSocial
        callbackRegisterSocial!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                // Only Facebook is signed out on this path; Google is not touched.
                signOutFacebook()
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode != null && result.statusCode == 200) {
                        loginSocial(true)
                    } else {
                        showAlert(getString(R.string.text_warning), "" + result.message) {
                            dialog!!.dismiss()
                        }
                    }
                } else {
                    //response dari server tapi salah
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) { dialog!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                signOutFacebook()
                val message = Util.parseFailure(this@LoginActivity, t)!!
                showAlert(getString(R.string.text_warning), message) { dialog!!.dismiss() }
            }
        })
    }

    /**
     * Fetches the profile with the bearer token, saves it and computes the LocalDbValidation
     * flags. It then calls getStoreMe. There is no showLoading here, because it runs under the
     * dialog the login call already opened.
     */
    fun getProfileUser(token: String?) {
        val listenerRetryConnect = View.OnClickListener {
            dialog!!.dismiss()
            getProfileUser(token)
        }
        val listenerCancelConnect = View.OnClickListener { dialog!!.dismiss() }

        val callbackGetProfile = service.getProfile("bearer $token")
        this.callbackGetProfile = callbackGetProfile
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileSchema?> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema?>,
                response: Response<ResponseGetProfileSchema?>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {

                        // A 200 body with no user data ends the chain with a snackbar, and
                        // getStoreMe is never called.
                        user_tmp = response.body()!!.data
                        if (user_tmp != null) {
                            MoEAnalyticsHelper.setUniqueId(this@LoginActivity, user_tmp!!.id)
                        } else {
                            checkDialogDismissable(dialog)
                            showCustomSnackbar(
                                this@LoginActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                            return
                        }

                        // Both commodity flags start true and can only be cleared below. RoleExist
                        // is only ever set to true, and only when newrole is non-empty.
                        val localDbValidation = LocalDbValidation()
                        localDbValidation.setNewCommodityExist(true)
                        localDbValidation.setNewCommodityDetailExist(true)

                        if(user_tmp!!.newrole.size != 0) {
                            localDbValidation.setRoleExist(true)

                            // With a single role: role id 1 keeps both flags true. A role with an
                            // empty commodity list clears both flags. Otherwise, for roles other
                            // than 9 and 10, the first commodity with no child entries clears only
                            // the detail flag.
                            if(user_tmp!!.newrole.size == 1) {
                                if(user_tmp!!.newrole[0]?.commodity_role_id == 1) {
                                    //GUEST ROLE
                                    localDbValidation.setNewCommodityExist(true)
                                    localDbValidation.setNewCommodityDetailExist(true)
                                } else if(user_tmp!!.newrole[0]?.newcommodity?.size == 0) {
                                    localDbValidation.setNewCommodityExist(false)
                                    localDbValidation.setNewCommodityDetailExist(false)
                                } else if(user_tmp!!.newrole[0]?.newcommodity != null) {
                                    for(newCommodity: CommodityUser in user_tmp!!.newrole[0]!!.newcommodity) {
                                        if(user_tmp!!.newrole[0]?.commodity_role_id != 9 && user_tmp!!.newrole[0]?.commodity_role_id != 10) {
                                            if(newCommodity.child.size == 0) {
                                                localDbValidation.setNewCommodityDetailExist(false)
                                                break
                                            }
                                        }
                                    }
                                }
                            } else if(user_tmp!!.newrole.size > 1){
                                // With several roles, role id 1 is skipped. The first other role
                                // with no commodities clears the commodity flag, and the first
                                // commodity with no children in a role other than 9 or 10 clears
                                // the detail flag. Either one stops the whole loop. For example,
                                // roles 1 then 5 with no commodities gives commodity false and
                                // detail true.
                                loop@for(role: CommodityRole in user_tmp!!.newrole) {
                                    if(role.commodity_role_id != 1) {
                                        if(role.newcommodity.size == 0) {
                                            localDbValidation.setNewCommodityExist(false)
                                            break@loop
                                        } else {
                                            for(newCommodity: CommodityUser in role.newcommodity) {
                                                if(role.commodity_role_id != 9 && role.commodity_role_id != 10) {
                                                    if(newCommodity.child.size == 0) {
                                                        localDbValidation.setNewCommodityDetailExist(false)
                                                        break@loop
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // The old User and LocalDbValidation rows are deleted and the new ones
                        // inserted in one transaction. The routing in getStoreMe reads the
                        // validation back through Util.checkLocalDbValidation.
                        realm!!.beginTransaction()
                        realm!!.delete(User::class.java)
                        realm!!.delete(LocalDbValidation::class.java)
                        realm!!.insertOrUpdate(user_tmp)
                        realm!!.insertOrUpdate(localDbValidation)
                        realm!!.commitTransaction()

                        IxdanexApplication.getInstance(this@LoginActivity).loginUser = user_tmp
                        // getStoreMe is asynchronous, so the last-sync date below is written
                        // before the store response arrives.
                        getStoreMe(token)

                        // A formatting error here is swallowed, so it never stops the login chain.
                        try {
                            val date: Date = Date()
                            val sdf: SimpleDateFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                            val convertTime: String = sdf.format(date)
                            LastSyncDatePreference(this@LoginActivity).updateData(convertTime)
                        } catch (e: java.lang.Exception) {
                        }

                    } else {
                        checkDialogDismissable(dialog)
                        //response dari server tapi salah
                        showCustomSnackbar(
                            this@LoginActivity,
                            binding.root,
                            response.body()!!.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)
                    //response dari server tapi salah
                    showCustomSnackbar(
                        this@LoginActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetryConnect, listenerCancelConnect)
            }
        })
    }

    /**
     * Loads the user's store, refreshes the stored copy and the store-exists flag, then always
     * schedules the routing step. An empty or failed store response also reaches the routing step.
     */
    fun getStoreMe(token: String?) {
        val listenerRetryConnect = View.OnClickListener {
            dialog!!.dismiss()
            getStoreMe(token)
        }
        val listenerCancelConnect = View.OnClickListener { dialog!!.dismiss() }

        val callbackGetStoreMe = service.getStoreMe("bearer $token")
        this.callbackGetStoreMe = callbackGetStoreMe
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema?> {
            override fun onResponse(
                call: Call<ResponseGetStoreDBSchema?>,
                response: Response<ResponseGetStoreDBSchema?>
            ) {
                // This is where the loading dialog from login or loginSocial is finally dismissed.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        //REFRESH DATA STORE

                        val storeExistPreference = StoreExistPreference(this@LoginActivity)
                        // StoreExistPreference gets 1 only when a 200 body carries store data, and
                        // 0 in every other case.
                        if (response.body()!!.data == null) {
                            storeExistPreference.updateStoreExist(0)
                        } else {
                            storeExistPreference.updateStoreExist(1)
                        }

                        // Old Store rows are deleted in their own transaction. A new one is
                        // inserted only when data is non-null, so a null result leaves no store
                        // stored.
                        realm!!.beginTransaction()
                        realm!!.delete(Store::class.java)
                        realm!!.commitTransaction()

                        val data = response.body()!!.data

                        if (data != null) {
                            realm!!.beginTransaction()
                            realm!!.insertOrUpdate(data)
                            realm!!.commitTransaction()
                        }

                        IxdanexApplication.getInstance(this@LoginActivity).storeUser = data

                    } else {
                        //DELETE DATA STORE USER
                        StoreExistPreference(this@LoginActivity).updateStoreExist(0)
                        IxdanexApplication.getInstance(this@LoginActivity).storeUser = null
                    }
                } else {
                    //DELETE DATA STORE USER
                    StoreExistPreference(this@LoginActivity).updateStoreExist(0)
                    IxdanexApplication.getInstance(this@LoginActivity).storeUser = null
                }

                // After 500 ms the code picks the next screen. A forced login returns a result to
                // the caller. Otherwise a missing user shows an error, and a missing validation
                // record goes to home. Home clears the task; the pick-role screen does not.
                Handler().postDelayed(Runnable {
                    if(isForceLogin) {
                        returnData()
                    } else {
                        if(user_tmp != null) {

                            //LOCALDB VALIDATION
                            val localDbValidation = Util.checkLocalDbValidation()
                            if(localDbValidation != null){
                                // With no saved role, the user's created_at date is compared
                                // against a fixed cutoff date. Accounts created after the cutoff
                                // go to PickRoleValidationActivity, and older ones go to home.
                                if(!localDbValidation.isRoleExist()) {
                                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                                    val oldDate = "2022-01-13"
                                    val sdfDef = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF5, Locale.getDefault())

                                    // created_at is reformatted with the same format constant for
                                    // input and output, then parsed again with sdf.
                                    val userDate = sdf.parse(Util.convertDate(user_tmp!!.created_at,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF1))

                                    if (userDate.after(sdfDef.parse(oldDate))) {
                                        //GO TO PICK ROLE
                                        finish()
                                        val intent = Intent(this@LoginActivity, PickRoleValidationActivity::class.java)
                                        intent.putExtra("name", user_tmp!!.name)
                                        intent.putExtra("deeplink", deeplink)
                                        startActivity(intent)
                                    } else {
                                        finish()
                                        //user akun lama
                                        val intent = Intent(this@LoginActivity, NewHomeRevampActivity::class.java)
                                        intent.putExtra("deeplink", deeplink)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        startActivity(intent)
                                    }
                                } else {
                                    // With a role saved, both commodity flags must be true to
                                    // reach home. Otherwise the user goes to
                                    // PickRoleValidationActivity with their name.
                                    if(localDbValidation.isNewCommodityExist() && localDbValidation.isNewCommodityDetailExist()) {
                                        finish()
                                        val intent = Intent(this@LoginActivity, NewHomeRevampActivity::class.java)
                                        intent.putExtra("deeplink", deeplink)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        startActivity(intent)
                                    } else {
                                        finish()
                                        //tidak ada komoditas
                                        val intent = Intent(this@LoginActivity, PickRoleValidationActivity::class.java)
                                        intent.putExtra("name", user_tmp!!.name)
                                        intent.putExtra("deeplink", deeplink)
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                finish()
                                //user akun lama
                                val intent = Intent(this@LoginActivity, NewHomeRevampActivity::class.java)
                                intent.putExtra("deeplink", deeplink)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                            }

                        } else {
                            showCustomSnackbar(
                                this@LoginActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    }
                }, 500)

            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetryConnect, listenerCancelConnect)
            }
        })
    }

    /**
     * An Rx version of the profile and store steps, run as two merged Observables. Each response
     * is handled in a map on the main thread. It saves user and store data and sets the interest
     * and commodity flags, but it does not route to another screen.
     */
    fun testRxLogin(token: String) {
        showLoading()
        val callbackGetProfile = service.getProfileRx("bearer $token")

        // observeOn(main) comes before map, so the Realm writes inside run on the main thread,
        // whatever thread the request uses.
        val profileMapped = callbackGetProfile.observeOn(AndroidSchedulers.mainThread()).map<Unit> { response ->
            if (response.statusCode != null && response.statusCode == 200) {

                user_tmp = response.data

                val localDbValidation = LocalDbValidation()
                // Each flag is set only when its list is non-empty.
                if(user_tmp!!.interest.size != 0) {
                    localDbValidation.setInterestExist(true)
                }
                if(user_tmp!!.commodity.size != 0) {
                    localDbValidation.setCommodityExist(true)
                }

                realm!!.beginTransaction()
                realm!!.delete(User::class.java)
                realm!!.delete(LocalDbValidation::class.java)
                realm!!.insertOrUpdate(user_tmp)
                realm!!.insertOrUpdate(localDbValidation)
                realm!!.commitTransaction()

                IxdanexApplication.getInstance(this@LoginActivity).loginUser = user_tmp

            } else {
                //response dari server tapi salah
                showCustomSnackbar(
                    this@LoginActivity,
                    binding.root,
                    response.message!!,
                    true,
                    10
                )
            }
        }

        val callbackGetStoreMe = service.getStoreMeRx("bearer $token")

        val storeMapped = callbackGetStoreMe.observeOn(AndroidSchedulers.mainThread()).map<Unit> { response ->
            if (response.statusCode != null && response.statusCode == 200) {

                //REFRESH DATA STORE
                realm!!.beginTransaction()
                // The old Store rows are deleted in one transaction and the response data is
                // inserted in a second one.
                realm!!.delete(Store::class.java)
                realm!!.commitTransaction()

                val data = response.data

                realm!!.beginTransaction()
                realm!!.insertOrUpdate(data)
                realm!!.commitTransaction()

                IxdanexApplication.getInstance(this@LoginActivity).storeUser = data
            } else {
                //DELETE DATA STORE USER
                IxdanexApplication.getInstance(this@LoginActivity).storeUser = null
            }

        }

        // merge emits one Unit per source in whichever order the responses arrive, so the first
        // one to arrive already dismisses the dialog in onNext.
        val merge = Observable.merge(profileMapped,storeMapped)

        val disposable = merge
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    //NEXT
                    checkDialogDismissable(dialog)
                    Log.e("CheckIxdanex", " => $result")
                },
                { throwable ->
                    //ERROR
                    checkDialogDismissable(dialog)
                    Log.e("ErrorIxdanex", " => " + throwable.message)
                },
                {
                    //COMPLETE
                    checkDialogDismissable(dialog)
                    Log.e("CompleteChainIxdanex", "")
                })

        // Kept in compositeDisposable so that onDestroy can clear the subscription.
        compositeDisposable?.add(disposable)
    }

    /**
     * Used when isForceLogin is set. It sets RESULT_OK with isFinish = true for the activity that
     * started this one, then closes this screen.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish",true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
