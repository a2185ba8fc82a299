/*
 * Collects a username, a password typed twice and a regency for sign-up, then runs the register,
 * login and profile requests that finish it. The host NewRegisterActivity is the shared store:
 * this fragment writes username, password, regency_id and province_id into it, and reads the
 * fields gathered earlier (name, birth date, gender, phone or email) when it builds
 * RequestRegisterUserSchema. Username and regency edits are debounced by one-second timers before
 * checkUser or searchRegency runs on the UI thread. A Next click runs isReady, then isChecked,
 * then register; on success register calls login, which saves the token in Realm and then either
 * opens PickRoleActivity or calls getProfile and opens the home screen.
 */
package id.ixdanex.app.module.register.new_register

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.moengage.core.analytics.MoEAnalyticsHelper

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentRegisterInfoUserBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.LoginSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.RequestRegisterUserSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BiggerDotPasswordTransformationMethod
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.Timer
import java.util.TimerTask

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreateView calls the three InitializerUi methods in the order initConfig, initUI, setListener.
 */
class RegisterInfoUserFragment : Fragment(), InitializerUi {
    //view binding
    private var _binding : FragmentRegisterInfoUserBinding? = null
    /**
     * _binding is non-null only between onCreateView and onDestroyView, and outside that window
     * binding throws through !!. That is why the regency timer callback checks _binding and why
     * the progress helpers wrap their view access in try.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onCreateView by casting getActivity(). The `as` cast throws if this fragment is
     * hosted by any other activity type.
     */
    lateinit var activity : NewRegisterActivity
    /**
     * Kept current by the KeyboardVisibilityEvent listener registered in setListener. checkUser
     * reads it and closes the keyboard after a failed check only when it is open.
     */
    var isKeyboardOpen = false
    /**
     * The message isReady shows while the username is unconfirmed. Every edit sets it to the
     * "checking availability" text, and a failed check replaces it with the server or network
     * message.
     */
    var username_checking_info : String? = null
    var param_regency_id: String? = null
    var param_province_id: String? = null
    /**
     * Set together when a regency suggestion is picked and cleared together when the regency text
     * empties or the clear button is used. The request reads the activity's copies of these ids,
     * not these fields.
     */
    var province_id : String? = null
    var regency_id : String? = null
    var regency_name : String? = null
    var regency: java.util.ArrayList<Regency>? = null
    var province: java.util.ArrayList<Province>? = null
    /**
     * Opened in initConfig and closed in onDestroyView. login and getProfile write to it inside
     * transactions on the UI thread.
     */
    lateinit var realm: Realm
    lateinit var service : APIHelper
    /**
     * Each Call field holds the most recent request of its kind, so that a new username check can
     * cancel the previous one and onDestroyView can cancel whatever is still pending.
     */
    var callbackCheckUsername : Call<GeneralSchema>? = null
    var callbackSearchRegency : Call<RegencySchema>? = null
    var callbackLogin: Call<Token>? = null
    var callbackRegister: Call<GeneralSchema>? = null
    var callbackGetProvince : Call<ProvinceSchema>? = null
    var callbackGetRegency : Call<RegencySchema>? = null
    var callbackGetProfile: Call<ResponseGetProfileSchema>? = null
    /**
     * Mirrors the regency watcher's current timer, which is replaced on every edit, so that
     * onDestroyView can cancel a search that has not fired yet.
     */
    private var timerRegency: Timer? = null
    var isPassShowed = false
    var isPassAgainShowed = false
    /**
     * True only after the server answered 200 for the username currently typed. Every username
     * edit resets it to false, and isReady refuses to continue while it is false.
     */
    var username_checking = false

