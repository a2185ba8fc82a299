/*
 * Lets a signed-in user edit their name, bio, gender and birth date, and replace the profile and
 * cover photos. All API calls go through APIHelper with a bearer token. onCreate runs initConfig,
 * which takes the profile from the "user" extra or fetches it by username, and then fills the form
 * through loadData. A photo change runs picker, then crop, then upload through onActivityResult,
 * with each step chosen by request code; isCover records which image the flow is for. Save runs
 * isReady and then updateProfile, which returns RESULT_OK and finishes, and onDestroy cancels any
 * Call still stored in the four Call fields.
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
import id.ixdanex.app.databinding.ActivityUpdateProfilePhotoBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestUpdatePhotoProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.UpdateProfileSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.ImagePickerHelper.Companion.convertBase64
import id.ixdanex.app.util.ImagePickerHelper.Companion.getExtensionFile
import id.ixdanex.app.util.ImagePickerHelper.Companion.resizeImage
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.convertDate
import id.ixdanex.app.util.Util.Companion.getPermissionManifest
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadRoundedImage
import id.ixdanex.app.util.Util.Companion.parseError

import io.realm.Realm

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfilePhotoActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateProfilePhotoBinding
    lateinit var realm: Realm
    lateinit var service: APIHelper

    /**
     * Each field holds the latest call of its kind so onDestroy can cancel it; sending the same
     * request again replaces the stored call.
     */
    var callbackUpdateProfile: Call<GeneralSchema>? = null
    var callbackUpdatePhotoProfile: Call<GeneralSchema>? = null
    var callbackUpdatePhotoCover: Call<GeneralSchema>? = null
    var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null

    /**
     * Request codes for the image picker. onActivityResult compares them before the crop codes,
     * and nothing in this class reassigns them.
     */
    var PHOTO_PROFILE = 100
    var PHOTO_COVER = 101
    /**
     * Read once in initConfig. An empty value closes the screen before any listener is set, and
     * every request sends it as "bearer " plus the token.
     */
    var token: String? = null
    var loginUser: User? = null
    /**
     * The men radio sets 1 and the women radio sets 2. loadData shows any non-null value other
     * than 1 the same way as 2, and null means no choice yet, which isReady rejects.
     */
    var gender: Int? = 1
    /**
     * Set only after a successful photo or cover upload. onBackPressed then returns RESULT_OK with
     * isFinish, so the caller learns of the change even if Save is never pressed.
     */
    var isPhotoUpdated = false
    var userProfile: UserProfile? = null

    //image
    var photo = ""
    /**
     * Relative paths taken from the profile's photos list. They are appended to Constants.IMG_URL
     * for display and handed to the preview screen when the image is tapped.
     */
    var photo_cover = ""
    /**
     * The updated_at of the matching photo, passed as the last argument of the image loaders in
     * loadData.
     */
    var signature_photo = ""
    var signature_photo_cover = ""
    /**
     * The edit buttons set this just before getPermissions. goToImagePicker reads it later to
     * choose the directory and request code, because the permission callback takes no arguments.
     */
    var isCover = false

    lateinit var imageProcessingHelper: ImageProcessingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateProfilePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig writes into views through initUI, so it has to run after the binding is
        // inflated and set as content.
        initConfig()
    }

    override fun onDestroy() {
        // Stops any request still pending when the screen is destroyed. realm is closed
        // afterwards, pairing with the getDefaultInstance call in initConfig.
        callbackUpdatePhotoProfile?.cancel()
        callbackUpdatePhotoCover?.cancel()
        callbackUpdateProfile?.cancel()
        callbackGetProfile?.cancel()
        realm.close()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After an upload, Back ends the screen with the same RESULT_OK and isFinish result that a
        // successful Save produces; otherwise it keeps the default behaviour.
        if (isPhotoUpdated) {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        // A null extra makes initUI fetch the profile over the network instead.
        userProfile = intent.getSerializableExtra("user") as UserProfile?

        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        imageProcessingHelper = ImageProcessingHelper(this)

        // Without a token no request can be authorised, so the screen closes; initUI and
        // setListener run only when a token is present.
        if (!Util.isTextEmpty(token)) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Edit Profil"
        // With a profile passed in, the form fills at once; otherwise the logged-in user's
        // username drives a fetch, and with neither the screen closes.
        if (userProfile != null) {
            loadData()
        } else {
            val username: String? = loginUser?.username
            if (username != null) {
                getProfileUser(username)
            } else {
                finish()
            }
        }
    }

    override fun setListener() {
        // Goes through onBackPressed so that closing also reports isPhotoUpdated.
        binding.toolbarDefault.buttonClose.setOnClickListener { onBackPressed() }

        // Save covers only the text fields and gender; photos are uploaded separately as soon as
        // each crop returns.
        binding.toolbarDefault.buttonSave.setOnClickListener {
            if (isReady()) {
                updateProfile()
            }
        }

        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Builds a one-item list holding the current path, or a fixed key when there is
                // none, for the preview screen.
                val imageArray: ArrayList<String> = java.util.ArrayList()
                if (!isTextEmpty(photo)) {
                    imageArray.add(photo)
                } else {
                    imageArray.add("photo_profile")
                }

                val intent =
                    Intent(this@UpdateProfilePhotoActivity, PreviewMultipleImageActivity::class.java)
                // The list is sent as Serializable under "image_array", the key the preview screen
                // reads.
                intent.putExtra("image_array", imageArray as Serializable)
                startActivity(intent)
            }
        })

        binding.photoCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val imageArray: ArrayList<String> = java.util.ArrayList()
                if (!isTextEmpty(photo_cover)) {
                    imageArray.add(photo_cover)
                } else {
                    imageArray.add("photo_cover")
                }

                val intent =
                    Intent(this@UpdateProfilePhotoActivity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", imageArray as Serializable)
                startActivity(intent)
            }
        })

        binding.inputGender.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogPickGender()
            }
        })

        binding.inputBio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the current length against a limit of 160. The watcher only updates the
            // counter and does not cut the text.
            override fun afterTextChanged(s: Editable?) {
                if (isTextEmpty(s.toString())) {
                    binding.counterBio.text = "0/160"
                } else {
                    binding.counterBio.text = "${s.toString().length}/160"
                }
            }
        })

        // isCover must be set before getPermissions, because goToImagePicker reads it once the
        // permission step hands control back.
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
    }

    /**
     * Asks for the camera and for image-reading access.
     */
    fun getPermissions() {
        val androidPermissions = java.util.ArrayList<String>()
        androidPermissions.add(Manifest.permission.CAMERA)
        // From Android 13 (TIRAMISU) READ_MEDIA_IMAGES is requested; older versions get the two
        // external-storage permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            androidPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            androidPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // goToImagePicker is passed as the action to run, along with the text that explains the
        // camera request.
        getPermissionManifest(
            this,
            androidPermissions,
            this::goToImagePicker,
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Both branches open the picker in single-select mode. They differ only in the directory extra
     * and the request code, which decides how onActivityResult routes the result.
     */
    fun goToImagePicker() {
        if (isCover) {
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
     * Shows a custom, non-cancelable dialog with two radios. It writes gender and the input text
     * only when OK is pressed with a selection.
     */
    fun showDialogPickGender() {
        val builder = AlertDialog.Builder(this@UpdateProfilePhotoActivity)

        val inflater = this@UpdateProfilePhotoActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customAlertDialogView = inflater.inflate(R.layout.custom_dialog_pick_gender, null)

        builder.setView(customAlertDialogView)
        val layoutRadioMen = customAlertDialogView.findViewById<LinearLayout>(R.id.layoutRadioMen)
        val radioMen: RadioButton = customAlertDialogView.findViewById(R.id.radioMen)
        val layoutRadioWomen = customAlertDialogView.findViewById<LinearLayout>(R.id.layoutRadioWomen)
        val radioWomen: RadioButton = customAlertDialogView.findViewById(R.id.radioWomen)
        val buttonOk = customAlertDialogView.findViewById<TextView>(R.id.buttonOk)
        val buttonCancel = customAlertDialogView.findViewById<TextView>(R.id.buttonCancel)

        val dialog = builder.create()
        buttonCancel.setOnClickListener { dialog.dismiss() }

        // The starting state is set before the change listeners are attached, so it does not
        // trigger them. When gender is null, neither radio starts checked.
        if (gender != null) {
            if (gender != 1) {
                radioMen.isChecked = false
                radioWomen.isChecked = true
                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            } else {
                radioMen.isChecked = true
                radioWomen.isChecked = false
                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        }

        // Each listener acts only when its radio becomes checked: it unchecks the other radio and
        // swaps the backgrounds, which keeps the two exclusive. Unchecking the other fires that
        // radio's listener with false, which does nothing.
        radioMen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                radioWomen.isChecked = false
                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        }

        radioWomen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                radioMen.isChecked = false
                layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        }

        // gender and the field change only here. With nothing checked a toast asks for a choice
        // and the dialog stays open; Cancel leaves both untouched.
        buttonOk.setOnClickListener {
            if (!radioMen.isChecked && !radioWomen.isChecked) {
                Toast.makeText(this@UpdateProfilePhotoActivity, "Pilih jenis kelamin", Toast.LENGTH_SHORT).show()
            } else {
                if (radioMen.isChecked) {
                    gender = 1
                    binding.inputGender.setText("Laki-laki")
                } else {
                    gender = 2
                    binding.inputGender.setText("Perempuan")
                }
                dialog.dismiss()
            }
        }

        // Not cancelable, so only the OK and Cancel buttons close it.
        dialog.setCancelable(false)
        dialog.show()
        val window = dialog.window
        // Clears the default window background so only the inflated view is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fills every field from userProfile. It is called from initUI when the extra is present and
     * from getProfileUser after a successful fetch; with a null profile it does nothing.
     */
    fun loadData() {
        if (userProfile != null) {
            val user = userProfile
            binding.inputName.setText(user!!.name)
            binding.inputUsername.setText("@" + user.username)
            // A missing gender sets the field to null and shows a prompt instead of a value, so
            // isReady will block Save until the dialog is used.
            if (user.gender != null) {
                gender = user.gender
                if (gender != 1) {
                    binding.inputGender.setText("Perempuan")
                } else {
                    binding.inputGender.setText("Laki-laki")
                }
            } else {
                gender = null
                binding.inputGender.setText("Pilih jenis kelamin")
            }

            // Converts from Constants.DATE_OUT_FORMAT_DEF5 to DEF16, the same format updateProfile
            // converts from when it sends the date back.
            if (user.birth_date != null) {
                var inputBirthDate: String? = ""
                inputBirthDate =
                    Util.convertDate(user.birth_date, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF16)
                binding.inputBirthdate.setText(inputBirthDate)
            }

            // The counter is set here as well, in the same length/160 form the watcher uses.
            if (!isTextEmpty(user.about)) {
                binding.inputBio.setText("" + user.about)
                binding.counterBio.text = "${user.about!!.length}/160"
            } else {
                binding.counterBio.text = "0/160"
            }

            // Placeholders are loaded first so both views show something; the loads after the loop
            // replace them.
            loadCircleImage(this, "default", binding.photo, "signature_photo")
            loadRoundedImage(this, "default", binding.photoCover, 10, 1, "signature_photo_cover")

            // Type 1 is the profile photo and type 2 the cover. If several entries share a type
            // the last one wins, and a missing type leaves photo or photo_cover unchanged.
            for (image in user.photos) {
                if (image.user_photo_type_id.toInt() == 1) { //image profile
                    photo = "" + image.url
                    signature_photo = "" + image.updated_at.toString()
                }
                if (image.user_photo_type_id.toInt() == 2) {//image cover
                    photo_cover = "" + image.url
                    signature_photo_cover = "" + image.updated_at.toString()
                }
            }

            loadCircleImage(this, "${Constants.IMG_URL}${photo}", binding.photo, "" + signature_photo)
            // Only the cover checks for an empty path, falling back to
            // R.drawable.placeholder_bg_cover.
            if (!isTextEmpty(photo_cover)) {
                loadRoundedImage(
                    this,
                    "${Constants.IMG_URL}${photo_cover}",
                    binding.photoCover,
                    10,
                    1,
                    "" + signature_photo_cover
                )
            } else {
                loadRoundedImage(
                    this,
                    R.drawable.placeholder_bg_cover,
                    binding.photoCover,
                    10,
                    1,
                    "" + signature_photo_cover
                )
            }
        }
    }

    /**
     * Runs the checks in a fixed order: name, birth date, then gender. The first failure shows its
     * snackbar and returns false, so the user sees one message at a time.
     */
    fun isReady(): Boolean {
        if (isTextEmpty(binding.inputName.text.toString())) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_your_full_name), true, 10)
            return false
        }

        // The unmasked text is expected as eight digits, read by the substrings below as day in
        // positions 0-1, month in 2-3 and year from 4 on.
        val inputDate: String = binding.inputBirthdate.unMaskedText.toString()
        Log.e("STRING", " => $inputDate")
        if (inputDate.isEmpty()) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_input_your_birthdate), true, 10)
            return false
        }
        try {
            if (inputDate.length != 8) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            } else {
                // The year must lie between 1900 and the current year, both inclusive.
                val yearCal = Calendar.getInstance().get(Calendar.YEAR).toLong()
                val year = inputDate.substring(4).toLong()
                Log.e("STRING", " year => $year")
                if (year < 1900) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                } else if (year > yearCal) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                }
                // The month must be between 1 and 12 before the day check, because
                // getMaximumDateOfMonth uses it to size the month.
                val month = inputDate.substring(2, 4).toLong()
                Log.e("STRING", " month => $month")
                if (month < 1) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                } else if (month > 12) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                }
                // The day must be at least 1 and no later than the month's last day. For example,
                // month 04 has 30 days, so a day of 31 fails, and month 02 allows 29 only in a
                // leap year.
                val date = inputDate.substring(0, 2).toLong()
                if (date < 1) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_format_not_match), true, 10)
                    return false
                } else {
                    val maxDate = getMaximumDateOfMonth(inputDate)
                    if (date > maxDate.toLong()) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_format_not_match),
                            true,
                            10
                        )
                        return false
                    }

                    // Age is checked last, once the date is known to exist.
                    if (!getAge(year.toInt(), month.toInt(), date.toInt())) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            getString(R.string.text_minimum_age),
                            true,
                            10
                        )
                        return false
                    }
                }
            }
        } catch (ex: NumberFormatException) {
        }

        // check gender
        if (gender == null) {
            // Gender is required. It is null only when the loaded profile had none and no choice
            // has been confirmed in the dialog.
            showCustomSnackbar(this, binding.root, "Pilih jenis kelamin", true, 10)
            return false
        }

        return true
    }

    /**
     * Returns true when the date is at least 18 years before today. A calendar-year difference
     * above 18 passes at once. Exactly 18 passes if the birth month is earlier in the year, or is
     * the same month with today's day not before the birth day. Anything lower fails. For example:
     * 18 by year, same month, birth day 15 and today's day 10 gives false. Any exception also
     * gives false.
     */
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        try {
            val dob = Calendar.getInstance()
            val today = Calendar.getInstance()
            // Calendar months are zero-based, hence month - 1; both months are shifted back to
            // 1-12 below so they can be compared.
            dob.set(year, month - 1, day)
            val todayMonth = today[Calendar.MONTH] + 1
            val dobMonth = dob[Calendar.MONTH] + 1
            // This counts only calendar years, which is why the exact-18 case needs the month and
            // day checks below.
            val age = today[Calendar.YEAR] - dob[Calendar.YEAR]
            Log.e("AGE x1", " => $age")
            if (age <= 18) {
                if (age == 18) {
                    if (todayMonth > dobMonth) {
                        Log.e("AGE x2", " => $dobMonth : $todayMonth")
                    } else if (dobMonth == todayMonth) {
                        Log.e("AGE x3", " => $dobMonth : $todayMonth")
                        val todayDay = today[Calendar.DAY_OF_MONTH]
                        val dobDay = dob[Calendar.DAY_OF_MONTH]
                        if (todayDay < dobDay) {
                            Log.e("AGE x5", " => $dobDay : $todayDay")
                            return false
                        } else {
                            Log.e("AGE x4", " => $dobDay : $todayDay")
                        }
                    } else {
                        Log.e("AGE x6", " => ")
                        return false
                    }
                } else {
                    Log.e("AGE x7", " => ")
                    return false
                }
            }
        } catch (ex2: java.lang.Exception) {
            ex2.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Returns, as a string, the number of days in the month and year encoded in date. On any
     * exception it returns "0", which makes the caller's day check fail for every day from 1 up.
     */
    fun getMaximumDateOfMonth(date: String): String {
        try {
            val cal: Calendar = Calendar.getInstance()
            // start from the first day so today's day cannot roll the month over
            cal.set(Calendar.DAY_OF_MONTH, 1)
            // The month goes in before the year. For example, "02" with a leap year yields 29, and
            // with any other year 28.
            cal.set(Calendar.MONTH, date.substring(2, 4).toInt() - 1)
            cal.set(Calendar.YEAR, date.substring(4).toInt())
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
            return cal.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        } catch (ex: Exception) {
            return "0"
        }
    }

    /**
     * Runs the photo flow in two rounds: picker codes start a crop, and crop codes start an
     * upload. Any result other than RESULT_OK is ignored at each step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_PROFILE) {
            if (resultCode == RESULT_OK) {
                // The image to crop comes from Realm, not from the Intent: the first
                // BitmapTempBase64 record's realPath is used. With no records, nothing happens.
                val bitmapTemps = realm.where(BitmapTempBase64::class.java).findAll();
                if (bitmapTemps.size != 0) {
                    val fileName = "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date()) + ".jpg"
                    // The crop code passed here decides which upload runs when the crop returns:
                    // UCROP_PHOTO_PROFILE leads to updatePhotoProfile, and UCROP_PHOTO_COVER to
                    // updatePhotoCover.
                    ImagePickerHelper.uCrop(
                        this,
                        bitmapTemps[0]!!.realPath!!,
                        Constants.LOCATION_PHOTO_PROFILE,
                        fileName,
                        Constants.UCROP_PHOTO_PROFILE
                    )
                }
            }
        } else if (requestCode == PHOTO_COVER) {
            if (resultCode == RESULT_OK) {
                val bitmapTemps = realm.where(BitmapTempBase64::class.java).findAll();
                if (bitmapTemps.size != 0) {
                    val fileName = "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date()) + ".jpg"
                    ImagePickerHelper.uCrop(
                        this,
                        bitmapTemps[0]!!.realPath!!,
                        Constants.LOCATION_PHOTO_COVER,
                        fileName,
                        Constants.UCROP_PHOTO_COVER
                    )
                }
            }
        } else if (requestCode == Constants.UCROP_PHOTO_PROFILE) {
            if (resultCode == RESULT_OK) {
                // resizeImage scales the cropped file before it is encoded. The same Uri also
                // supplies the file extension for the request.
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    val bitmap = resizeImage(this, resultUri)!!
                    updatePhotoProfile(bitmap, resultUri)
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        } else if (requestCode == Constants.UCROP_PHOTO_COVER) {
            if (resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    val bitmap = resizeImage(this, resultUri)!!
                    updatePhotoCover(bitmap, resultUri)
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }
    }

    /**
     * Uploads one image as base64 together with its extension. The retry listener re-sends the
     * same bitmap and uri, so a failed upload can be repeated without picking again.
     */
    fun updatePhotoProfile(bitmap: Bitmap, uri: Uri) {
        showLoading()
        val listenerTry = View.OnClickListener {
            this.dialog!!.dismiss()
            updatePhotoProfile(bitmap, uri)
        }

        val listenerCancel = View.OnClickListener {
            this.dialog!!.dismiss()
        }

        val item = RequestUpdatePhotoProfileSchema()
        item.extension = "." + getExtensionFile(this, uri)
        item.src = convertBase64(bitmap)!!

        // The returned Call is stored before enqueue so onDestroy can cancel it while it is still
        // pending.
        callbackUpdatePhotoProfile = service.updatePhotoProfile("bearer $token", item)
        callbackUpdatePhotoProfile!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog is closed before any branch, in both onResponse and
                // onFailure, so every outcome ends the loading state.
                checkDialogDismissable(dialog)
                // Failure comes in two kinds. A non-2xx HTTP reply is shown through parseError,
                // while a 2xx reply whose body statusCode is not 200 shows the body's message as
                // an error.
                if (response.isSuccessful) {
                    val item = response.body()

                    val statusCode = item!!.statusCode
                    if (statusCode != 200) {
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            "" + item.message,
                            true,
                            10
                        )
                    } else {
                        // The view is redrawn from the local bitmap rather than reloaded from the
                        // server.
                        isPhotoUpdated = true
                        loadCircleImage(this@UpdateProfilePhotoActivity, bitmap, binding.photo, "")
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            "" + item.message,
                            false,
                            10
                        )
                    }

                } else {
                    showCustomSnackbar(
                        this@UpdateProfilePhotoActivity,
                        binding.root,
                        "" + parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // handleLoadFailure receives the retry and cancel listeners defined above.
                handleLoadFailure(t, listenerTry, listenerCancel)
            }
        })
    }

    /**
     * Same flow as updatePhotoProfile, but it calls service.updatePhotoCover and draws the bitmap
     * as a rounded cover with the same corner arguments that loadData uses.
     */
    fun updatePhotoCover(bitmap: Bitmap, uri: Uri) {
        showLoading()
        val listenerTry = View.OnClickListener {
            this.dialog!!.dismiss()
            updatePhotoCover(bitmap, uri)
        }

        val listenerCancel = View.OnClickListener {
            this.dialog!!.dismiss()
        }

        val item = RequestUpdatePhotoProfileSchema()
        item.extension = "." + getExtensionFile(this, uri)
        item.src = convertBase64(bitmap)!!

        callbackUpdatePhotoCover = service.updatePhotoCover("bearer $token", item)
        callbackUpdatePhotoCover!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                // The same two failure kinds as the profile upload: HTTP errors go through
                // parseError, and a body statusCode other than 200 shows its message.
                if (response.isSuccessful) {
                    val item = response.body()
                    val statusCode = item!!.statusCode
                    if (statusCode != 200) {
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            "" + item.message,
                            true,
                            10
                        )
                    } else {
                        isPhotoUpdated = true
                        loadRoundedImage(
                            this@UpdateProfilePhotoActivity,
                            bitmap,
                            binding.photoCover,
                            10,
                            1,
                            ""
                        )
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            "" + item.message,
                            false,
                            10
                        )
                    }

                } else {
                    showCustomSnackbar(
                        this@UpdateProfilePhotoActivity,
                        binding.root,
                        "" + parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerTry, listenerCancel)
            }
        })
    }

    /**
     * Sends only the form fields, which isReady has already checked. Name and bio are trimmed, and
     * the birth date is converted from DEF16 to DEF7 with convertDate.
     */
    fun updateProfile() {
        showLoading()
        val listenerTry = View.OnClickListener {
            this.dialog!!.dismiss()
            updateProfile()
        }

        val listenerCancel = View.OnClickListener {
            this.dialog!!.dismiss()
        }

        val schema = UpdateProfileSchema()
        schema.name = binding.inputName.text.toString().trim()
        schema.about = binding.inputBio.text.toString().trim()
        // gender cannot be null here, because isReady returns false before updateProfile whenever
        // it is.
        schema.gender = gender
        schema.birth_date = convertDate(
            binding.inputBirthdate.unMaskedText.toString(),
            Constants.DATE_OUT_FORMAT_DEF16, Constants.DATE_OUT_FORMAT_DEF7
        )

        callbackUpdateProfile = service.updateProfile("bearer $token", schema)
        callbackUpdateProfile!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>, response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val item = response.body()!!
                    val statusCode = item.statusCode
                    if (statusCode != 200) {
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            "" + item.message,
                            true,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            "" + item.message,
                            false,
                            10
                        )

                        // The one-second delay keeps the success snackbar visible before the
                        // screen closes. It closes with RESULT_OK and isFinish, the same result
                        // onBackPressed returns after a photo upload.
                        val handler = Handler()
                        handler.postDelayed({
                            val intent = Intent()
                            intent.putExtra("isFinish", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        }, 1000)
                    }
                } else {
                    showCustomSnackbar(
                        this@UpdateProfilePhotoActivity,
                        binding.root,
                        "" + parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerTry, listenerCancel)
            }
        })
    }

    /**
     * Fetches the profile when none came with the intent. A reply with data fills the form through
     * loadData; any other reply shows a message and closes the screen after one second, because
     * loadData would have nothing to fill.
     */
    fun getProfileUser(username: String) {
        showLoading()
        // Unlike the update methods, retry and cancel here close the dialog through
        // checkDialogDismissable.
        val listenerTry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getProfileUser(username)
        }

        val listenerCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetProfile = service.getProfileUser("bearer $token", username)
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserSchema>,
                response: Response<ResponseGetProfileUserSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val item = response.body()!!
                    val statusCode = item.statusCode
                    if (statusCode != 200) {
                        showCustomSnackbar(
                            this@UpdateProfilePhotoActivity,
                            binding.root,
                            item.message!!,
                            true,
                            10
                        )

                        // Each delayed finish is wrapped in try blocks that swallow any exception,
                        // both when posting and when finishing.
                        try {
                            val handler = Handler()
                            handler.postDelayed({
                                try {
                                    finish()
                                } catch (ignored: Exception) {
                                }
                            }, 1000)
                        } catch (ignored: Exception) {
                        }
                    } else {
                        // The fetched profile is stored in userProfile before loadData runs, since
                        // loadData reads only that field.
                        if (item.data != null) {
                            userProfile = item.data
                            loadData()
                        } else {
                            showCustomSnackbar(
                                this@UpdateProfilePhotoActivity,
                                binding.root,
                                item.message.toString(),
                                true,
                                10
                            )
                            try {
                                val handler = Handler()
                                handler.postDelayed({
                                    try {
                                        finish()
                                    } catch (ignored: Exception) {
                                    }
                                }, 1000)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                } else {
                    val bodyError = parseError(response)!!
                    showCustomSnackbar(
                        this@UpdateProfilePhotoActivity,
                        binding.root,
                        bodyError,
                        true,
                        10
                    )
                    try {
                        val handler = Handler()
                        handler.postDelayed({
                            try {
                                finish()
                            } catch (ignored: Exception) {
                            }
                        }, 1000)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // A network failure does not close the screen; the retry listener runs the same fetch
            // again with the same username.
            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerTry, listenerCancel)
            }
        })
    }
}
