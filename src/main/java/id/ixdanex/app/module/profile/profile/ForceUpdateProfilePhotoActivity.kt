/*
 * Runs a mandatory profile-completion screen that back navigation cannot close until the profile
 * has been saved. loadData fills the form from the logged-in User. The username field is checked
 * against the server after a one-second pause in typing, and isReady validates name, username,
 * birth date, minimum age and gender before updateProfile is sent. Profile and cover photos go
 * through permissions, the image picker and uCrop, then upload at once, apart from the profile
 * save. A successful save calls getProfile, which stores the fresh user in Realm and on the
 * application object, then finishes with isFinish set; the username_checking, username and
 * current_username flags tie the watcher, checkUser, isReady and updateProfile together.
 */
package id.ixdanex.app.module.profile.profile

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.yalantis.ucrop.UCrop

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityForceUpdateProfilePhotoBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestUpdatePhotoProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.UpdateProfileSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForceUpdateProfilePhotoActivity : BaseActivity() {

    /**
     * binding is set in onCreate and the other lateinit fields in initConfig, so nothing may touch
     * them before onCreate has run.
     */
    lateinit var binding: ActivityForceUpdateProfilePhotoBinding
    lateinit var service : APIHelper
    lateinit var realm: Realm
    lateinit var token : Token
    lateinit var loginUser : User
    lateinit var imageProcessingHelper: ImageProcessingHelper

    /**
     * Request codes for picker results; onActivityResult dispatches on them by equality, so they
     * must differ from Constants.UCROP_PHOTO_PROFILE and UCROP_PHOTO_COVER.
     */
    var PHOTO_PROFILE = 100
    var PHOTO_COVER = 101
    /**
     * Set by the edit buttons just before getPermissions; goToImagePicker reads it later to choose
     * the directory and the request code.
     */
    var isCover = false

    /**
     * Message isReady shows while username_checking is false; the watcher and checkUser overwrite
     * it with the current reason, such as the server's message for a taken name.
     */
    var username_checking_info : String?=null
    /**
     * True only after the typed name passed checkUser or equals current_username; every edit
     * resets it to false, so saving is blocked until the debounced check completes.
     */
    var username_checking = false
    /**
     * 1 and 2 map to the two radio buttons in showDialogPickGender; null means not chosen and
     * fails isReady. loadData overwrites this initial 1 with the stored value.
     */
    var gender : Int? = 1
    /**
     * Last name confirmed available by checkUser; resetProgress clears it, and updateProfile sends
     * a username only while it is non-null.
     */
    var username : String? = null
    /**
     * Stored username or phone number set by loadData; a field equal to it counts as valid without
     * a server call. It stays null when the stored value contains @.
     */
    var current_username : String? = null

    /**
     * Held so onDestroy can cancel requests that are still in flight.
     */
    var callbackUpdatePhotoProfile: Call<GeneralSchema>? = null
    var callbackUpdatePhotoCover: Call<GeneralSchema>? = null
    var callbackUpdateProfile: Call<GeneralSchema>? = null
    var callbackCheckUsername: Call<GeneralSchema>? = null
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    /**
     * Latest debounce timer from the username watcher, mirrored here so onDestroy can cancel a
     * pending check.
     */
    var usernameTimer: Timer? = null

    var isPhotoUpdated = false
    /**
     * Set only by getProfile after the refreshed user is stored; onBackPressed closes the screen
     * only when it is true.
     */
    var isSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForceUpdateProfilePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        // initUI runs loadData before the watchers are attached here, so text that loadData puts
        // into the username and bio fields does not trigger them.
        setListener()
    }

    /**
     * Cancels the stored calls and the pending username timer, then closes the Realm opened in
     * initConfig, all before super.onDestroy.
     */
    override fun onDestroy() {
        callbackUpdatePhotoProfile?.cancel()
        callbackUpdatePhotoCover?.cancel()
        callbackUpdateProfile?.cancel()
        callbackCheckUsername?.cancel()
        callbackGetProfileLocal?.cancel()
        usernameTimer?.cancel()
        realm.close()
        super.onDestroy()

    }

    /**
     * super is never called, so back alone never closes the screen. It closes only when the form
     * still validates and isSaved is true, returning RESULT_OK with isFinish; a valid unsaved form
     * shows a snackbar, an invalid one shows the message from isReady.
     */
    override fun onBackPressed() {
        if (isReady()){
            if(isSaved){
                val returnIntent = Intent()
                returnIntent.putExtra("isFinish", true)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                showCustomSnackbar(this,binding.root,"Mohon simpan perubahan profil", true, 10)
            }
        }
    }
    
    /**
     * Token and login user are read with !!, so the screen needs an active login; a null throws
     * before any UI is built.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        imageProcessingHelper = ImageProcessingHelper(this)
    }

    override fun initUI() {
        binding.toolbarDefault.title.setText("Edit Profil")
        loadData()
    }

    override fun setListener() {
        binding.toolbarDefault.buttonClose.setOnClickListener {
            onBackPressed()
        }

        // Hides the keyboard, then sends updateProfile only when isReady passes; a failed check
        // leaves its snackbar showing.
        binding.toolbarDefault.buttonSave.setOnClickListener {
            Util.hideKeyboard(this)
            if (isReady()) {
                updateProfile()
            }
        }

        binding.inputGender.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogPickGender()
            }
        })

        binding.inputBio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the current length over 160, for example 42 characters gives 42/160; this
            // watcher only displays the count.
            override fun afterTextChanged(s: Editable?) {
                if (Util.isTextEmpty(s.toString())) {
                    binding.counterBio.setText("0/160")
                } else {
                    binding.counterBio.setText("${s.toString().length}/160")
                }
            }
        })

        // Both photo buttons share one flow and differ only in isCover, which must be set before
        // getPermissions because the picker launch reads it later.
        binding.buttonEditPhotoCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                isCover = true
                getPermissions()
            }
        })

        binding.buttonEditPhotoProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                isCover = false
                getPermissions()
            }
        })

        // Username field limited to letters and digits, with a debounced availability check; the
        // watcher instance owns its timer and the text from before each change.
        binding.inputUsername.addTextChangedListener(object: TextWatcher {
            // A cancelled java.util.Timer cannot schedule again, so a new Timer replaces it on
            // every edit that starts a check.
            var timer: Timer = Timer().also { usernameTimer = it }
            val DELAY: Long = 1000
            var regexUsername = "^[a-zA-Z0-9]+$"
            var beforeChar = ""
            // Whole text before the edit, used to roll back a change that adds a character outside
            // [a-zA-Z0-9].
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeChar = s.toString()
            }
            // Rejects the edit by restoring the previous text and moving the cursor to the end;
            // setText fires this watcher again with text that matches, so it does not loop. Typing
            // a space after abc restores abc.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().isEmpty()) return
                if(!s.toString().matches(regexUsername.toRegex())){
                    binding.inputUsername.setText( beforeChar )
                    binding.inputUsername.setSelection(binding.inputUsername.text.length)
                }
            }
            // Every edit first invalidates the previous result, and an empty field hides the
            // status indicator. Under six characters only the minimum-length message is stored;
            // six or more (length > 5) starts the one-second debounce.
            override fun afterTextChanged(s: Editable?) {
                username_checking = false
                username_checking_info = getString(R.string.text_checking_availability_username)

                if (s.toString().isEmpty()){
                    username_checking = false
                    getString(R.string.text_input_username)
                    resetProgress()
                } else{
                    if(!s.toString().matches(regexUsername.toRegex()))return
                    username_checking = false
                    username_checking_info = getString(R.string.text_checking_availability_username)

                    if (s.toString().trim().isEmpty()) {
                        username_checking = false
                        getString(R.string.text_input_username)
                        resetProgress()
                    } else {
                        if (s.toString().trim().length > 5) {
                            // debounce: check availability only after typing pauses
                            timer.cancel()
                            // Storing the new timer in usernameTimer lets onDestroy cancel the
                            // check that is now pending.
                            timer = Timer()
                            usernameTimer = timer
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the timer's own thread, so the view
                                    // updates and the request are posted to the UI thread, where
                                    // the length is tested again.
                                    runOnUiThread {
                                        if (s.toString().trim().length > 5) {
                                            // A name equal to the stored one is marked available
                                            // without a server call; any other name goes to
                                            // checkUser, which sets username_checking from the
                                            // response.
                                            if(current_username != s.toString().trim()){
                                                username_checking = false
                                                checkUser(s.toString().trim())
                                            } else {
                                                username_checking = true
                                                showProgressSuccess()
                                            }
                                        } else {
                                            username_checking = false
                                            username_checking_info = getString(R.string.text_minimum_character_username)
                                            resetProgress()
                                        }
                                    }
                                }
                            }, DELAY)
                        } else {
                            username_checking = false
                            username_checking_info = getString(R.string.text_minimum_character_username)
                        }
                    }
                }
            }
        })

    }

    /**
     * Camera is always requested; from Android 13 (TIRAMISU) READ_MEDIA_IMAGES replaces the two
     * external-storage permissions. goToImagePicker is passed to Util.getPermissionManifest as the
     * callback, together with the rationale text.
     */
    fun getPermissions(){
        var permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(this,permissions,{ goToImagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Single-image picker; cover and profile use separate directories and request codes so
     * onActivityResult can tell the results apart.
     */
    fun goToImagePicker(){
        if(isCover){
            val intent = Intent(this, NewImagePickerActivity::class.java)
            intent.putExtra("isMultiple", false)
            intent.putExtra("directory", Constants.LOCATION_PHOTO_COVER)
            startActivityForResult(intent, PHOTO_COVER)
        } else {
            val intent = Intent(this, NewImagePickerActivity::class.java)
            intent.putExtra("isMultiple", false)
            intent.putExtra("directory", Constants.LOCATION_PHOTO_PROFILE)
            startActivityForResult(intent, PHOTO_PROFILE)
        }
    }

    /**
     * Builds a two-choice dialog whose choice reaches gender and the input only on OK; Cancel
     * drops it, since the radio state lives only in this dialog.
     */
    fun showDialogPickGender() {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_pick_gender, null)
        builder.setView(view)
        val layoutRadioMen = view.findViewById<LinearLayout>(R.id.layoutRadioMen)
        val radioMen = view.findViewById<RadioButton>(R.id.radioMen)
        val layoutRadioWomen = view.findViewById<LinearLayout>(R.id.layoutRadioWomen)
        val radioWomen = view.findViewById<RadioButton>(R.id.radioWomen)
        val buttonOk = view.findViewById<TextView>(R.id.buttonOk)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)

        val dialog = builder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Preselects and highlights the current gender; null leaves both unchecked, and any value
        // other than 1 shows as the second choice.
        if (gender != null) {
            if (gender == 1) {
                radioMen.isChecked = true
                radioWomen.isChecked = false

                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            } else {
                radioMen.isChecked = false
                radioWomen.isChecked = true

                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        }

        // Each listener unchecks the other button and swaps the highlighted background, so at most
        // one choice stays selected.
        radioMen.setOnCheckedChangeListener { _, b ->
            if (b) {
                radioWomen.isChecked = false

                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        }

        radioWomen.setOnCheckedChangeListener { _, b ->
            if (b) {
                radioMen.isChecked = false

                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        }

        // The men radio maps to 1 and the women radio to 2; with neither checked the dialog stays
        // open and a toast asks for a choice.
        buttonOk.setOnClickListener {
            if (radioMen.isChecked||radioWomen.isChecked) {
                if (radioMen.isChecked) {
                    gender = 1
                    binding.inputGender.setText("Laki-laki")
                } else {
                    gender = 2
                    binding.inputGender.setText("Perempuan")
                }
                dialog.dismiss()
            } else {
                Toast.makeText(this@ForceUpdateProfilePhotoActivity,"Pilih jenis kelamin", Toast.LENGTH_SHORT).show()
            }
        }

        // Not cancelable, so only the two buttons close it; the window background is made
        // transparent after show.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns true when the person is at least 18 today, despite the name. A year difference over
     * 18 passes; exactly 18 passes when the birth month is earlier than this month, or is this
     * month and the birth day has been reached; less fails. Born in month 7 with today in month 6,
     * 18 years on, returns false.
     */
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        try {
            val result = false
            val dobCalendar = Calendar.getInstance()
            val todayCalendar = Calendar.getInstance()

            // Calendar months are zero-based, so the 1-12 form month is shifted down here and both
            // months are shifted back to 1-12 below for comparison.
            dobCalendar[year, month - 1] = day
            val now_month = todayCalendar.get(Calendar.MONTH) + 1
            val birthdate_month = dobCalendar.get(Calendar.MONTH) + 1
            // Plain year difference, which can overstate the age by one; the month and day checks
            // below settle the exactly-18 case.
            val age = todayCalendar.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR)
            Log.e("AGE x1"," => "+age)

            if (age <= 18) {

                if (age == 18) {

                    if(now_month>birthdate_month){
                        Log.e("AGE x2"," => ${birthdate_month} : ${now_month}")
                    } else if (birthdate_month == now_month) {
                        Log.e("AGE x3"," => ${birthdate_month} : ${now_month}")
                        val today_date = todayCalendar.get(Calendar.DAY_OF_MONTH)
                        val birthdate_date = dobCalendar.get(Calendar.DAY_OF_MONTH)
                        if (today_date < birthdate_date) {
                            Log.e( "AGE x5"," => ${birthdate_date} : ${today_date}")
                            //disini disini belum berumur 18
                            return result
                        } else {
                            Log.e("AGE x4"," => ${birthdate_date} : ${today_date}")
                        }
                    } else {
                        Log.e("AGE x6"," => ")
                        //disini disini belum berumur 18
                        return result
                    }

                } else {
                    Log.e("AGE x7"," => ")
                    //disini disini belum berumur 18
                    return result
                }
            }

            // Also reached when the age is over 18; an exception while computing returns false,
            // which isReady reports as below the minimum age.
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }

    }

    /**
     * Takes the unmasked ddMMyyyy birth date and returns the days in its month as text: month 02
     * gives 29 in a leap year and 28 otherwise. Non-numeric parts return 0, so any day then fails
     * in isReady.
     */
    fun getMaximumDateOfMonth(date: String): String {
        try {
            val c = Calendar.getInstance()
            // Day 1 is set first so changing month and year cannot roll over, such as from day 31
            // into a 30-day month.
            c.set(Calendar.DAY_OF_MONTH, 1)

            // Characters 2-3 hold the month and 4 onward the year, the same positions isReady
            // parses.
            val month = date.substring(2, 4)
            c.set(Calendar.MONTH, Integer.parseInt(month) - 1)

            val year = date.substring(4)
            c.set(Calendar.YEAR, Integer.parseInt(year))

            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
            return c.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        } catch (e: Exception) {
            return "0"
        }

    }

    /**
     * Fills the form from the cached login user. A stored username containing @ is cleared and not
     * kept as current; a phone number is cleared but kept in current_username; anything else is
     * shown and already counts as valid.
     */
    fun loadData(){
        binding.inputName.setText(loginUser.name)

        binding.layoutInputUsername.visibility = View.VISIBLE
        binding.textUsername.visibility = View.GONE

        // username is read with !!, so a user without one throws here.
        if(loginUser.username!!.contains("@")){
            //HAS EMAIL
            binding.inputUsername.setText("")
            resetProgress()
        } else if (Util.checkPhoneValidityGeneral(loginUser.username)){
            //HAS PHONE
            current_username = loginUser.username
            binding.inputUsername.setText("")
            resetProgress()
        } else {
            //HAS USERNAME
            current_username = loginUser.username
            binding.inputUsername.setText(loginUser.username)
            showProgressSuccess()
            username_checking = true
        }

        // Converted from DEF5 to DEF16 for the masked field; isReady reads the unmasked digits as
        // ddMMyyyy.
        if(loginUser.birth_date!=null){
            val birthdate = Util.convertDate(loginUser.birth_date, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF16)
            binding.inputBirthdate.setText(birthdate)
        }

        // Stored gender 1 shows the first label and any other non-null value the second; null
        // leaves gender unset so isReady asks for a choice.
        if (loginUser.gender != null) {
            gender = loginUser.gender
            if (loginUser.gender == 1) {
                binding.inputGender.setText("Laki-laki")
            } else {
                binding.inputGender.setText("Perempuan")
            }
        } else {
            gender = null
            binding.inputGender.setText("Pilih jenis kelamin")
        }

        // The counter is set by hand because the bio watcher is not attached yet.
        if(!Util.isTextEmpty(loginUser.about)){
            binding.inputBio.setText("${loginUser.about}")
            binding.counterBio.setText("${loginUser.about!!.length}/160")
        } else {
            binding.counterBio.setText("0/160")
        }

        // Default images load first; the user's photos below replace them when present.
        Util.loadCircleImage(this, "default", binding.photo, "signature_photo")
        Util.loadRoundedImage(this, "default", binding.photoCover, 10, 1, "signature_photo_cover")

        var imgPPUrl = ""
        var imgPPCreatedAt = ""
        var imgPCUrl = ""
        var imgPCCreatedAt = ""

        // Photo type 1 feeds the profile image and type 2 the cover; when several share a type,
        // the last one in the list wins.
        if (loginUser.photos != null) {
            for (userPhoto in loginUser.photos!!) {
                if (userPhoto.getUser_photo_type_id().toInt() == 1) {
                    imgPPUrl = "" + userPhoto.getUrl()
                    imgPPCreatedAt = "" + userPhoto.getUpdated_at()
                }
                if (userPhoto.getUser_photo_type_id().toInt() == 2) {
                    imgPCUrl = "" + userPhoto.getUrl()
                    imgPCCreatedAt = "" + userPhoto.getUpdated_at()
                }
            }
        }
        // The profile URL is built even when no type-1 photo exists and imgPPUrl is empty, while
        // the cover falls back to a placeholder drawable.
        val profileImagePath: String = Constants.IMG_URL + imgPPUrl
        Util.loadCircleImage(this, profileImagePath, binding.photo, imgPPCreatedAt)

        if (!Util.isTextEmpty(imgPCUrl)) {
            val coverImagePath: String = Constants.IMG_URL + imgPCUrl
            Util.loadRoundedImage(this, coverImagePath, binding.photoCover, 10, 1, imgPCCreatedAt)
        } else {
            Util.loadRoundedImage(this, R.drawable.placeholder_bg_cover, binding.photoCover, 10, 1, imgPCCreatedAt)
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with one snackbar: name, username
     * present, at least 6 characters, username_checking, birth date of 8 digits, year 1900 to this
     * year, month 1-12, day within the month, age at least 18, gender chosen. onBackPressed uses
     * it too, so leaving needs the same valid state.
     */
    fun isReady(): Boolean {

        if(Util.isTextEmpty(binding.inputName.text.toString())){
            showCustomSnackbar(this,binding.root, getString(R.string.text_input_your_full_name), true, 10)
            return false
        }

        val username = binding.inputUsername.text.toString().trim()
        if(Util.isTextEmpty(username)){
            showCustomSnackbar(this,binding.root,getString(R.string.text_input_username), true, 10)
            return false
        }

        if(username.length<6){
            showCustomSnackbar(this,binding.root,getString(R.string.text_minimum_character_username), true, 10)
            return false
        }

        // A long enough name whose check is still waiting or has failed stops here, for example
        // with the checking-availability text while the timer runs.
        if(!username_checking){
            showCustomSnackbar(this,binding.root,"" + username_checking_info, true, 10)
            return false
        }

        // unMaskedText drops the mask and leaves the digits in ddMMyyyy order; any length other
        // than 8 is rejected below.
        val birthdate = binding.inputBirthdate.unMaskedText.toString()
        Log.e("STRING"," => "+birthdate)
        if(birthdate.isEmpty()){
            showCustomSnackbar(this,binding.root,getString(R.string.text_input_your_birthdate), true, 10)
            return false
        }

        try {

            if(birthdate.length==8){
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val year = birthdate.substring(4)
                val year_number = year.toLong()
                Log.e("STRING", " year => $year_number")

                if(year_number<1900){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                    return false
                }

                if(year_number>currentYear){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                    return false
                }
                val month = birthdate.substring(2,4)
                val month_number = month.toLong()
                Log.e("STRING", " month => $month_number")

                if(month_number<1){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                    return false
                }

                if(month_number>12){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                    return false
                }

                val date = birthdate.substring(0,2)
                val date_number = date.toLong()

                if(date_number<1){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                    return false
                }

                // Day 31 in month 04 fails here because getMaximumDateOfMonth returns 30.
                val maxDateOfMonth = getMaximumDateOfMonth(birthdate).toLong()
                if(date_number>maxDateOfMonth){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                    return false
                }

                // Only reached once the day exists in its month, so getAge gets a real calendar
                // date.
                val getAge = getAge(year_number.toInt(),month_number.toInt(),date_number.toInt())
                if(!getAge){
                    showCustomSnackbar(this,binding.root,getString(R.string.text_minimum_age), true, 10)
                    return false
                }
            } else {
                showCustomSnackbar(this,binding.root,getString(R.string.text_format_not_match), true, 10)
                return false
            }

        } catch (e : NumberFormatException) {}

        // Gender is checked last, so it is reported only after every other field passes.
        if(gender == null){
            showCustomSnackbar(this,binding.root,"Pilih jenis kelamin", true, 10)
            return false
        }

        return true
    }

    /**
     * Also forgets the confirmed username, so updateProfile sends no name until checkUser confirms
     * one again.
     */
    fun resetProgress(){
        binding.layoutProgress.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.indicatorFailed.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.GONE
        username = null
    }

    fun showProgress(){
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.indicatorFailed.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.GONE
    }

    fun showProgressSuccess(){
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.indicatorFailed.visibility = View.GONE
        binding.indicatorSuccess.visibility = View.VISIBLE
    }

    /**
     * Failed mark plus the reason as an error snackbar.
     */
    fun showProgressFailed(text:String){
        binding.layoutProgress.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.indicatorFailed.visibility = View.VISIBLE
        binding.indicatorSuccess.visibility = View.GONE
        showCustomSnackbar(this,binding.root,text, true, 10)
    }

    /**
     * Two stages per photo kind: the picker result starts uCrop, and the crop result is resized
     * and uploaded. Results other than RESULT_OK are ignored at both stages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_PROFILE) {
            if (resultCode == RESULT_OK) {
                // The picker hands its selection over through Realm rather than the intent; only
                // the first entry's realPath is cropped, and an empty table does nothing.
                val bitmapTempBase64 = realm.where(BitmapTempBase64::class.java).findAll()
                if(bitmapTempBase64.size!=0){
                    // The crop file name carries a timestamp down to the minute, as
                    // Crop_yyyy_MM_dd_HH_mm.jpg.
                    val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                    val newFileName = "Crop_$timeStamp.jpg"
                    val uri: String = bitmapTempBase64[0]!!.realPath!!
                    ImagePickerHelper.uCrop(this, uri, Constants.LOCATION_PHOTO_PROFILE, newFileName, Constants.UCROP_PHOTO_PROFILE)
                }
            }
        } else if (requestCode == PHOTO_COVER) {
            if (resultCode == RESULT_OK) {
                val bitmapTempBase64 = realm.where(BitmapTempBase64::class.java).findAll()
                if(bitmapTempBase64.size!=0){
                    val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                    val newFileName = "Crop_$timeStamp.jpg"
                    val uri = bitmapTempBase64[0]!!.realPath!!
                    ImagePickerHelper.uCrop(this, uri, Constants.LOCATION_PHOTO_COVER, newFileName, Constants.UCROP_PHOTO_COVER)
                }
            }
        } else if (requestCode == Constants.UCROP_PHOTO_PROFILE) {
            if (resultCode == RESULT_OK) {
                // data is read with !!; the uCrop output Uri feeds both the resize and the
                // extension lookup in the upload.
                val output = UCrop.getOutput(data!!)
                if (output != null) {
                    val bitmap = ImagePickerHelper.resizeImage(this, output)!!
                    updatePhotoProfile(bitmap, output)
                } else {
                    showCustomSnackbar(this,binding.root,getString(R.string.text_failed_get_image), true, 10)
                }
            }
        } else if (requestCode == Constants.UCROP_PHOTO_COVER) {
            if (resultCode == RESULT_OK) {
                val output = UCrop.getOutput(data!!)
                if (output != null) {
                    val bitmap = ImagePickerHelper.resizeImage(this, output)!!
                    updatePhotoCover(bitmap, output)
                } else {
                    showCustomSnackbar(this,binding.root,getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }
    }

    /**
     * Uploads the cropped image as base64 with its extension straight away, apart from the profile
     * save; Retry re-sends the same bitmap and Uri. Only an HTTP success with statusCode 200 swaps
     * the preview for the local bitmap; every other outcome shows an error.
     */
    fun updatePhotoProfile(bitmap: Bitmap, uri: Uri) {
        showLoading()
        val onRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            updatePhotoProfile(bitmap, uri)
        }
        val onDismiss = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val imgBody = RequestUpdatePhotoProfileSchema()
        // The extension gets a leading dot, so jpg becomes .jpg.
        imgBody.extension = "." + ImagePickerHelper.getExtensionFile(this, uri)
        imgBody.src = ImagePickerHelper.convertBase64(bitmap)
        // Authorization is the token data after a bearer prefix; the call is stored so onDestroy
        // can cancel it.
        val modal = service.updatePhotoProfile("bearer "+token.data, imgBody)
        callbackUpdatePhotoProfile = modal
        modal!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!
                    val status = result.statusCode
                    if (status != 200) {
                        showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + result.message, true, 10)
                    } else {
                        isPhotoUpdated = true
                        Util.loadCircleImage(this@ForceUpdateProfilePhotoActivity, bitmap,binding.photo, "")
                        showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + result.message, false, 10)
                    }
                } else {
                    showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, onRetry, onDismiss)
            }
        })
    }

    /**
     * Same contract as updatePhotoProfile, sent to the cover endpoint and shown in the rounded
     * cover view.
     */
    fun updatePhotoCover(bitmap: Bitmap, uri: Uri) {
        showLoading()
        val onRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            updatePhotoCover(bitmap, uri)
        }
        val onDismiss = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val bdy = RequestUpdatePhotoProfileSchema()
        bdy.extension = "." + ImagePickerHelper.getExtensionFile(this, uri)
        bdy.src = ImagePickerHelper.convertBase64(bitmap)
        val modal = service.updatePhotoCover("bearer " + token.data, bdy)
        callbackUpdatePhotoCover = modal
        modal!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!
                    val status = result.statusCode
                    if (status != 200) {
                        showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + result.message, true, 10)
                    } else {
                        isPhotoUpdated = true
                        Util.loadRoundedImage(this@ForceUpdateProfilePhotoActivity, bitmap, binding.photoCover, 10,1, "")
                        showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + result.message, false, 10)
                    }
                } else {
                    showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, onRetry, onDismiss)
            }
        })
    }

    /**
     * Sends name, bio, gender and birth date, and adds the username only when checkUser confirmed
     * a new one. statusCode 200 does not close the screen here: getProfile refreshes the local
     * user first.
     */
    fun updateProfile(){
        showLoading()
        val onRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            updateProfile()
        }
        val onDismiss = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val bdy = UpdateProfileSchema()
        bdy.name = binding.inputName.text.toString().trim()
        bdy.about = binding.inputBio.text.toString().trim()
        bdy.gender = gender
        // The unmasked field is converted from DEF16 to DEF7 for the request.
        bdy.birth_date = Util.convertDate(binding.inputBirthdate.unMaskedText.toString(), Constants.DATE_OUT_FORMAT_DEF16, Constants.DATE_OUT_FORMAT_DEF7)

        if(username!=null){
            // A stored name abc123 left unchanged has username null because no check ran, so
            // nothing is sent; a newly checked xyz789 is sent. The second comparison skips sending
            // once the field is back to the stored name.
            if(username!=current_username && binding.inputUsername.text.toString()!=current_username){
                bdy.username = username
            }
        }

        val modal = service.updateProfile("bearer "+token.data, bdy)
        callbackUpdateProfile = modal
        modal!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!
                    val status = result.statusCode
                    if (status != 200) {
                        showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + result.message, true, 10)
                    } else {
                        getProfile()
                    }
                } else {
                    showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, onRetry, onDismiss)
            }
        })
    }

    /**
     * Availability check for one candidate name, sent without the token; the name becomes username
     * only on statusCode 200.
     */
    private fun checkUser(user_name:String){

        showProgress()

        val modal = service.checkUsername(user_name)
        callbackCheckUsername = modal
        modal!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // Drops replies for a name the user has since changed, so an old reply cannot mark
                // the new text as checked.
                if (user_name != binding.inputUsername.text.toString().trim()) return
                if (response.isSuccessful) {
                    Log.e("STATUS", " => 1")
                    val result = response.body()!!
                    val status = result.statusCode
                    if (status != 200) {
                        showProgressFailed(""+result.message)
                        username_checking = false
                        username_checking_info = ""+result.message
                        Log.e("STATUS", " => 3")
                    } else {
                        showProgressSuccess()
                        username_checking = true
                        username = user_name
                        Log.e("STATUS", " => 2")
                    }
                } else {
                    showProgressFailed("" + Util.parseError(response))
                    username_checking = false
                    username_checking_info =""+ Util.parseError(response)
                    Log.e("STATUS", " => 4")
                }
            }

            // A network failure marks the name unchecked and stores the text from
            // Util.checkApiError as the reason.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                showProgressFailed(Util.checkApiError(this@ForceUpdateProfilePhotoActivity,t))
                username_checking = false
                username_checking_info =""+ Util.checkApiError(this@ForceUpdateProfilePhotoActivity,t)
            }
        })
    }

    /**
     * Fetches the server copy of the user after a save. On statusCode 200 it writes the user to
     * Realm in one transaction, replaces the application's loginUser, sets isSaved and finishes
     * half a second later, keeping the loading dialog up until then; other outcomes dismiss the
     * dialog and show an error.
     */
    fun getProfile() {
        showLoading()
        val onRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            getProfile()
        }
        val onDismiss = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val modal = service.getProfile("bearer "+token.data)
        callbackGetProfileLocal = modal
        modal!!.enqueue(object : Callback<ResponseGetProfileSchema?> {
            override fun onResponse(call: Call<ResponseGetProfileSchema?>, response: Response<ResponseGetProfileSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val status = result.statusCode
                    if (status != 200) {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + result.message, true, 10)
                    } else {
                        // This local shadows the loginUser field, which is left unchanged; only
                        // Realm and the application instance get the new user.
                        val loginUser = result.data
                        realm.beginTransaction()
                        realm.insertOrUpdate(loginUser)
                        realm.commitTransaction()

                        Log.e("Username"," => "+loginUser?.username+" "+loginUser?.updated_at)

                        IxdanexApplication.getInstance(this@ForceUpdateProfilePhotoActivity).loginUser = loginUser

                        isSaved = true

                        // After 500 ms the dialog is dismissed and the screen returns RESULT_OK
                        // with isFinish, the same result onBackPressed gives once saved.
                        Handler().postDelayed({
                            checkDialogDismissable(getDialog())
                            val returnIntent = Intent()
                            returnIntent.putExtra("isFinish", true)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        }, 500)
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@ForceUpdateProfilePhotoActivity,binding.root,"" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, onRetry, onDismiss)
            }
        })
    }

}