    companion object {
        /**
         * Takes no arguments and sets no bundle, so every value the fragment needs comes from the
         * host activity at runtime.
         */
        fun newInstance(): RegisterInfoUserFragment {
            val fragment = RegisterInfoUserFragment()

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentRegisterInfoUserBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // This must be assigned before initConfig and initUI, because both use activity:
        // getAPIHelper needs it and resetProgress writes activity.username.
        activity = getActivity() as NewRegisterActivity

        // initConfig creates service and realm before any listener can fire a request. initUI then
        // sets the starting look, and setListener wires the views it has just prepared.
        initConfig()
        initUI()
        setListener()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelling makes Retrofit deliver onFailure with call.isCanceled true, and several of
        // the handlers below check that flag to skip touching views once the binding is about to
        // be nulled.
        if (callbackCheckUsername != null) {
            callbackCheckUsername!!.cancel()
        }

        if (callbackRegister != null) {
            callbackRegister!!.cancel()
        }

        if (callbackLogin != null) {
            callbackLogin!!.cancel()
        }

        if (callbackSearchRegency != null) {
            callbackSearchRegency!!.cancel()
        }

        if (callbackGetProvince != null) {
            callbackGetProvince!!.cancel()
        }

        if (callbackGetRegency != null) {
            callbackGetRegency!!.cancel()
        }

        if (callbackGetProfile != null) {
            callbackGetProfile!!.cancel()
        }
        // Stops a pending regency search whose task has not started yet.
        timerRegency?.cancel()
        // Pairs with Realm.getDefaultInstance in initConfig; each open instance has to be closed
        // once.
        realm.close()

        super.onDestroyView()
        // The binding is cleared last, after super, so the cancellations above still run while
        // views exist.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name through Util for analytics on each resume. Any exception is
        // swallowed so that reporting cannot break the screen.
        try {
            Util.setFirebaseNameClasses(activity, "Register Info User Fragment", "RegisterInfoUserFragment")
        } catch (e: Exception){

        }
    }

    override fun initConfig() {
        // The !! throws at view creation if Util.getAPIHelper returns null for this activity.
        service = Util.getAPIHelper(activity)!!
        realm = Realm.getDefaultInstance()
    }

    override fun initUI() {
        // Starts with all username indicators hidden and activity.username cleared, so a recreated
        // view never reuses an earlier confirmation.
        resetProgress()
        binding.inputPassword.transformationMethod = BiggerDotPasswordTransformationMethod
        binding.inputPasswordAgain.transformationMethod = BiggerDotPasswordTransformationMethod

        // Builds HTML that colours the terms phrase with colorPrimary, and Util.loadHtmlView
        // renders it into textAgree, which opens the terms screen when clicked.
        val agreeText = "Dengan ini saya sudah membaca dan menyetujui <span style='color : "+resources.getColor(R.color.colorPrimary)+"'><b>Syarat & Ketentuan </b></span> yang berlaku"
        binding.textAgree.text = Util.loadHtmlView(agreeText, binding.textAgree)

        //setup switch checkbox agree
        binding.checkBoxAgree.isChecked = false
        // The button starts in the grey style to match the unchecked box. It stays clickable,
        // because the click handler itself checks the box.
        binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
        binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))

    }

    override fun setListener() {
        // Touching the background hides the keyboard, and returning true consumes the touch.
        binding.root.setOnTouchListener { _, _ ->
            Util.hideKeyboard(activity)

            return@setOnTouchListener true
        }

        binding.clickableLayout.setOnTouchListener { _, _ ->
            Util.hideKeyboard(activity)

            return@setOnTouchListener true
        }

        // This listener only restyles buttonNext: primary colours when checked, grey when
        // unchecked.
        binding.checkBoxAgree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                binding.buttonNext.setTextColor(resources.getColor(R.color.white))
            }else{
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
                binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
            }
        }

        binding.textAgree.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Opens the terms screen on top of the activity without finishing the registration
                // flow.
                val intent = Intent(activity, NewRegisterTnCActivity::class.java)
                startActivity(intent)
            }

        })

        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Leaves registration for the login screen and finishes the host activity, so Back
                // does not return here.
                val intent = Intent(activity, LoginActivity::class.java)
                startActivity(intent)
                activity.finish()
            }

        })

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(activity)

                // The && short-circuits: with the box unchecked, isReady never runs, so the click
                // shows no message at all. The password is copied from the untrimmed text, which
                // is the same text isReady compared for equality.
                if (binding.checkBoxAgree.isChecked && isReady()) {
                    //set value
                    activity.password = binding.inputPassword.getText().toString()

                    // Combines the fields gathered on earlier steps (on the activity) with the
                    // username that checkUser confirmed and the password that was just stored.
                    val param = RequestRegisterUserSchema()
                    param.username = activity.username
                    param.password = activity.password
                    param.name = activity.full_name
                    // Exactly one contact field is sent: phone when the OTP went to a phone, email
                    // otherwise, with the other one set to null.
                    if (activity.isOtpPhone) {
                        param.email = null
                        param.phone = activity.phone
                    } else {
                        param.email = activity.email
                        param.phone = null
                    }
                    param.birth_date = activity.birth_date
                    // isMen maps to gender 1; any other choice maps to 2.
                    if (activity.isMen) {
                        param.gender = 1
                    } else {
                        param.gender = 2
                    }
                    // These ids are set only by picking a suggestion in searchRegency. Typed text
                    // alone leaves them null, and isChecked then asks for the location again.
                    param.province_id = activity.province_id
                    param.regency_id = activity.regency_id

                    // The install source is the JVM http.agent property, the OS release, the
                    // device model and build id, with suffixes appended after them.
                    var install_source = System.getProperty("http.agent") + "_140_Android_version_" + Build.VERSION.RELEASE +
                            "; " + Build.MODEL + " Build/" + Build.ID + "_SZ"
                    // An exception here, including a null from generateUniqueDeviceId hitting !!,
                    // only drops the device and advertising suffixes. The request is still sent.
                    try {
                        val deviceId: String = Util.generateUniqueDeviceId(activity)!!
                        if (!Util.isTextEmpty(deviceId)) {
                            // Each identifier is passed through Util.encodeString and appended
                            // after an underscore, and only when it is not empty.
                            install_source += "_" + Util.encodeString(deviceId)
                        }

                        if (!Util.isTextEmpty(activity.advertisingId)) {
                            install_source += "_" + Util.encodeString(activity.advertisingId + "")
                        }
                    } catch (e: java.lang.Exception) {
                        //do nothing
                    }
                    param.install_source = install_source

                    // A second gate on values carried over from earlier steps, run after the
                    // on-screen fields have passed isReady.
                    if (isChecked(param)) {
                        register(param)
                    }
                }
            }

        })

        val filter = InputFilter { source, _, _, _, _, _ ->
            if (source != null && "~!@#$%^&*()=+`|{};:\"',<>/?\\ ".contains("" + source)) "" else null
        }
        val filter1 = InputFilter.LengthFilter(20)
        binding.inputUsername.addTextChangedListener(object : TextWatcher {
            // One timer per watcher instance, replaced on every edit that qualifies for a check.
            var timer = Timer()
            val DELAY: Long = 1000 // milliseconds
            // Only ASCII letters and digits are allowed, with no spaces, underscores or dots.
            var regexUsername = "^[a-zA-Z0-9]+$"
            // Snapshot of the text before each change, used to undo a rejected keystroke.
            var beforeChar = ""

            override fun beforeTextChanged(currentText: CharSequence?, start: Int, count: Int, after: Int) {
                beforeChar = currentText.toString()
            }

            // Rejects a bad keystroke by restoring the previous text, then moves the cursor to the
            // end. For example, typing "_" after "ab" gives "ab_", which fails the pattern, so
            // "ab" is restored. That setText runs the watcher again with "ab".
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.toString().isNotEmpty() &&
                    !text.toString().matches(regex = regexUsername.toRegex())
                ) {
                    binding.inputUsername.setText(beforeChar)
                    binding.inputUsername.setSelection(binding.inputUsername.getText().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Any in-flight check is for the old text, so it is cancelled and the confirmation
                // is reset before the new text is judged.
                callbackCheckUsername?.cancel()
                username_checking = false
                username_checking_info = getString(R.string.text_checking_availability_username)
                // With empty text the indicators are reset and no request is scheduled.
                if (s.toString().isEmpty()) {
                    username_checking = false
                    getString(R.string.text_input_username)
                    binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                    resetProgress()
                    return
                }
                // Text that fails the pattern is never sent for checking.
                if (!s.toString().matches(regex = regexUsername.toRegex())) {
                    return
                }
                username_checking = false
                username_checking_info = getString(R.string.text_checking_availability_username)
                // The length rule matches isReady: "abcde" (5 characters) gets the minimum-length
                // message and a red border, while "abcdef" (6 characters) schedules a check.
                val username = s.toString().trim()
                if (username.isNotEmpty()) {
                    if (username.length > 5) {
                        // A cancelled java.util.Timer cannot schedule again, so every edit cancels
                        // the old timer and creates a fresh one. Only the last edit within one
                        // second reaches the server.
                        timer.cancel()
                        // start a new delayed check so only the last input is checked
                        timer = Timer()
                        // The task runs on the timer's own thread after 1000 ms, and runOnUiThread
                        // moves checkUser onto the UI thread because it touches views.
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                activity.runOnUiThread {
                                    // s is the live Editable, so this reads the text as it is when
                                    // the timer fires, not as it was when the task was scheduled.
                                    checkUser(s.toString().trim())
                                }
                            }
                        }, DELAY);
                    } else {
                        // A name that is too short clears any earlier confirmation (resetProgress
                        // also nulls activity.username) and marks the field red.
                        resetProgress()
                        username_checking = false
                        username_checking_info = getString(R.string.text_minimum_character_username)
                        binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                    }
                } else {
                    username_checking = false
                    getString(R.string.text_input_username)
                    binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                    resetProgress()
                }
            }

        })

        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            // The border shows primary once the trimmed password is non-empty and grey when it is
            // blank; no length is checked here.
            override fun afterTextChanged(s: Editable) {
                val password = s.toString().trim()
                if (password.isNotEmpty()) {
                    binding.layoutPassword.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                } else {
                    binding.layoutPassword.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })

        // Toggles plain and masked display. Showing removes the transformation method and sets one
        // input type; hiding sets the other input type and restores the bigger-dot transformation.
        binding.buttonShowPassword.setOnClickListener {
            if (!isPassShowed) {
                binding.inputPassword.transformationMethod = null
                binding.inputPassword.inputType = 0x00000001
                // The typeface is reset after each input-type change so both states use
                // sans-serif.
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_on)
                // Puts the cursor back at the end after the display mode changes.
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = true
            } else {
                binding.inputPassword.inputType = 0x00000081
                binding.inputPassword.typeface = Typeface.SANS_SERIF
                binding.buttonShowPassword.setImageResource(R.drawable.ic_eye_off)
                binding.inputPassword.transformationMethod = BiggerDotPasswordTransformationMethod
                binding.inputPassword.setSelection(binding.inputPassword.text.length)
                isPassShowed = false
            }
        }

        // Same border rule as the first password field, applied to the confirmation field.
        binding.inputPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable) {
                val password = s.toString().trim()
                if (password.isNotEmpty()) {
                    binding.layoutPasswordAgain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                } else {
                    binding.layoutPasswordAgain.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })

        // Same show and hide toggle as buttonShowPassword, applied to the confirmation field and
        // tracked by isPassAgainShowed.
        binding.buttonShowPasswordAgain.setOnClickListener {
            if (!isPassAgainShowed) {
                binding.inputPasswordAgain.transformationMethod = null
                binding.inputPasswordAgain.inputType = 0x00000001
                binding.inputPasswordAgain.typeface = Typeface.SANS_SERIF
                binding.buttonShowPasswordAgain.setImageResource(R.drawable.ic_eye_on)
                binding.inputPasswordAgain.setSelection(binding.inputPasswordAgain.text.length)
                isPassAgainShowed = true
            } else {
                binding.inputPasswordAgain.inputType = 0x00000081
                binding.inputPasswordAgain.typeface = Typeface.SANS_SERIF
                binding.buttonShowPasswordAgain.setImageResource(R.drawable.ic_eye_off)
                binding.inputPasswordAgain.transformationMethod = BiggerDotPasswordTransformationMethod
                binding.inputPasswordAgain.setSelection(binding.inputPasswordAgain.text.length)
                isPassAgainShowed = false
            }
        }

        binding.inputRegency.addTextChangedListener(object : TextWatcher {
            // Each timer is also stored in timerRegency so that onDestroyView can cancel the one
            // that is current.
            var timer = Timer().also { timerRegency = it }
            val DELAY: Long = 1000 // milliseconds

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //DO NOTHING
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //DO NOTHING
            }

            override fun afterTextChanged(s: Editable?) {
               // Non-empty text shows the clear button and restarts the one-second debounce; only
               // the last edit within a second triggers searchRegency.
               if (!Util.isTextEmpty(s.toString())){
                   binding.buttonClearLocation.isVisible = true
                   timer.cancel()
                   // start a new delayed search so only the last input is searched
                   timer = Timer().also { timerRegency = it }
                   timer.schedule(object : TimerTask() {
                       override fun run() {
                           activity.runOnUiThread {
                               // A runnable posted before onDestroyView can still run after the
                               // binding has been nulled, so it is skipped in that case.
                               if (_binding != null) {
                                   // Reads the live Editable when the timer fires, so the search
                                   // uses the latest text.
                                   searchRegency(s.toString())
                               }
                           }
                       }
                   }, DELAY);
               } else {
                   // The fragment's and the activity's ids are cleared here. The request built in
                   // buttonNext reads activity.regency_id and activity.province_id, which are set
                   // again only when a suggestion is picked.
                   regency_id = null
                   province_id = null
                   activity.regency_id = null
                   activity.province_id = null
                   // With the text empty there is nothing to clear, so the button is hidden.
                   binding.buttonClearLocation.isVisible = false
                   binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
               }
            }

        })

        binding.buttonClearLocation.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                binding.buttonClearLocation.isVisible = false
                regency_id = null
                province_id = null
                // setText("") runs the regency watcher's empty branch, which also clears
                // activity.regency_id and activity.province_id.
                binding.inputRegency.setText("")
                binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }

        })

        // Registered on the activity; it keeps isKeyboardOpen current for checkUser.
        KeyboardVisibilityEvent.setEventListener(activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    isKeyboardOpen = true
                } else {
                    isKeyboardOpen = false
                }
            }
        })
    }

    /**
     * Checks the on-screen fields in a fixed order: username empty, username under 6 characters,
     * username unconfirmed, password empty or under 6, confirmation empty or under 6, and finally
     * an exact match. The first failure shows a snackbar and returns false.
     */
    fun isReady() : Boolean {
        val username = binding.inputUsername.getText().trim().toString()
        val password = binding.inputPassword.getText().trim().toString()
        val password_again = binding.inputPasswordAgain.getText().trim().toString()
        if (Util.isTextEmpty(username)) {
            val message = getString(R.string.text_input_username)
            activity.showCustomSnackbar(activity, binding.root, message, true, 10)
        } else if (username.length < 6) {
            val message = getString(R.string.text_minimum_character_username)
            activity.showCustomSnackbar(activity, binding.root, message, true, 10)
        } else {
            // While a check is pending or has failed, the snackbar shows username_checking_info:
            // either the "checking" text or the message from the server.
            if (username_checking) {
                if (Util.isTextEmpty(password)) {
                    val message = getString(R.string.text_input_password)
                    activity.showCustomSnackbar(activity, binding.root, message, true, 10)
                } else if (!Util.isTextEmpty(password) && password.length < 6) {
                    val message = getString(R.string.text_minimum_character_username)
                    activity.showCustomSnackbar(activity, binding.root, message, true, 10)
                } else {
                    if (Util.isTextEmpty(password_again)) {
                        val message = getString(R.string.text_repeat_password)
                        activity.showCustomSnackbar(activity, binding.root, message, true, 10)
                    } else if (!Util.isTextEmpty(password_again) && password_again.length < 6) {
                        val message = getString(R.string.text_minimum_character_username)
                        activity.showCustomSnackbar(activity, binding.root, message, true, 10)
                    } else {
                        // Lengths were tested on trimmed text, but this comparison uses the raw
                        // text, so "secret1" and "secret1 " pass the length checks and then fail
                        // here.
                        if (binding.inputPassword.getText().toString() == binding.inputPasswordAgain.getText().toString()) {
                           return true
                        } else {
                            val message = getString(R.string.text_password_not_match)
                            activity.showCustomSnackbar(activity, binding.root, message, true, 10)
                        }
                    }
                }
            }else{
                // The + "" turns the nullable message into a String.
                activity.showCustomSnackbar(activity, binding.root, username_checking_info+"", true, 10)
            }
        }

        return false
    }

    /**
     * Walks full_name, birth_date, gender, username, password and regency_id in that order, and
     * returns true only when none of the tested values is empty. The first empty value picks the
     * snackbar that asks for it again. A null param makes every value null, so full_name fails
     * first.
     */
    fun isChecked(param: RequestRegisterUserSchema?): Boolean {
        val username = param?.username
        val password = param?.password
        val full_name = param?.name
        val phone = param?.phone
        val email = param?.email
        val birth_date = param?.birth_date
        val gender = param?.gender
        val regency_id = param?.regency_id

        if (Util.isTextEmpty(full_name)) {
            activity.showCustomSnackbar(
                activity,
                binding.root,
                getString(R.string.text_failed_get_data) + ". " + getString(R.string.text_input_your_full_name) + " kembali",
                true,
                100
            )
        } else if (Util.isTextEmpty(birth_date)) {
            activity.showCustomSnackbar(
                activity,
                binding.root,
                getString(R.string.text_failed_get_data) + ". " + getString(R.string.text_input_your_birthdate) + " kembali",
                true,
                100
            )
        } else if (Util.isTextEmpty(gender.toString())) {
            activity.showCustomSnackbar(
                activity,
                binding.root,
                getString(R.string.text_failed_get_data) + ". " + getString(R.string.text_choose_gender) + "mu kembali",
                true,
                100
            )
        } else if (Util.isTextEmpty(username)) {
            activity.showCustomSnackbar(
                activity,
                binding.root,
                getString(R.string.text_failed_get_data) + ". " + getString(R.string.text_input_username) + " kamu kembali",
                true,
                10
            )
        } else if (Util.isTextEmpty(password)) {
            activity.showCustomSnackbar(
                activity,
                binding.root,
                getString(R.string.text_failed_get_data) + ". " + getString(R.string.text_input_password) + " kamu kembali",
                true,
                10
            )
        } else if (Util.isTextEmpty(regency_id)) {
            activity.showCustomSnackbar(
                activity,
                binding.root,
                getString(R.string.text_failed_get_data) + ". Mohon masukkan lokasimu kembali",
                true,
                10
            )
        } else {
            return true
        }

        return false
    }

    /**
     * Shows the spinner and enqueues the availability request. A body statusCode of 200 confirms
     * the username; any other status code, an HTTP error or a network failure marks it failed and
     * stores the reason.
     */
    internal fun checkUser(userName: String) {

        showProgress()
        // The previous call was already cancelled in afterTextChanged, so this field only ever
        // tracks the latest check.
        callbackCheckUsername = service.checkUsername(userName)

        callbackCheckUsername!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {

                if (response.isSuccessful) {
                    Log.e("STATUS", " => 1")
                    // The !! throws if a successful response arrives without a body.
                    val obj = response.body()!!
                    // HTTP success is not enough: the body's own statusCode must also be 200.
                    if (obj.statusCode != null && obj.statusCode!!.toInt() == 200) {

                        showProgressSuccess()
                        username_checking = true

                        // The only place activity.username is set. resetProgress nulls it, and the
                        // request built on Next reads it.
                        activity.username = userName

                        Log.e("STATUS", " => 2")

                    } else {

                        // showProgressFailed also shows this message in a snackbar.
                        showProgressFailed(obj.message.toString() + "")

                        username_checking = false
                        username_checking_info = obj.message.toString() + ""

                        Log.e("STATUS", " => 3")
                       // The keyboard is toggled closed only when the visibility listener reports
                       // it open.
                       if (isKeyboardOpen){
                           Util.toggleKeyboardFragment(activity, false)
                       }

                    }
                } else {
                    val message = Util.parseError(response).toString()
                    showProgressFailed(message)

                    username_checking = false
                    username_checking_info = message

                    Log.e("STATUS", " => 4")

                    if (isKeyboardOpen){
                        Util.toggleKeyboardFragment(activity, false)
                    }
                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Calls cancelled by a newer edit or by onDestroyView leave the indicators and the
                // stored message alone.
                if (!call.isCanceled) {
                    showProgressFailed(Util.checkApiError(activity, t))

                    username_checking = false
                    username_checking_info = Util.checkApiError(activity, t)

                    if (isKeyboardOpen){
                        Util.toggleKeyboardFragment(activity, false)
                    }
                }
            }

        })

    }

    /**
     * Hides every username indicator, greys the border and clears activity.username. Any path
     * through this method therefore drops an earlier confirmation.
     */
    fun resetProgress() {
        binding.layoutProgress.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.GONE)
        binding.indicatorFailed.setVisibility(View.GONE)
        binding.indicatorSuccess.setVisibility(View.GONE)
        binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
        activity.username = null
    }

    /**
     * The try swallows failures such as the !! in binding after the view is gone.
     */
    fun showProgress() {
        try {
            binding.layoutProgress.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.indicatorFailed.setVisibility(View.GONE)
            binding.indicatorSuccess.setVisibility(View.GONE)
            binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
        } catch (e: Exception) {
        }

    }

    /**
     * Success state: the check mark is shown and the border switches to primary.
     */
    fun showProgressSuccess() {
        try {
            binding.layoutProgress.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            binding.indicatorFailed.setVisibility(View.GONE)
            binding.indicatorSuccess.setVisibility(View.VISIBLE)
            binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Failed state: the red indicator and border are shown, plus a snackbar with text.
     */
    fun showProgressFailed(text: String) {
        try {
            binding.layoutProgress.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            binding.indicatorFailed.setVisibility(View.VISIBLE)
            binding.indicatorSuccess.setVisibility(View.GONE)
            binding.layoutUsername.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
            activity.showCustomSnackbar(activity, binding.root, text, true, 10)
        } catch (e: Exception) {
        }

    }

    /**
     * Looks up regencies matching search. On a 200 with data, it fills the dropdown with their
     * names in list order and replaces the item-click listener, so the listener always refers to
     * the list returned by the latest search.
     */
    fun searchRegency(search: String) {
        callbackSearchRegency = service.searchRegency(search)
        if (callbackSearchRegency != null) {
            callbackSearchRegency!!.enqueue(object : Callback<RegencySchema> {

                override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {

                    if (response.isSuccessful) {
                        val obj = response.body()!!
                        // A missing statusCode or any value other than 200 shows the server
                        // message, and no suggestions appear.
                        if (obj.statusCode == null || obj.statusCode!!.toInt() != 200) {
                            activity.showCustomSnackbar(activity, binding.root, obj.message + "", true, 10)
                        } else {
                            var regencyList = obj.data
                            // The !! throws if data is null. An empty list leaves any previous
                            // adapter in place.
                            if (regencyList!!.size != 0) {
                                try {
                                    val stringArrayList = ArrayList<String>()
                                    for (item in regencyList!!) {
                                        stringArrayList.add(item.name.toString() + "")
                                    }
                                    // The adapter holds only names. Ids are recovered by using the
                                    // clicked position as an index into regencyList.
                                    val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, stringArrayList)
                                    binding.inputRegency.setAdapter(adapter)
                                    binding.inputRegency.showDropDown()

                                    binding.inputRegency.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                                        val selected = regencyList!![position]
                                        // For example, with data [A (id 3), B (id 7)], clicking
                                        // position 1 sets regency_id to "7" and province_id to B's
                                        // province id, both as strings.
                                        regency_name = selected.name
                                        regency_id = selected.id.toString()
                                        province_id = selected.province_id.toString()
                                        // Copied to the activity because the registration request
                                        // reads the activity's ids.
                                        activity.regency_id = regency_id
                                        activity.province_id = province_id
                                        binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                                        Util.hideKeyboard(activity)
                                    }
                                } catch (ex: NullPointerException) {
                                }

                            }
                        }
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }

                override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                    try {
                        // Wrapped in try because the view may already be gone when the failure
                        // arrives.
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t).toString() + "", true, 10)
                    } catch (e: Exception) {

                    }

                }
            })
        }
    }

    /**
     * Shows the loading state and posts param. A body status of 200 fires the analytics events and
     * chains straight into login with the same credentials; any other outcome shows a warning
     * alert.
     */
    fun register(param: RequestRegisterUserSchema?) {
        activity.showLoading()

        // Retry dismisses the dialog and reposts the same param; cancel only dismisses.
        val retryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            register(param)
        }

        val cancelListener = View.OnClickListener { activity.dialog!!.dismiss() }

        // The !! throws on a null param; the Next handler always passes one it has just built.
        callbackRegister = service.register(param!!)
        callbackRegister!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The dialog is settled first so that the alert or the next loading step can
                // replace it.
                activity.checkDialogDismissable(activity.dialog)

                if (response.isSuccessful) {
                    val obj = response.body()!!
                    if (obj.statusCode == null || obj.statusCode!!.toInt() != 200) {
                        activity.showAlert(getString(R.string.text_warning), response.body()?.message.toString() + "", View.OnClickListener { activity.dialog!!.dismiss() })
                    } else {

                        //send tracker to firebase
                        if(Constants.IS_PRODUCTION) {
                            // This analytics event is sent only when Constants.IS_PRODUCTION is
                            // true; the two events after it are sent in every build.
                            val firebaseData = Bundle()
                            Util.sendDataToFirebase(activity, firebaseData, "register")
                        }

                        Util.sendDataToInsider(activity, "registration_completed_all")
                        Util.sendDataToInsider(activity, "registration_completed")


                        // Logging in right after registering uses the same username and password
                        // the user just submitted.
                        login(param)
                    }
                } else {
                    activity.showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), View.OnClickListener { activity.dialog!!.dismiss() })
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                if (!call.isCanceled) {
                    // Only failures that were not cancelled are passed to the activity, together
                    // with the retry and cancel actions.
                    activity.handleLoadFailure(t, retryListener, cancelListener)
                }
            }

        })

    }

    /**
     * Logs in with the username as the login field. On a body status of 200 it stores the token,
     * then either opens PickRoleActivity or, when isBypassCommodity is true, leaves the dialog
     * open and continues to getProfile.
     */
    fun login(params: RequestRegisterUserSchema) {
        activity.showLoading()

        // Retry repeats only the login; the registration has already succeeded.
        val retryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            login(params)
        }

        val cancelListener = View.OnClickListener { activity.dialog!!.dismiss() }

        val param = LoginSchema()
        param.login = params.username
        param.password = params.password
        callbackLogin = service.login(param)

        callbackLogin!!.enqueue(object : Callback<Token> {
            override fun onResponse(call: Call<Token>, response: Response<Token>) {
                if (response.isSuccessful) {

                    val obj = response.body()!!
                    if (obj.statusCode == null || obj.statusCode!!.toInt() != 200) {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showAlert(getString(R.string.text_warning), response.body()?.message.toString() + "", View.OnClickListener { activity.dialog!!.dismiss() })
                    } else {

                        val dataToken = obj.data

                        val token = Token()
                        token.data = dataToken

                        // Deleting every Token before the insert keeps at most one stored token.
                        realm.beginTransaction()
                        realm.delete(Token::class.java)
                        realm.insertOrUpdate(token)
                        realm.commitTransaction()

                        //set main cookies
                        IxdanexApplication.getInstance(activity)!!.token = token

                        if (!activity.isBypassCommodity) {
                            // The dialog is settled here only on this branch. On the getProfile
                            // branch, getProfile's callbacks do it instead.
                            activity.checkDialogDismissable(activity.dialog)

                            activity.finish()
                            val intent = Intent(activity, PickRoleActivity::class.java)
                            // The name comes from the request params, with "" + turning null into
                            // the text "null", and the deeplink is passed through from the
                            // activity.
                            intent.putExtra("name", "" + params.name)
                            intent.putExtra("deeplink", activity.deeplink)
                            startActivity(intent)
                        } else {
                            // The raw token string from the login body is passed on, and
                            // getProfile adds the bearer prefix.
                            getProfile(dataToken)
                        }

                    }
                } else {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), View.OnClickListener { activity.dialog!!.dismiss() })
                }
            }

            override fun onFailure(call: Call<Token>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)

                if (!call.isCanceled) {
                    activity.handleLoadFailure(t, retryListener, cancelListener)
                }
            }
        })
    }

    /**
     * Fetches the user with the token from login. On a body status of 200 it stores the user and,
     * after 500 ms, opens the home screen as a new task.
     */
    fun getProfile(token : String?) {

        // The header value is "bearer " followed by the token.
        callbackGetProfile = service.getProfile("bearer $token")
        if (callbackGetProfile != null) {
            callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileSchema> {
                override fun onResponse(call: Call<ResponseGetProfileSchema>, response: Response<ResponseGetProfileSchema>) {
                    activity.checkDialogDismissable(activity.dialog)

                    if (response.isSuccessful) {

                        val obj = response.body()!!
                        if (obj.statusCode == null || obj.statusCode != 200) {
                            activity.showCustomSnackbar(activity, binding.root, obj.message.toString(), true, 10)

                        } else {
                            val user = obj.data

                            if (user != null) {
                                // When a user came back, its id is set as the analytics unique id.
                                MoEAnalyticsHelper.setUniqueId(activity, user.id)
                            }

                            // Every stored User is deleted first. If data is null the table is
                            // left empty, and loginUser is then set to null.
                            realm.beginTransaction()
                            realm.delete(User::class.java)
                            if (user != null) {
                                realm.insertOrUpdate(user)
                            }
                            realm.commitTransaction()

                            //set main cookies
                            IxdanexApplication.getInstance(activity)!!.loginUser = user

                            // Handler() binds to the current thread's looper, which is the main
                            // thread because Retrofit delivers these callbacks there.
                            val h = Handler()
                            h.postDelayed({
                                val i = Intent(activity, NewHomeRevampActivity::class.java)
                                // NEW_TASK with CLEAR_TASK removes the registration screens from
                                // the back stack. The two flags are distinct single bits, so +
                                // gives the same value as or.
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(i)
                                activity.finish()
                            }, 500)
                        }
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString() , true, 10)

                    }
                }

                // Failures that were not cancelled show a snackbar; the user stays on this screen,
                // already logged in.
                override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                    activity.checkDialogDismissable(activity.dialog)

                    if (!call.isCanceled) {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t).toString() , true, 10)
                    }

                }
            })
        }

    }
}
