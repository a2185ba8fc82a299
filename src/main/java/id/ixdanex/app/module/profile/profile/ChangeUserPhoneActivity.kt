/*
 * Lets the signed-in user replace their phone number. As they type, the new number is reformatted
 * and validated, and after a 500 ms pause it is sent to the server's phone check, whose outcome is
 * held in store_phone_checking and drives the progress indicators. Saving goes through isReady,
 * which requires that check to have passed for the current text. updatePhone then posts the number
 * with the intent's code, and on success getProfile refetches the profile, stores it in Realm and
 * in the application, and shows an alert that closes the screen. initConfig sets up Realm, the API
 * service, the token and the login user before initUI and setListener run, and onDestroy cancels
 * pending calls and the timer before closing Realm.
 */
package id.ixdanex.app.module.profile.profile

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChangeUserPhoneBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ChangePhoneSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.Timer
import java.util.TimerTask

class ChangeUserPhoneActivity : BaseActivity(){

    lateinit var binding: ActivityChangeUserPhoneBinding
    /**
     * Kept so onDestroy can cancel the request in flight; each of these fields holds only the
     * latest call of its kind.
     */
    var callbackGetProfileLocal: retrofit2.Call<ResponseGetProfileSchema>? = null
    var callbackUpdatePhone : retrofit2.Call<GeneralSchema>? = null
    var callbackCheckPhone : retrofit2.Call<GeneralSchema>? = null
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    var loginUser: User? = null
    /**
     * True when Util.checkPhoneUserNotValid rejects the stored user; the registered-number row is
     * then hidden and isReady skips the same-number comparison.
     */
    var isNotValidPhone : Boolean = false
    /**
     * Read from the launching intent's "code" extra and sent unchanged in ChangePhoneSchema; it is
     * null if the extra is absent.
     */
    var code: String? = null
    /**
     * Set true only when checkPhone gets status 200 for the number currently typed; every edit
     * resets it to false, so Save stays blocked until a fresh check passes.
     */
    var store_phone_checking = false
    /**
     * Message isReady shows when the check has not passed: the checking text while a check is
     * pending, otherwise the invalid-number text or the server's error.
     */
    var store_phone_checking_info = ""
    /**
     * Mirrors the text watcher's current Timer so onDestroy can cancel a pending delayed check.
     */
    private var checkTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeUserPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        if (callbackUpdatePhone != null) {
            callbackUpdatePhone?.cancel()
        }
        if (callbackCheckPhone != null) {
            callbackCheckPhone?.cancel()
        }
        if (callbackGetProfileLocal != null) {
            callbackGetProfileLocal?.cancel()
        }
        checkTimer?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        code = intent.getStringExtra("code")
        realm = Realm.getDefaultInstance()
        // Both non-null assertions throw if the API helper or token is missing, so the screen
        // requires an active session.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isNotValidPhone = Util.checkPhoneUserNotValid(loginUser)

