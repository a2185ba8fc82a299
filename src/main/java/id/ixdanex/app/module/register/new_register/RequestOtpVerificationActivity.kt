/*
 * Runs the first registration screen. The user either types a phone number or signs in with
 * Facebook or Google, and the screen then sends them on to registration, OTP entry or straight
 * into the app. Phone input is debounced by a timer and checked by checkPhone, whose result sets
 * phone and phone_checking; isReady and the confirmation dialog read those two fields. Social
 * sign-in fills param_social, social_id and type_social and calls checkEmail, which either opens
 * the social OTP screen or calls loginSocial. loginSocial, getProfileUser and getStoreMe each
 * start the next from a successful response, storing token, user and store in Realm before
 * routing. Each Retrofit call is kept in a field so onDestroy can cancel it, and onDestroy also
 * closes the Realm opened in initConfig.
 */
package id.ixdanex.app.module.register.new_register

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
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
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityRequestOtpVerificationBinding
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.Social
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.LoginSocialSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleValidationActivity
import id.ixdanex.app.module.register.social.RequestOtpVerificationSocialActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntroPreference
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.TokenPreference

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The initConfig, initUI and setListener hooks come from BaseActivity, and so do the loading
 * dialog, alerts, snackbars and retry handling used by the network steps.
 */
class RequestOtpVerificationActivity : BaseActivity() {

    //global
    lateinit var binding: ActivityRequestOtpVerificationBinding
    /**
     * Request code for the Google chooser. onActivityResult compares against it to pick out the
     * Google result; Facebook results go through callbackManager instead.
     */
    private val RC_SIGN_IN = 9001
    /**
     * Assigned in initConfig with !!, so every network method below needs initConfig to have run
     * first.
     */
    lateinit var service: APIHelper
    var callbackManager: CallbackManager? = null
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Accepted phone number without its leading zero. Only a successful checkPhone response sets
     * it and resetStatsPhone clears it; the server calls put the "0" back in front.
     */
    var phone : String?= null
    /**
     * Set by Google sign-in. requestOtpVerification sends it when the email tab is active, and
     * loginSocial uses it as the login.
     */
    var email : String?= null
    /**
     * Read from the launching intent and passed on to most screens opened from here.
     */
    var deeplink : String?= null
    /**
     * True only after the server accepted the number currently typed. Every text change sets it
     * back to false, so isReady refuses while a check is pending or has failed.
     */
    var phone_checking : Boolean = false
    /**
     * Message isReady shows when phone_checking is false: the "checking availability" text while a
     * check is pending, otherwise the last failure text.
     */
    var phone_checking_info : String ?= null
    var email_checking : Boolean = false
    var email_checking_info : String ?= null
    /**
     * Set by the tab layout: tab 0 sends the OTP to the phone, and any other tab sends it to the
     * email.
     */
    var isOtpPhone : Boolean = true

    /**
     * Each call is stored so onDestroy can cancel it. A new call of the same kind overwrites its
     * field, so only the latest call of each kind is held.
     */
    var callbackCheckPhone : Call<GeneralSchema>?=null
    var callbackCheckEmail : Call<GeneralSchema>?=null
    var callbackRequestOtp : Call<GeneralSchema>?=null
    var callbackRegisterSocial : Call<GeneralSchema>?=null
    var callbackLoginSocial : Call<Token>?=null
    var callbackGetProfile : Call<ResponseGetProfileSchema>?=null
    var callbackGetStoreMe : Call<ResponseGetStoreDBSchema>?=null
    /**
     * Points at the timer the phone TextWatcher is currently using, so onDestroy can cancel a
     * check that is still scheduled.
     */
    private var phoneCheckTimer : Timer? = null

    /**
     * Registration payload built by Google or Facebook sign-in. checkEmail passes it to the social
     * OTP screen, and registerSocial posts it.
     */
    var param_social : RequestRegisterSocialSchema?= null
    /**
     * Provider user id and provider name ("google" or "facebook") that loginSocial sends along
     * with email.
     */
    var social_id : String = ""
    var type_social : String = ""

    //realm
    var realm : Realm?=null
    /**
     * Profile returned by getProfileUser. The delayed routing in getStoreMe reads it and shows an
     * error instead when it is still null.
     */
    var user_tmp : User ?= null
    var token : Token?=null

    /**
     * Order matters. setListener registers the Facebook callback with callbackManager and wires
     * the Google button to mGoogleSignInClient, both created in initConfig, and initUI's
     * resetStatsPhone needs the binding inflated here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestOtpVerificationBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        initConfig()
        initUI()
        setListener()

    }

    /**
     * Cancels all seven stored calls so none keeps running for a destroyed screen, stops any phone
     * check still scheduled on the timer, and closes the Realm instance opened in initConfig.
     */
    override fun onDestroy() {
        if(callbackRequestOtp!=null){
            callbackRequestOtp!!.cancel()
        }
        if(callbackRegisterSocial!=null){
            callbackRegisterSocial!!.cancel()
        }
        if(callbackLoginSocial!=null){
            callbackLoginSocial!!.cancel()
        }
        if(callbackCheckPhone!=null){
            callbackCheckPhone!!.cancel()
        }
        if(callbackCheckEmail!=null){
            callbackCheckEmail!!.cancel()
        }
        if(callbackGetProfile!=null){
            callbackGetProfile!!.cancel()
        }
        if(callbackGetStoreMe!=null){
            callbackGetStoreMe!!.cancel()
        }
        phoneCheckTimer?.cancel()
        realm?.close()

        super.onDestroy()
    }


