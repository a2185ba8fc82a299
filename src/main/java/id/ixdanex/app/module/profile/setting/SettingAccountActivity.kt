/*
 * Runs the account-settings screen for the logged-in user and routes each setting to its own
 * screen. Every resume passes through initConfig to initUI, which reloads the API helper, token,
 * user and the two contact-validity flags, and syncs the location switch from
 * PermissionPreference. If the user or token is missing the screen closes; otherwise setListener
 * wires the buttons. The email, phone and password buttons branch on the two flags: either an
 * alert, a detour through CheckUserOtpVerificationActivity using the other contact, or the direct
 * editor. Closing the account asks the server first, and both network calls are stored in fields
 * so onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.setting

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySettingAccountBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseCheckCloseAccountSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.module.profile.bank.BankAccountActivity
import id.ixdanex.app.module.profile.profile.CheckUserOtpVerificationActivity
import id.ixdanex.app.module.profile.profile.UserEmailActivity
import id.ixdanex.app.module.profile.profile.UserPhoneActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.PermissionPreference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingAccountActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingAccountBinding
    /**
     * Holds the latest close-account check; each run of requestCheckDeleteAccount, including a
     * retry, replaces it, so onDestroy cancels only the newest one.
     */
    var callbackCheckDeleteAccount: Call<ResponseCheckCloseAccountSchema>? = null
    /**
     * Holds the latest OTP request from reqestOTP, replaced on each retry and cancelled in
     * onDestroy.
     */
    var callbackOtpRequest: Call<GeneralSchema>? = null
    /**
     * Filled in initUI from the application instance; its data is sent after the "bearer " prefix
     * in requestCheckDeleteAccount.
     */
    var token: Token? = null
    var loginUser: User? = null
    /**
     * Request code passed to startActivityForResult when the close-account check succeeds.
     */
    var PARAM_CLOSE_ACCOUNT = 1111
    lateinit var service: APIHelper
    /**
     * Both flags come from Util in initUI and are recomputed on every resume; the email, phone and
     * password handlers read them when clicked.
     */
    var isNotValidEmail = false
    var isNotValidPhone = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * initConfig runs here rather than in onCreate, so the token, user, flags and switch state are
     * read again each time the user comes back from a screen opened here.
     */
    override fun onResume() {
        super.onResume()
        initConfig()
    }

    /**
     * Each field stays null until its request method has run once, hence the null checks before
     * cancel.
     */
    override fun onDestroy() {
        if (callbackOtpRequest != null) {
            callbackOtpRequest!!.cancel()
        }
        if (callbackCheckDeleteAccount != null) {
            callbackCheckDeleteAccount!!.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Atur Akun"

        // The !! throws a NullPointerException if getAPIHelper returns null, before anything else
        // is set up.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        this.isNotValidEmail = Util.checkEmailUserNotValid(loginUser)
        this.isNotValidPhone = Util.checkPhoneUserNotValid(loginUser)

        // Only a stored value of 1 turns the switch on; the switch listener writes 2 for off, and
        // any other value also leaves it unchecked.
        val permission = PermissionPreference(this).permissionLocation == 1
        // On the first resume this runs before setListener attaches the change listener, so the
        // assignment writes nothing back to the preferences.
        binding.switchCurrentLocation.isChecked = permission

        // The click handlers dereference loginUser with !!, so they are attached only when both
        // user and token are present; otherwise the screen finishes at once.
        if (loginUser != null && token != null) {
            setListener()
        } else {
            this.finish()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        // Opens the own-profile screen with the user's id, username and name as extras.
        binding.buttonInfoProfile.setOnClickListener {
            val intent = Intent(this@SettingAccountActivity, DetailMyProfileActivity::class.java)
            intent.putExtra("id_user", loginUser!!.id)
            intent.putExtra("username", loginUser!!.username)
            intent.putExtra("name", loginUser!!.name)
            startActivity(intent)
        }
        binding.buttonAddress.setOnClickListener {
            val intent_address = Intent(this@SettingAccountActivity, UserAddressesActivity::class.java)
            // Marks that the address list was opened from settings.
            intent_address.putExtra("fromSetting", true)
            startActivity(intent_address)
        }
        // Persists the choice immediately on every toggle: 1 when checked, 2 when unchecked.
        binding.switchCurrentLocation.setOnCheckedChangeListener { compoundButton, isCheck ->
            if(isCheck){
                PermissionPreference(this@SettingAccountActivity).updatePermissionLocation(1)
            }else{
                PermissionPreference(this@SettingAccountActivity).updatePermissionLocation(2)
            }
        }
        binding.buttonBankAccount.setOnClickListener {
            val intent_bank = Intent(this@SettingAccountActivity, BankAccountActivity::class.java)
            // Opens the bank account list with isStore false.
            intent_bank.putExtra("isStore", false)
            startActivity(intent_bank)
        }
        // Email invalid and phone invalid gives the attention alert; email invalid but phone valid
        // goes to phone OTP verification; email valid opens the email editor directly.
        binding.buttonEmail.setOnClickListener {
            if (this.isNotValidEmail) {
                if (this.isNotValidPhone) {
                    val message: String = getString(id.ixdanex.app.R.string.text_your_phone_email_not_valid)
                    showAlert(
                        getString(id.ixdanex.app.R.string.text_attention),
                        message
                    ) { v -> checkDialogDismissable(dialog) }
                } else {
                    val intent_email = Intent(this@SettingAccountActivity, CheckUserOtpVerificationActivity::class.java)
                    // The phone is formatted by Util.changeFormatPhone and its !! throws if the
                    // user has no phone; type 2 with isMail false asks the OTP screen to verify by
                    // phone.
                    intent_email.putExtra("phone", Util.changeFormatPhone(loginUser!!.phone!!))
                    intent_email.putExtra("type",2)
                    intent_email.putExtra("isMail",false)
                    intent_email.putExtra("data","")
                    startActivity(intent_email)
                    // This screen finishes after the OTP screen starts, so it is not kept in the
                    // back stack behind it.
                    finish()
                }
            } else {
                val intent_email = Intent(this@SettingAccountActivity, UserEmailActivity::class.java)
                startActivity(intent_email)
            }

        }
        // Mirror of the email handler: an invalid phone with a valid email verifies by email with
        // type 1, and a valid phone opens the phone editor.
        binding.buttonPhone.setOnClickListener {
            if (this.isNotValidPhone) {
                if (this.isNotValidEmail) {
                    val message: String =
                        getString(id.ixdanex.app.R.string.text_your_phone_email_not_valid)
                    showAlert(
                        getString(id.ixdanex.app.R.string.text_attention),
                        message
                    ) { v -> checkDialogDismissable(dialog) }

                } else {
                    val intent_phone =
                        Intent(this@SettingAccountActivity, CheckUserOtpVerificationActivity::class.java)
                    intent_phone.putExtra("type",1)
                    // The email !! throws if the user has no email, even though the email flag
                    // reported it valid.
                    intent_phone.putExtra("email",loginUser!!.email!!)
                    intent_phone.putExtra("isMail",true)
                    intent_phone.putExtra("data","")
                    startActivity(intent_phone)
                    finish()
                }
            } else {
                val intent_phone = Intent(
                    this@SettingAccountActivity,
                    UserPhoneActivity::class.java
                )
                startActivity(intent_phone)
            }
        }
        // Password change always needs OTP with type 3: by phone when the phone is valid, by email
        // when only the email is valid, and an alert when both are invalid.
        binding.buttonChangePassword.setOnClickListener {
            if (this.isNotValidPhone) {
                if (this.isNotValidEmail) {
                    val message: String =
                        getString(id.ixdanex.app.R.string.text_your_phone_email_not_valid)
                    showAlert(
                        getString(id.ixdanex.app.R.string.text_attention),
                        message
                    ) { v -> checkDialogDismissable(dialog) }

                } else {
                    val intent_password_reset =
                        Intent(this@SettingAccountActivity, CheckUserOtpVerificationActivity::class.java)
                    intent_password_reset.putExtra("type",3)
                    intent_password_reset.putExtra("email",loginUser!!.email!!)
                    intent_password_reset.putExtra("isMail",true)
                    intent_password_reset.putExtra("data","")
                    startActivity(intent_password_reset)
                    finish()
                }
            } else {
                val intent_password_reset =
                    Intent(this@SettingAccountActivity, CheckUserOtpVerificationActivity::class.java)
                intent_password_reset.putExtra("phone",Util.changeFormatPhone(loginUser!!.phone!!))
                intent_password_reset.putExtra("type",3)
                intent_password_reset.putExtra("isMail",false)
                intent_password_reset.putExtra("data","")
                startActivity(intent_password_reset)
                finish()
            }

        }
        binding.buttonVerificationData.setOnClickListener {
        }
        binding.buttonAuth2Factor.setOnClickListener {
        }
        // The confirmation prompt's positive action dismisses the dialog and then starts the
        // server-side eligibility check.
        binding.closeAccount.setOnClickListener {
            showPrompt(
                getString(R.string.text_confirmation),
                "Apakah kamu yakin ingin Tutup Akun?"
            ) { v ->
                checkDialogDismissable(dialog)
                requestCheckDeleteAccount()
            }

        }
    }

    /**
     * Shows the server's reason as HTML in a dialog that cannot be cancelled by back or outside
     * taps; only the OK button closes it.
     */
    fun showConditionDidtnMeet(message: String) {
        // If the activity's window is no longer valid, show() throws BadTokenException, which is
        // caught and ignored, so no dialog appears.
        try {
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_dialog_conditions_close_account, null)
            val dialog = builder.create()
            dialog.setCancelable(false)
            val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
            val buttonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
            textDesc.text = Util.loadHtmlView(message, textDesc)

            dialog.setView(dialogView)
            dialog.setOnDismissListener {
            }
            buttonOk.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            // The background is set after show(), once the dialog window exists, making the area
            // around the inflated layout transparent.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Asks the server whether the account may be closed; the retry listener calls this method
     * again, which creates and stores a fresh call.
     */
    fun requestCheckDeleteAccount() {

        //set listeners
        val retryClickListener =
            View.OnClickListener { v: View? ->
                checkDialogDismissable(dialog)
                requestCheckDeleteAccount()
            }
        val cancelClickListener =
            View.OnClickListener { v: View? -> checkDialogDismissable(dialog) }


        // setListener only runs when token is non-null, so the header is the prefix followed by
        // the token data.
        callbackCheckDeleteAccount = service.getUserCheckDeleteAccount("bearer " + token?.data)
        callbackCheckDeleteAccount!!.enqueue(object : Callback<ResponseCheckCloseAccountSchema?> {
            override fun onResponse(
                call: Call<ResponseCheckCloseAccountSchema?>,
                response: Response<ResponseCheckCloseAccountSchema?>
            ) {
                // Outcomes: HTTP success with statusCode 200 opens the close-account info screen;
                // 400 with a reason shows that reason in the dialog; 400 without a reason, null or
                // any other code shows data.message in a snackbar; a non-success HTTP response
                // shows Util.parseError. The body()!! throws on an empty body.
                if (response.isSuccessful) {
                    val data: ResponseCheckCloseAccountSchema = response.body()!!
                    if (data.statusCode == null || data.statusCode != 200) {
                        if (data.statusCode != null && data.statusCode == 400) {
                            if(data.reason!=null){
                                showConditionDidtnMeet(data.reason!!)
                            }else{
                                // String concatenation turns a null message into the text "null".
                                showCustomSnackbar(
                                    this@SettingAccountActivity,
                                    binding.root,
                                    "" + data.message,
                                    true,
                                    10
                                )
                            }

                        } else {
                            showCustomSnackbar(
                                this@SettingAccountActivity,
                                binding.root,
                                "" + data.message,
                                true,
                                10
                            )
                        }
                    } else {
                        val intent = Intent(
                            this@SettingAccountActivity,
                            ImportantInfoCloseAccountActivity::class.java
                        )
                        // The result comes back with request code PARAM_CLOSE_ACCOUNT.
                        startActivityForResult(intent, PARAM_CLOSE_ACCOUNT)
                    }
                } else {
                    showCustomSnackbar(
                        this@SettingAccountActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }


            // The retry and cancel listeners built above are passed to handleLoadFailure.
            override fun onFailure(call: Call<ResponseCheckCloseAccountSchema?>, t: Throwable) {
                handleLoadFailure(t, retryClickListener, cancelClickListener)
            }

        })
    }

    /**
     * Requests a forgot-password OTP for the user's formatted phone; on statusCode 200 it opens
     * the OTP screen with type 2 and the server's data, then finishes this screen.
     */
    fun reqestOTP() {

        //show loading
        showLoading()

        //set listeners if error happens
        val retryClickListener =
            View.OnClickListener { v: View? ->
                checkDialogDismissable(dialog)
                reqestOTP()
            }
        val cancelClickListener =
            View.OnClickListener { v: View? -> checkDialogDismissable(dialog) }

        //reset password request
        val phone = Util.changeFormatPhone(loginUser!!.phone!!)
        callbackOtpRequest = service.requestOtpForgotPassword("" + phone)
        callbackOtpRequest!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // Called before any branch, so it runs for every response, success or not.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val resultGson: GeneralSchema = response.body()!!
                    // A null statusCode is treated the same as any non-200 code, showing the
                    // server message.
                    if (resultGson.statusCode == null || resultGson.statusCode != 200) {
                        showCustomSnackbar(
                            this@SettingAccountActivity,
                            binding.root,
                            resultGson.message.toString(),
                            true,
                            10
                        )
                    } else {
                        val bundle_otp = Intent(this@SettingAccountActivity, CheckUserOtpVerificationActivity::class.java)
                        bundle_otp.putExtra("phone", Util.changeFormatPhone(loginUser!!.phone!!))
                        bundle_otp.putExtra("type", 2)
                        // The returned data is concatenated into a string, so a null value is
                        // passed on as "null".
                        bundle_otp.putExtra("data", "" + resultGson.data)
                        startActivity(bundle_otp)
                        finish()
                    }
                } else {
                    showCustomSnackbar(
                        this@SettingAccountActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // Called before handleLoadFailure as well, so it also runs when the request fails.
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryClickListener, cancelClickListener)
            }

        })
    }


}