        initUI()
    }

    override fun initUI(){
        binding.toolbar.title.text = getString(R.string.text_change_phone_number)
        if(isNotValidPhone){
            binding.labelPhoneRegistered.visibility = View.GONE
            binding.phoneRegistered.visibility = View.GONE
            binding.linePhoneRegistered.visibility = View.GONE
        }else{
            // Shown with a +62 prefix; the !! relies on phone being set whenever isNotValidPhone
            // is false.
            binding.phoneRegistered.setText("+62 "+ Util.changeFormatInputPhone(loginUser?.phone!!))
        }

        resetProgressPhone()
        setListener()
    }

    /**
     * This method and the three show methods below are the four states of the availability
     * indicator; each sets all four views so no earlier state lingers.
     */
    fun resetProgressPhone(){
        binding.layoutProgressPhone.visibility = View.GONE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    fun showProgressPhone(){
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.VISIBLE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.GONE
    }

    fun showProgressSuccessPhone(){
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.GONE
        binding.indicatorSuccessPhone.visibility = View.VISIBLE
    }

    fun showProgressFailedPhone(text: String){
        binding.layoutProgressPhone.visibility = View.VISIBLE
        binding.progressBarPhone.visibility = View.GONE
        binding.indicatorFailedPhone.visibility = View.VISIBLE
        binding.indicatorSuccessPhone.visibility = View.GONE
        showCustomSnackbar(this, binding.root, text, true, 10)
    }

    override fun setListener(){
        binding.toolbar.buttonBack.setOnClickListener{
            onBackPressed()
        }

        binding.inputPhoneNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Its reference is copied to checkTimer, and it is replaced on every qualifying edit
            // because a cancelled java.util.Timer cannot schedule again.
            private var timer = Timer().also { checkTimer = it }
            private val DELAY: Long = 500

            override fun afterTextChanged(s: Editable?) {

                // Any edit invalidates the previous check result before the new text is examined.
                store_phone_checking = false
                store_phone_checking_info = getString(R.string.text_checking_availability_store_phone)
                var phone = s.toString().trim()
                phone = Util.changeFormatInputPhone(phone)

                if(phone.isNotEmpty()){
                    // The watcher is detached while the formatted text is written back; otherwise
                    // setText would re-enter afterTextChanged. The cursor is then moved to the
                    // end.
                    binding.inputPhoneNew.removeTextChangedListener(this)
                    binding.inputPhoneNew.setText(phone)
                    binding.inputPhoneNew.setSelection(phone.length)
                    binding.inputPhoneNew.addTextChangedListener(this)

                    // Validity is judged on the number with a leading 0, the same form later sent
                    // to the server.
                    val phone_full = "0$phone"
                    val phone_checking_valid = Util.checkPhoneValidityGeneral(phone_full)
                    if(phone_checking_valid){
                        // Example: a formatted entry of 9 digits schedules a check, while one of 8
                        // or fewer only resets the indicator and leaves the invalid-number
                        // message.
                        if (phone.length > 8) {
                            // Cancelling and replacing the timer on each keystroke debounces
                            // typing: only an edit followed by 500 ms without another edit reaches
                            // checkPhone.
                            timer.cancel()
                            timer = Timer()
                            checkTimer = timer
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // A TimerTask runs on the Timer's background thread, so the
                                    // view updates and the request are moved to the UI thread.
                                    runOnUiThread {

                                        // Re-reads the live Editable, which may have changed
                                        // during the delay. The request still uses the phone
                                        // captured for this edit, and checkPhone drops the
                                        // response if the field no longer matches it.
                                        if (s.toString().trim().length > 8) {
                                            store_phone_checking = false
                                            checkPhone("0$phone")
                                        } else {
                                            store_phone_checking = false
                                            store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                                            resetProgressPhone()
                                        }
                                    }
                                }

                            }, DELAY)
                        }else{
                            store_phone_checking = false
                            store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                            resetProgressPhone()
                        }
                    }else{
                        store_phone_checking = false
                        store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                        resetProgressPhone()
                    }
                }else{
                    store_phone_checking = false
                    store_phone_checking_info = getString(R.string.text_phone_number_not_valid)
                    resetProgressPhone()
                }
            }
        })
        binding.buttonSave.setOnClickListener {
            // isReady shows its own snackbar for each failed condition, so nothing more is needed
            // here when it returns false.
            if(isReady()){
                updatePhone(binding.inputPhoneNew.text.toString().trim())
            }
        }
    }

    fun isReady(): Boolean{
        // Normalised with a leading 0 so it matches the form used by the watcher's check and by
        // the registered-number comparison.
        val phone_new = "0"+Util.changeFormatInputPhone(binding.inputPhoneNew.text.toString())

        if(phone_new.trim().isEmpty()){
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_phone_number_new), true, 10)
            return false
        }
        if (!Util.checkPhoneValidityGeneral(phone_new.trim())) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_phone_number_not_valid), true, 10)
            return false
        }

        // Rejects the save while the server check for the current text is pending or has failed.
        if(!store_phone_checking){
            showCustomSnackbar(this, binding.root, store_phone_checking_info, true, 10)
            return false
        }

        // The new number is compared against the registered one only when the registered number is
        // valid, and both are in the same normalised form.
        if(!isNotValidPhone){
            if("0"+Util.changeFormatInputPhone(loginUser?.phone!!) == phone_new.trim()){
                showCustomSnackbar(this, binding.root, "Nomor telpon tidak boleh sama dengan yang telah terdaftar", true, 10)
                return false
            }
        }

        return true
    }

    private fun checkPhone(phone: String){
        showProgressPhone()
        callbackCheckPhone = service.checkPhoneNumber(phone)
        callbackCheckPhone!!.enqueue(object : retrofit2.Callback<GeneralSchema> {
            override fun onResponse(call: retrofit2.Call<GeneralSchema>, response: retrofit2.Response<GeneralSchema>) {
                // Discards a response for a number that is no longer in the field, so a slow
                // answer for an earlier entry cannot mark a later one as checked.
                if (phone != "0" + Util.changeFormatInputPhone(binding.inputPhoneNew.text.toString().trim())) {
                    return
                }
                if (response.isSuccessful) {
                    val generalSchema = response.body()!!
                    // Only an HTTP success whose body status is 200 counts as available; any other
                    // status stores the server message for isReady to show.
                    if (generalSchema.statusCode != null && generalSchema.statusCode == 200) {
                        showProgressSuccessPhone()
                        store_phone_checking = true
                    } else {
                        showProgressFailedPhone("" + generalSchema.message)
                        store_phone_checking = false
                        store_phone_checking_info = "" + generalSchema.message
                    }
                } else {
                    showProgressFailedPhone(Util.parseError(response).toString())
                    store_phone_checking = false
                    store_phone_checking_info = Util.parseError(response).toString()
                }
            }

            override fun onFailure(call: retrofit2.Call<GeneralSchema>, t: Throwable) {
                showProgressFailedPhone(Util.checkApiError(this@ChangeUserPhoneActivity, t))
                store_phone_checking = false
                store_phone_checking_info = Util.checkApiError(this@ChangeUserPhoneActivity, t)
            }
        })
    }

    fun updatePhone(phoneNew: String){
        showLoading()

        // Retry repeats the whole update with the same number after calling checkDialogDismissable
        // on the current dialog.
        val onRetryListener = View.OnClickListener {
            checkDialogDismissable(dialog)

            //try again
            updatePhone(phoneNew)
        }

        val onDismissListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val schema = ChangePhoneSchema()
        schema.code = this!!.code
        // The field text is sent with a leading 0 added, matching the form validated by isReady.
        schema.phone = "0"+phoneNew

        callbackUpdatePhone = service.updatePhone("bearer " +  token.data, schema)
        callbackUpdatePhone!!.enqueue(object : retrofit2.Callback<GeneralSchema> {
            override fun onResponse(call: retrofit2.Call<GeneralSchema>, response: retrofit2.Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val generalSchema = response.body()!!
                    // A 200 status chains into getProfile so the locally stored user reflects the
                    // new number before the screen closes; the dialog is left to getProfile's
                    // callbacks.
                    if (generalSchema.statusCode != null && generalSchema.statusCode == 200) {
                        //get profile local
                        getProfile()
                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@ChangeUserPhoneActivity, binding.root, "" + generalSchema.message, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@ChangeUserPhoneActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: retrofit2.Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onRetryListener, onDismissListener)
            }
        })
    }

    fun getProfile() {
        val onRetryListener = View.OnClickListener {
            checkDialogDismissable(dialog)

            //try again
            getProfile()
        }

        val onDismissListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetProfileLocal = service.getProfile("bearer " + token.data)
        callbackGetProfileLocal!!.enqueue(object : retrofit2.Callback<ResponseGetProfileSchema> {
            override fun onResponse(call: retrofit2.Call<ResponseGetProfileSchema>, response: retrofit2.Response<ResponseGetProfileSchema>) {
                // Called before any branch, so every response path handles the dialog the same way
                // before a snackbar or alert appears.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseProfile = response.body()!!
                    // When the status is not 200, or the response fails, the dialog is closed and
                    // the error message is shown.
                    if (responseProfile.statusCode != null && responseProfile.statusCode == 200) {
                        val data = responseProfile.data

                        //update local dgn data yg baru
                        realm.beginTransaction()
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@ChangeUserPhoneActivity).loginUser = data

                        // The success alert appears 500 ms later; its button calls finish(), which
                        // closes this screen after a successful change.
                        val handler = Handler()
                        handler.postDelayed({
                            showAlert(getString(R.string.text_success), responseProfile.message.toString(), View.OnClickListener {
                                finish()
                            })

                        }, 500)
                    } else {
                        showCustomSnackbar(this@ChangeUserPhoneActivity, binding.root, "" + responseProfile.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ChangeUserPhoneActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }
            override fun onFailure(call: retrofit2.Call<ResponseGetProfileSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A call cancelled in onDestroy also arrives here, and returning early avoids
                // offering a retry on a screen that is being destroyed.
                if (call.isCanceled) return
                handleLoadFailure(t, onRetryListener, onDismissListener)
            }
        })
    }
}