    override fun initConfig() {
        deeplink = intent.getStringExtra("deeplink")

        // The !! throws at once if no helper is returned, before any listener is set up.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()

        Log.e("deeplinkx", " => request code : $deeplink")

        //google fb config
        callbackManager = CallbackManager.Factory.create()

        //google
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions)

        //signout
        val gAccount = GoogleSignIn.getLastSignedInAccount(this)
        // Signing out an account left from an earlier session means the chooser started by
        // buttonGoogle is not tied to that cached account.
        if (gAccount != null) {
            signOutGoogle()
        }
    }

    override fun initUI() {
        val root = binding.root
        Util.setStatusBarColor(this,"#ffffff",root)

        // The screen starts with phone cleared, no indicator shown and the register button tinted
        // grey.
        resetStatsPhone()

    }

    override fun setListener() {
        binding.toolbarRegister.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Hides the keyboard on any touch of the root layout. Returning true consumes the event.
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(this@RequestOtpVerificationActivity)
            true
        }

        // Finishes this screen before opening LoginActivity, so pressing back from login does not
        // return here.
        binding.toolbarRegister.login.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                finish()
                val intent = Intent(this@RequestOtpVerificationActivity, LoginActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
            }
        })

        // Debounces the phone check. Each edit cancels the pending timer and schedules a new
        // PhoneCheckTimerTask after DELAY, so the task only runs after 500 ms without further
        // edits.
        binding.inputPhone.addTextChangedListener(object : TextWatcher{
            val DELAY:Long = 500 //milliseconds

            // The timer is stored in phoneCheckTimer when the watcher is created and again each
            // time it is replaced, so onDestroy always reaches the current one.
            var timer = Timer().also { phoneCheckTimer = it }
            override fun afterTextChanged(s: Editable?) {
                // Any edit invalidates the previous result until a new check succeeds.
                phone_checking = false
                phone_checking_info = getString(R.string.text_checking_availability_phone)

                // Empty input stops the pending check, clears the state and shows the "not valid"
                // message at once, without calling the server.
                if(s.toString().trim().isEmpty()){
                    timer.cancel()
                    resetStatsPhone()
                    phone_checking = false
                    phone_checking_info = getString(R.string.text_phone_number_not_valid)
                    showPhoneFailed(""+phone_checking_info)
                    return
                }
                // A leading zero is removed by rewriting the text. setText fires this watcher
                // again with the shorter value, and the check is scheduled on that second pass.
                // Example: "0812" becomes "812", and "00812" is stripped twice to "812".
                val first_input : String = s.toString().trim().substring(0, 1)
                if(first_input=="0"){
                    binding.inputPhone.setText(""+s.toString().trim().substring(1) )
                    //PHONE NUMBER STARTS WITH 0
                    return
                }

                // A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer is
                // created for each edit.
                timer.cancel()
                timer = Timer()
                phoneCheckTimer = timer
                timer.schedule(PhoneCheckTimerTask(this@RequestOtpVerificationActivity, s), DELAY)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // isReady requires a number accepted by checkPhone before the confirmation dialog is
        // shown.
        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@RequestOtpVerificationActivity)
                if(isReady()){
                    showConfirmationPhone(""+phone)
                }
            }
        })

        binding.buttonLogin.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                finish()
                val intent = Intent(this@RequestOtpVerificationActivity, LoginActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
            }
        })

        // The visible button only forwards the click to the hidden Facebook login button, whose
        // callback below handles the result.
        binding.buttonFacebook.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                binding.buttonFacebookHidden.performClick()
            }
        })
        // Requests the email permission, which the Graph request in onSuccess reads.
        binding.buttonFacebookHidden.setPermissions("email")
        try{
            // Needs callbackManager from initConfig. onActivityResult forwards results to that
            // manager, which is how these callbacks fire.
            binding.buttonFacebookHidden.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult>{
                override fun onSuccess(result: LoginResult) {
                    // The provider user id is kept for loginSocial. The email comes from a Graph
                    // "me" request limited to the email field, and FacebookProfileCallback handles
                    // its response.
                    social_id = result.accessToken.userId
                    val request = GraphRequest.newMeRequest(result.accessToken, FacebookProfileCallback(this@RequestOtpVerificationActivity))
                    val parameters = Bundle()
                    parameters.putString("fields", "email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    // Both cancel and error only show a snackbar; no social fields are changed.
                    showCustomSnackbar(this@RequestOtpVerificationActivity, binding.root, getString(R.string.text_cancelled), false, 10)
                }

                override fun onError(error: FacebookException) {
                    showCustomSnackbar(this@RequestOtpVerificationActivity, binding.root, ""+error.message, false, 10)
                }

            })
        } catch (e : Exception){
            showCustomSnackbar(this, binding.root, getString(R.string.text_cancelled), false, 10)
        }


        binding.buttonGoogle.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The chosen account comes back through onActivityResult under RC_SIGN_IN.
                val signInIntent = mGoogleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only onTabSelected changes state; the unselect and reselect callbacks leave
                // isOtpPhone as it is.
                if(tab!!.position==0){
                    isOtpPhone = true
                } else {
                    isOtpPhone =false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Shows the number with its leading zero restored so the user can confirm it. Confirming opens
     * NewRegisterActivity with that number, email, isOtpPhone and deeplink; Edit only closes the
     * dialog so the input can be changed. The dialog is not cancelable, so one of the two buttons
     * has to be pressed.
     */
    fun showConfirmationPhone(phone : String){
        val dialogBuilder : AlertDialog.Builder= AlertDialog.Builder(this)
        val inflater  : LayoutInflater =  getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView : View = inflater.inflate(R.layout.custom_dialog_confirmation_phone, null)
        dialogBuilder.setView(dialogView)

        val textTitle : TextView = dialogView.findViewById(R.id.textTitle)
        val textPhone : TextView = dialogView.findViewById(R.id.textPhone)
        val textDesc : TextView = dialogView.findViewById(R.id.textDesc)
        val buttonEdit : TextView = dialogView.findViewById(R.id.buttonEdit)
        val buttonYes : TextView = dialogView.findViewById(R.id.buttonYes)

        val dialog = dialogBuilder.create()
        textTitle.setText("Apakah Nomor Ponsel sudah Benar?")
        textDesc.setText("Pastikan Nomor yang kamu masukan sudah Benar.\n\nSemua Notifikasi dan Verifikasi akan dikirimkan melalui Nomor yang terdaftar.")
        textPhone.setText("0"+phone)

        // Groups the number as 4-4-rest. Example: phone "81234567890" becomes "081234567890" and
        // is shown as "0812-3456-7890". If the number with its zero has fewer than eight digits,
        // substring throws and the catch keeps the plain text set just above.
        try{
            val fullPhone = "0"+phone
            val start = fullPhone.substring(0,4)
            val middle = fullPhone.substring(4,8)
            val last = fullPhone.substring(8, fullPhone.length)
            textPhone.setText(""+start+"-"+middle+"-"+last)
        } catch (e : Exception){

        }

        buttonEdit.setOnClickListener {
            dialog.dismiss()
        }
        buttonYes.setOnClickListener({
            dialog.dismiss()
            val intent = Intent(this@RequestOtpVerificationActivity, NewRegisterActivity::class.java)
            intent.putExtra("isOtpPhone", isOtpPhone)
            intent.putExtra("phone", "0"+phone)
            intent.putExtra("email", ""+email)
            intent.putExtra("deeplink", deeplink)
            startActivity(intent)
        })

        dialog.setCancelable(false)
        dialog.show()
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Neutral state: hides progress and both indicators, clears the description and tints the
     * register button grey. Unlike the three show methods below, it also clears phone.
     */
    fun resetStatsPhone(){
        binding.layoutProgress.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.GONE)
        binding.indicatorSuccess.setVisibility(View.GONE)
        binding.indicatorFailed.setVisibility(View.GONE)
        binding.descPhone.setVisibility(View.GONE)
        binding.descPhone.setText("")
        phone = null
        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
        binding.buttonRegister.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shown while a check runs. The register button keeps whatever tint it already had.
     */
    fun showPhoneProgress(){
        binding.layoutProgress.setVisibility(View.VISIBLE)
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.indicatorSuccess.setVisibility(View.GONE)
        binding.indicatorFailed.setVisibility(View.GONE)
        binding.descPhone.setVisibility(View.GONE)
        binding.descPhone.setText("")
        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
    }

    /**
     * The only state that tints the register button in the primary colour. It goes with
     * phone_checking being set to true in checkPhone.
     */
    fun showPhoneSuccess(){
        binding.layoutProgress.setVisibility(View.VISIBLE)
        binding.progressBar.setVisibility(View.GONE)
        binding.indicatorSuccess.setVisibility(View.VISIBLE)
        binding.indicatorFailed.setVisibility(View.GONE)
        binding.descPhone.setVisibility(View.GONE)
        binding.descPhone.setText("")
        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        binding.buttonRegister.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shows the error under the field with a red border and a grey button. phone is left as it
     * was, but isReady still refuses because every caller sets phone_checking to false first.
     */
    fun showPhoneFailed(errorText : String){
        binding.layoutProgress.setVisibility(View.VISIBLE)
        binding.progressBar.setVisibility(View.GONE)
        binding.indicatorSuccess.setVisibility(View.GONE)
        binding.indicatorFailed.setVisibility(View.VISIBLE)
        binding.descPhone.setVisibility(View.VISIBLE)
        binding.descPhone.setText(errorText)
        binding.layoutPhone.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
        binding.buttonRegister.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN);
    }


    /**
     * Clears the Facebook session. The social flows below call it together with signOutGoogle once
     * an attempt has ended.
     */
    fun signOutFacebook() {
        LoginManager.getInstance().logOut()
    }

    /**
     * Needs mGoogleSignInClient from initConfig. The completion listener is empty, so the sign-out
     * result is ignored.
     */
    fun signOutGoogle() {
        mGoogleSignInClient!!.signOut()
            .addOnCompleteListener { }
    }

    /**
     * Uses the full name when it is non-empty. Otherwise it joins first, middle and last name with
     * single spaces and skips empty parts. Example: first "F", no middle, last "L" gives "F L";
     * with all three empty it returns "".
     */
    fun getNameFacebook(data : Profile) : String{
        var namestr = ""
        var isNameCondition = false
        var isGotFirstName = false
        var isGotMiddleName= false
        if(data.name!=null && !Util.isTextEmpty(data.name)){
            namestr += data.name
            isNameCondition = true
        }
        if(!isNameCondition){
            if(data.firstName!=null && !Util.isTextEmpty(data.firstName)){
                namestr += data.firstName
                isGotFirstName = true
            }
            if(data.middleName!=null && !Util.isTextEmpty(data.middleName)){
                if(isGotFirstName){
                    namestr += " "
                }
                namestr += data.middleName
                isGotMiddleName = true
            }
            if(data.lastName!=null && !Util.isTextEmpty(data.lastName) ){
                if( isGotFirstName || isGotMiddleName ) {
                    namestr += " "
                }
                namestr += data.lastName
            }
        }
        return namestr
    }

    /**
     * Only runs with a current, unexpired Facebook access token; otherwise it just logs. Both
     * branches build param_social with the given email and the profile id as social id, set
     * type_social and continue with checkEmail.
     */
    fun getProfile(email : String) {
        val isLoggedIn = AccessToken.getCurrentAccessToken()!=null && !AccessToken.getCurrentAccessToken()!!.isExpired
        if (isLoggedIn) {
            val profile = Profile.getCurrentProfile()
            if(profile==null){
                // The profile may still be loading right after login. The tracker waits for the
                // next profile change, stops itself on the first one, and then either builds the
                // payload or signs out and shows an error.
                val profileTracker = object: ProfileTracker() {
                    override fun onCurrentProfileChanged(
                        oldProfile: Profile?,
                        currentProfile: Profile?
                    ) {
                        this.stopTracking()
                        if(currentProfile!=null){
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
                            showCustomSnackbar(this@RequestOtpVerificationActivity, binding.root, getString(R.string.text_failed_to_get_access_try_again), true, 10)

                        }
                    }
                }
                profileTracker.startTracking()
            } else {
                // The profile is already loaded, so the same payload as the tracker path is built
                // immediately.
                param_social = RequestRegisterSocialSchema()
                param_social!!.name = getNameFacebook(profile)
                param_social!!.email = email
                val social = Social()
                social.setSocial_id(profile.id)
                social.setType("facebook")
                type_social = "facebook"
                param_social!!.social = social


                checkEmail(email)
            }
        }else{
            Log.d("NOT LOGGED", "")
        }
    }

    /**
     * Builds param_social from the Google account and also stores the id and email in social_id
     * and email, which loginSocial reads later. getResult throws ApiException when sign-in failed
     * or was cancelled.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            Log.d("GOOGLE_ACCOUNT", " => ${account.email} ${account.displayName} ${account.givenName} ${account.account!!.name} ${account.id} ${account.photoUrl}")

            param_social = RequestRegisterSocialSchema()
            param_social!!.name = account.displayName
            param_social!!.email = account.email
            val social = Social()
            social.setSocial_id("" + account.id)
            social.setType("google")
            type_social = "google"
            param_social!!.social = social

            social_id = "" + account.id
            email = account.email

            // An empty provider id leaves nothing to register, so the account is signed out and an
            // error is shown instead of checking the email.
            if(param_social!!.social!!.getSocial_id()==""){
                signOutGoogle()
                showCustomSnackbar(this, binding.root, "" + resources.getString(R.string.text_failed_get_data_google), false, 10)
            } else {
                checkEmail(account.email!!)
            }

        } catch (e: ApiException) {
            // A failed sign-in is only logged; the user sees no message.
            Log.d(
                "GOOGLE",
                "signInResult:failed code=" + e.statusCode + " " + e.message + " " + e.localizedMessage + " " + e.statusMessage
            )
        }
    }
    /**
     * Every result goes to the Facebook callbackManager first. Only RC_SIGN_IN is then treated as
     * a Google result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode==RC_SIGN_IN){
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Offers to switch to login for a phone or email the server already knows; hint is appended to
     * the question. Yes finishes this screen and opens LoginActivity, Change only closes the
     * dialog, and the dialog cannot be cancelled otherwise.
     */
    fun showDialogRegisterExist(isPhone : Boolean, hint : String){
        val dialogBuilder : androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater : LayoutInflater =  getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView : View = inflater.inflate(R.layout.custom_dialog_register_exist, null)
        dialogBuilder.setView(dialogView)

        val textTitle : TextView = dialogView.findViewById(R.id.textTitle)
        val textDesc : TextView = dialogView.findViewById(R.id.textDesc)
        val buttonOk : TextView = dialogView.findViewById(R.id.buttonOk)
        val buttonCancel : TextView = dialogView.findViewById(R.id.buttonCancel)

        val dialog = dialogBuilder.create()
        if(isPhone){
            textTitle.setText(getString(R.string.text_phone_number_has_been_registered))
            textDesc.setText(getString(R.string.text_continue_login_with_this_phone_number)+" "+hint+"?")
        } else {
            textTitle.setText(getString(R.string.text_email_address_has_been_registered))
            textDesc.setText(getString(R.string.text_continue_login_with_this_email_address)+" "+hint+"?")
        }
        buttonOk.setText(getString(R.string.text_yes_enter))
        buttonCancel.setText(getString(R.string.text_change))

        buttonCancel.setOnClickListener({
            dialog.dismiss()
        })

        buttonOk.setOnClickListener({
            dialog.dismiss()
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
        })

        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Gate for the register button. An empty phone shows the "input phone" message. A phone that
     * is set while phone_checking is false shows phone_checking_info, which covers a check still
     * pending after an edit.
     */
    fun isReady() : Boolean {
        if (Util.isTextEmpty(phone)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_phone_number), true,
                10)
            return false
        }
        if(!phone_checking){
            showCustomSnackbar(this, binding.root, ""+phone_checking_info, true,
                10)
            return false
        }

        return true
    }

    /**
     * Takes the number without its leading zero and sends it with "0" in front. The result updates
     * phone, phone_checking, phone_checking_info and the field's indicator.
     */
    fun checkPhone(number : String){
        showPhoneProgress()

        val service = service
        val call = service.checkPhoneNumber("0"+number)
        callbackCheckPhone = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Drops a stale response. Example: a check for "812" that returns after the field
                // already reads "8123" changes nothing, because a newer check covers the current
                // text.
                if (binding.inputPhone.text.toString().trim() != number.trim()) return
                if (response.isSuccessful()) {
                    val body = response.body()
                    // Only a body with statusCode 200 accepts the number. Any other code shows the
                    // body's message as the failure.
                    if (body!!.statusCode != null && body.statusCode == 200) {
                        showPhoneSuccess()
                        phone_checking = true
                        phone = number
                    } else {
                        phone_checking = false
                        phone_checking_info = ""+body.message
                        showPhoneFailed(""+phone_checking_info)
                    }

                } else {
                    // On an HTTP error the parsed error body becomes the message that isReady and
                    // the field show.
                    phone_checking = false
                    phone_checking_info = Util.parseError(response).toString()
                    showPhoneFailed(""+phone_checking_info)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // The same stale-input guard applies to network failures.
                if (binding.inputPhone.text.toString().trim() != number.trim()) return
                phone_checking = false
                phone_checking_info = Util.checkApiError(this@RequestOtpVerificationActivity, t)
                showPhoneFailed(""+phone_checking_info)
            }
        })
    }

    /**
     * Requests an OTP for the phone (with "0" restored) or the email, depending on isOtpPhone. A
     * 200 body opens CheckCodeOtpVerificationActivity with the returned data and from_register
     * set. A non-200 body shows its message, HTTP 400 offers login through
     * showDialogRegisterExist, and other errors show the parsed error.
     */
    fun requestOtpVerification(){
        showLoading()
        // Retry dismisses the dialog and runs the whole request again with the current phone,
        // email and tab.
        val retry_listener = View.OnClickListener {
            dialog!!.dismiss()
            requestOtpVerification()
        }
        val close_listener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val datareq = if(isOtpPhone)  "0"+phone else ""+email

        val call = service.requestOtp(datareq!!)
        callbackRequestOtp = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful()) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        val intent = Intent(this@RequestOtpVerificationActivity, CheckCodeOtpVerificationActivity::class.java)
                        intent.putExtra("isOtpPhone", isOtpPhone)
                        intent.putExtra("phone", ""+phone)
                        intent.putExtra("email", ""+email)
                        intent.putExtra("data", ""+response.body()!!.data)
                        intent.putExtra("from_register", true)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                    } else {
                        showAlert(getString(R.string.text_warning), response.body()!!.message!!,{
                            dialog!!.dismiss()
                        })
                    }
                } else {

                    when(response.code()){
                        400 -> {
                            if(isOtpPhone){
                                // For phone, the hint shown to the user is the number with "+62"
                                // in front instead of the leading zero.
                                showDialogRegisterExist(isOtpPhone, "+62"+phone)
                            } else {
                                showDialogRegisterExist(isOtpPhone, ""+email)
                            }
                        }
                        else -> {
                            showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), {
                                dialog!!.dismiss()
                            })
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                dialog!!.dismiss()
                // Network failures go to handleLoadFailure with the retry and close listeners
                // built above.
                handleLoadFailure(t, retry_listener, close_listener)
            }
        })
    }

    //social login
    private fun checkEmail(email : String) {
        // Asks whether the social email is already registered. statusCode 200 opens
        // RequestOtpVerificationSocialActivity with param_social, after signing out of both
        // providers. statusCode 201 goes on to loginSocial. Any other code, HTTP error or network
        // failure shows an alert, and the last two also sign out.
        showLoading()

        val call = service.checkEmail(email)
        callbackCheckEmail = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    if(response.body()!!.statusCode != null && response.body()!!.statusCode==200){
                        signOutFacebook()
                        signOutGoogle()
                        val intent = Intent(this@RequestOtpVerificationActivity, RequestOtpVerificationSocialActivity::class.java)
                        intent.putExtra("param_social", param_social)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                    } else if(response.body()!!.statusCode!=null && response.body()!!.statusCode==201){
                        // Providers are not signed out here; loginSocial does that once it gets
                        // its own response.
                        loginSocial()
                    } else {
                        showAlert(getString(R.string.text_warning), ""+response.body()!!.message,{
                            dialog!!.dismiss()
                        })
                    }
                } else{
                    signOutFacebook()
                    signOutGoogle()
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), {
                        dialog!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                signOutFacebook()
                signOutGoogle()
                showAlert(getString(R.string.text_warning), Util.parseFailure(this@RequestOtpVerificationActivity, t)!!, {
                    dialog!!.dismiss()
                })
            }
        })
    }

    /**
     * Posts param_social, so a social sign-in must have built it first. Both providers are signed
     * out on any response or failure. A 200 body opens PickRoleActivity with the name, and HTTP
     * 400 falls back to loginSocial.
     */
    fun registerSocial() {
        showLoading()

        val call = service.registerSocial(param_social!!)
        callbackRegisterSocial = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                signOutFacebook()
                signOutGoogle()
                if (response.isSuccessful()) {
                    if(response.body()!!.statusCode != null && response.body()!!.statusCode==200){
                        val intent = Intent(this@RequestOtpVerificationActivity, PickRoleActivity::class.java)
                        intent.putExtra("name", ""+param_social!!.name)
                        intent.putExtra("deeplink", deeplink)
                        startActivity(intent)
                    } else {
                        showAlert(getString(R.string.text_warning), ""+response.body()!!.message,{
                            dialog!!.dismiss()
                        })
                    }
                } else{
                    when(response.code()){
                        400 -> {
                            // An HTTP 400 here leads to logging in with the same social identity
                            // instead of registering.
                            loginSocial()
                        }
                        else -> {
                            showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), {
                                dialog!!.dismiss()
                            })
                        }
                    }

                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                dialog!!.dismiss()
                signOutFacebook()
                signOutGoogle()
                showAlert(getString(R.string.text_warning), Util.parseFailure(this@RequestOtpVerificationActivity, t)!!, {
                    dialog!!.dismiss()
                })
            }
        })
    }

    /**
     * Logs in with email, social_id and type_social. On a 200 body it stores the token and
     * continues with getProfileUser. The loading dialog is left open on that path; getStoreMe's
     * response closes it later. Every other outcome closes it here and shows an alert or the retry
     * handling.
     */
    fun loginSocial() {
        showLoading()

        val retry_listener = View.OnClickListener {
            dialog!!.dismiss()
            loginSocial()
        }
        val close_listener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = LoginSocialSchema()
        schema.login = ""+email
        schema.social_id = ""+social_id
        schema.type = ""+type_social

        val call = service.loginSocial(schema)
        callbackLoginSocial = call
        call.enqueue(object : Callback<Token> {
            override fun onResponse(call: Call<Token>, response: Response<Token>) {
                signOutFacebook()
                signOutGoogle()
                if (response.isSuccessful()) {
                    if(response.body()!!.statusCode != null && response.body()!!.statusCode==200){
                        // The login event is only sent when Constants.IS_PRODUCTION is true.
                        if(Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@RequestOtpVerificationActivity, bundle, "login")
                        }

                        // Moves the intro status from 0 to 1; any other value is left alone.
                        if(IntroPreference(this@RequestOtpVerificationActivity).statusIntro == 0){
                            IntroPreference(this@RequestOtpVerificationActivity).updateStatusIntro(1)
                        }

                        //success
                        val token_str = response.body()!!.data
                        // The token is written in three places: Realm, the application instance
                        // and TokenPreference.
                        val token = Token()
                        token.data = token_str
                        // Deleting every Token before inserting, inside one transaction, leaves
                        // exactly one stored token.
                        realm!!.beginTransaction()
                        realm!!.delete(Token::class.java)
                        realm!!.insertOrUpdate(token)
                        realm!!.commitTransaction()
                        IxdanexApplication.getInstance(this@RequestOtpVerificationActivity).token = token
                        TokenPreference(this@RequestOtpVerificationActivity).updateToken(token)
                        // The raw token string is passed on and used as the bearer value by the
                        // next two requests.
                        getProfileUser(token_str)
                    } else {
                        checkDialogDismissable(dialog)
                        showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), {
                            dialog!!.dismiss()
                        })
                    }
                } else{
                    checkDialogDismissable(dialog)
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), {
                        dialog!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<Token?>, t: Throwable) {
                checkDialogDismissable(dialog)
                signOutFacebook()
                signOutGoogle()
                handleLoadFailure(t, retry_listener, close_listener)
            }
        })
    }

    /**
     * Fetches the profile with the bearer token, derives a LocalDbValidation from its roles and
     * commodities, and replaces the stored User and LocalDbValidation with the new ones. It then
     * calls getStoreMe. The retry listener repeats this call with the same token.
     */
    fun getProfileUser(token : String?){
        val retry_listener = View.OnClickListener {
            dialog!!.dismiss()
            getProfileUser(token)
        }
        val close_listener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val call = service.getProfile("bearer "+token)
        callbackGetProfile = call

        call.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(call: Call<ResponseGetProfileSchema>, response: Response<ResponseGetProfileSchema>) {

                if (response.isSuccessful()) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        user_tmp = response.body()!!.data

                        // Both commodity flags start true, and the checks below can only turn them
                        // false. Role-exist is only set when at least one role is present.
                        val lv = LocalDbValidation()
                        lv.setNewCommodityExist(true)
                        lv.setNewCommodityDetailExist(true)
                        if(user_tmp!!.newrole!!.size!=0){

                            //CEK BERDASARKAN PER ROLE nya
                            lv.setRoleExist(true)
                            //single role
                            if(user_tmp!!.newrole!!.size==1){
                                // Single role: role id 1 keeps both flags true. Otherwise an empty
                                // commodity list sets both flags false.
                                if(user_tmp!!.newrole!!.get(0)!=null && user_tmp!!.newrole!!.get(0)!!.commodity_role_id==1){
                                    lv.setNewCommodityExist(true)
                                    lv.setNewCommodityDetailExist(true)
                                } else {
                                    if(user_tmp!!.newrole!!.get(0)?.newcommodity?.size == 0){

                                        //belum input komoditas, tidasa ada role id 1
                                        lv.setNewCommodityExist(false)
                                        lv.setNewCommodityDetailExist(false)

                                    } else if(user_tmp!!.newrole!!.get(0)?.newcommodity!=null){
                                        // For a single role whose id is not 9 or 10, one commodity
                                        // with an empty child list marks the details missing and
                                        // stops the loop.
                                        for(commodity in user_tmp!!.newrole!!.get(0)!!.newcommodity!!){
                                            if( !(user_tmp!!.newrole!!.get(0) != null && user_tmp!!.newrole!!.get(0)!!.commodity_role_id==9 )
                                                && !(user_tmp!!.newrole!!.get(0) != null && user_tmp!!.newrole!!.get(0)!!.commodity_role_id==10 )
                                            ){
                                                if(commodity!!.child!!.size == 0) {
                                                    //tidak valid karena tidak ada child, apabila role id selain ini
                                                    lv.setNewCommodityDetailExist(false)
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if(user_tmp!!.newrole!!.size>1){
                                // Several roles: roles with id 1 are skipped. The first other role
                                // with no commodities sets only the commodity flag false. The
                                // first commodity with no children, in a role whose id is not 9 or
                                // 10, sets only the detail flag false. Either case stops both
                                // loops. Example: roles [id 1, id 5 with one childless commodity]
                                // give commodity true and detail false.
                                var isFound = false
                                for(list in user_tmp!!.newrole!!){
                                    if(!(list!=null && list!!.commodity_role_id==1 )){
                                        if(list!!.newcommodity!!.size == 0){
                                            lv.setNewCommodityExist(false)
                                            isFound = true
                                            break;
                                        }
                                        for(commodity in list!!.newcommodity!!){
                                            if(commodity!!.child!!.size == 0){
                                                if(!(list!=null && list!!.commodity_role_id==9) &&
                                                    !(list!=null && list!!.commodity_role_id==10) ){
                                                    //tidak valid karena tidak ada child, apabila role id selain ini
                                                    lv.setNewCommodityDetailExist(false)
                                                    isFound = true
                                                    break;
                                                }
                                            }
                                        }
                                        if(isFound){
                                            break;
                                        }
                                    }
                                }
                            }

                        }

                        //all checked
                        realm!!.beginTransaction()
                        // User and LocalDbValidation are deleted before inserting, so each keeps
                        // exactly one row.
                        realm!!.delete(User::class.java)
                        realm!!.delete(LocalDbValidation::class.java)
                        realm!!.insertOrUpdate(user_tmp)
                        realm!!.insertOrUpdate(lv)
                        realm!!.commitTransaction()
                        IxdanexApplication.getInstance(this@RequestOtpVerificationActivity).loginUser = user_tmp

                        // Started only after the profile and validation are committed; its routing
                        // step reads them.
                        getStoreMe(token)

                        //save last success sync
                        try{
                            // Records the time of this successful sync. A formatting or preference
                            // error is swallowed and does not stop the login.
                            val date = Date()
                            val dateFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                            val result = dateFormat.format(date)
                            LastSyncDatePreference(this@RequestOtpVerificationActivity).updateData(result)
                        } catch (e : Exception){
                        }
                    } else {
                        // A non-200 body or an HTTP error closes the dialog and shows a snackbar;
                        // no retry is offered.
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@RequestOtpVerificationActivity, binding.root, response.body()!!.message!!, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@RequestOtpVerificationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseGetProfileSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry_listener, close_listener)
            }
        })
    }

    /**
     * Fetches the user's store and then routes. A store in a 200 body is written to Realm and the
     * application instance; any other response sets storeUser to null and still continues to
     * routing. Only a network failure stops here, with a retry.
     */
    fun getStoreMe(token : String?){
        val retry_listener = View.OnClickListener {
            dialog!!.dismiss()
            getStoreMe(token)
        }
        val close_listener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val call = service.getStoreMe("bearer "+token)
        callbackGetStoreMe = call
        call.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: Response<ResponseGetStoreDBSchema>) {
                // This is where the loading dialog opened by loginSocial is closed on the success
                // path.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        val store = response.body()!!.data

                        realm!!.beginTransaction()
                        realm!!.insertOrUpdate(store)
                        realm!!.commitTransaction()
                        IxdanexApplication.getInstance(this@RequestOtpVerificationActivity).storeUser = store
                    } else {
                        IxdanexApplication.getInstance(this@RequestOtpVerificationActivity).storeUser = null
                    }
                } else {
                    IxdanexApplication.getInstance(this@RequestOtpVerificationActivity).storeUser = null
                }

                // Routing runs 500 ms after the response. Every branch that leaves finishes this
                // screen first.
                Handler().postDelayed({
                    if (user_tmp!=null) {

                        // The validation is read through Util here, not taken from the local
                        // object built in getProfileUser.
                        val validation = Util.checkLocalDbValidation()!!
                        //jika belum memiliki peran maka lanjutkan pilih peran
                        if(!validation.isRoleExist()){
                            // No role yet: the account's creation time is compared with a fixed
                            // cutoff. Accounts created after it go to PickRoleValidationActivity;
                            // older ones go home even without a role.
                            val sdf1 = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                            val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF5, Locale.getDefault())
                            val cutoff = sdf.parse("2022-01-13")
                            val created = sdf1.parse(Util.convertDate(user_tmp!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1))
                            if(created.after(cutoff)){
                                this@RequestOtpVerificationActivity.finish()
                                val intent = Intent(this@RequestOtpVerificationActivity, PickRoleValidationActivity::class.java)
                                intent.putExtra("name", user_tmp!!.name)
                                intent.putExtra("deeplink", deeplink)
                                startActivity(intent)
                            } else {
                                this@RequestOtpVerificationActivity.finish()
                                val intent = Intent(this@RequestOtpVerificationActivity, NewHomeRevampActivity::class.java)
                                intent.putExtra("deeplink", deeplink)
                                // CLEAR_TASK with NEW_TASK empties the back stack, so back from
                                // home does not return to sign-in.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        } else if(validation.isNewCommodityExist() && validation.isNewCommodityDetailExist()){
                            // Roles exist and both commodity flags are true, so the user goes
                            // home.
                            this@RequestOtpVerificationActivity.finish()
                            val intent = Intent(this@RequestOtpVerificationActivity, NewHomeRevampActivity::class.java)
                            intent.putExtra("deeplink", deeplink)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            // Roles exist but commodities or their details are missing, so the
                            // user is sent to role validation with their name.
                            this@RequestOtpVerificationActivity.finish()
                            val intent = Intent(this@RequestOtpVerificationActivity, PickRoleValidationActivity::class.java)
                            intent.putExtra("name", user_tmp!!.name)
                            intent.putExtra("deeplink", deeplink)
                            startActivity(intent)
                        }
                    } else {
                        // Without a profile there is nothing to route on; the user stays here with
                        // an error snackbar.
                        showCustomSnackbar(this@RequestOtpVerificationActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    }
                }, 500)
            }
            override fun onFailure(call: Call<ResponseGetStoreDBSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Retry repeats only the store request with the same token; the stored profile and
                // token are kept.
                handleLoadFailure(t, retry_listener, close_listener)
            }
        })
    }

}
