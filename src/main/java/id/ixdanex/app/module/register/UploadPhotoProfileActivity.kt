/*
 * Lets a newly registering user pick, crop and upload a profile photo, then refreshes the stored
 * profile and moves on to friend recommendations. The add and edit buttons ask for camera and
 * media permissions and open the image picker. The picker's choice is read from Realm and sent to
 * UCrop, and the cropped image is resized on a background thread, encoded to base64 and shown.
 * base64_photo is the shared state: checkBase64Photo sets the buttons from it and
 * updatePhotoProfile uploads it. Both "Done", after a successful upload, and "Later" end in
 * getProfile, which replaces the cached user and navigates after 500 ms.
 */
package id.ixdanex.app.module.register

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.moengage.core.analytics.MoEAnalyticsHelper
import com.yalantis.ucrop.UCrop

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityUploadPhotoProfileBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestUpdatePhotoProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.register.friend_recommendation.ContactFriendRecommendationActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadPhotoProfileActivity : BaseActivity() {

    /**
     * Name of the camera output file inside the profile photo folder; it is joined to that folder
     * whenever a camera result arrives.
     */
    var file_name: String? = null
    /**
     * Set in both camera branches of onActivityResult from the profile photo folder plus
     * file_name.
     */
    var file: File? = null
    /**
     * Session token; its data is sent as a "bearer " header on every request this screen makes.
     */
    var token: Token? = null
    lateinit var service: APIHelper
    /**
     * Kept so onDestroy can cancel an upload still in flight.
     */
    var callbackUpdatePhotoProfile: Call<GeneralSchema>? = null
    /**
     * Kept so onDestroy can cancel a profile fetch still in flight.
     */
    var callbackGetProfile: Call<ResponseGetProfileSchema>? = null
    /**
     * Base64 of the chosen image; null or empty means no photo yet, which checkBase64Photo turns
     * into the disabled "Done" state, and updatePhotoProfile sends it as the request src.
     */
    var base64_photo: String? = null
    /**
     * Taken from the "name" extra; it may be null, empty or the literal text "null", and initUI
     * handles each case.
     */
    var name: String? = ""
    /**
     * Read from the intent and passed unchanged to ContactFriendRecommendationActivity.
     */
    var deeplink: String? = null

    /**
     * Opened in initConfig and closed in onDestroy; holds both the picker selection and the cached
     * User.
     */
    lateinit var realm: Realm
    private lateinit var binding: ActivityUploadPhotoProfileBinding

    /**
     * initConfig must run before initUI because the greeting reads name, which initConfig fills
     * from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadPhotoProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Pending calls are cancelled first so their callbacks do not run against a destroyed screen,
     * and Realm is closed before the superclass teardown.
     */
    override fun onDestroy() {
        if (callbackUpdatePhotoProfile != null)
            callbackUpdatePhotoProfile!!.cancel()

        if (callbackGetProfile != null)
            callbackGetProfile!!.cancel()

        realm.close()
        super.onDestroy()
    }
    /**
     * The !! on the API helper throws at startup if Util returns none, so later requests can
     * assume service is set.
     */
    override fun initConfig() {
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        Log.e("deeplinkx", " => upload photo : $deeplink")
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token
        service = Util.getAPIHelper(this)!!
    }

    /**
     * Greeting examples: name "Budi" gives "Hai Budi, Selamat Datang di Ixdanex!"; the text "null"
     * gives the greeting without a name; null or empty falls back to the stored login user, and if
     * there is none the text is left as laid out.
     */
    override fun initUI() {
        Util.setStatusBarColor(this!!, "#ffffff", binding.root)
        if (!Util.isTextEmpty(name)) {
            if (name != "null") {
                binding.nameGreeting.text = "Hai $name, Selamat Datang di Ixdanex!"
            } else {
                binding.nameGreeting.text = "Selamat Datang di Ixdanex!"
            }
        } else {
            val loginUser = IxdanexApplication.getInstance(this!!).loginUser
            if (loginUser != null) {
                binding.nameGreeting.text = "Hai ${loginUser!!.name}, Selamat Datang di Ixdanex!"
                Log.e("NameEko", " => ${loginUser!!.name}")
            }
        }
        // base64_photo is still null here, so the first state shows "Add" and "Later" and keeps
        // "Done" disabled.
        checkBase64Photo()
    }

    /**
     * Add and edit start the same permission-then-picker flow; "Done" uploads the chosen photo,
     * while "Later" skips the upload and goes straight to the profile fetch.
     */
    override fun setListener() {
        binding.buttonAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) = permission()
        })

        binding.buttonEditPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) = permission()
        })

        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) = updatePhotoProfile()
        })

        binding.buttonLater.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) = getProfile()
        })
    }

    /**
     * Switches between two states: with a photo, edit is shown, "Done" is enabled and highlighted
     * and "Later" is hidden but keeps its space; without one, the reverse.
     */
    fun checkBase64Photo() {
        val isTextEmpty = Util.isTextEmpty(base64_photo)
        if (!isTextEmpty) {
            binding.buttonAddPhoto.visibility = View.GONE
            binding.buttonEditPhoto.visibility = View.VISIBLE
            binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            binding.buttonDone.isEnabled = true
            binding.buttonLater.visibility = View.INVISIBLE
        } else {
            binding.buttonAddPhoto.visibility = View.VISIBLE
            binding.buttonEditPhoto.visibility = View.GONE
            binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_selector)
            binding.buttonDone.isEnabled = false
            binding.buttonLater.visibility = View.VISIBLE
        }
    }

    /**
     * On API 33 and above it requests CAMERA plus READ_MEDIA_IMAGES; below that it requests CAMERA
     * plus write and read external storage, since the newer media permission is not available
     * there.
     */
    fun permission() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // The picker is opened only from the callback given to the permission helper, together
        // with the explanation text for camera access.
        Util.getPermissionManifest(this, permissions, {
            imagePicker()
        }, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Requests a single image; the result comes back in onActivityResult under
     * Constants.IMAGE_PICKER.
     */
    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Handles four request codes: camera, gallery, picker and crop. Decoding and resizing run on a
     * plain Thread, and every view update is posted to the main looper because views may only be
     * touched on the main thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                object : Thread() {
                    override fun run() {
                        try {
                            // The camera file is expected at external storage root / ROOT_DIR /
                            // LOCATION_PHOTO_PROFILE / file_name.
                            val path: String = Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + Constants.LOCATION_PHOTO_PROFILE + File.separator
                            val folder = File(path)
                            Log.e("Folder"," => ${folder.absolutePath}")
                            file = File(folder, file_name)
                            // The orientation is read from the file before resizing, so the
                            // resized bitmap is built after that step.
                            Util.getCameraPhotoOrientation(
                                this@UploadPhotoProfileActivity,
                                Uri.fromFile(File(file!!.path)),
                                file!!.path
                            )
                            val bmp = ImagePickerHelper.resizeImage(
                                this@UploadPhotoProfileActivity,
                                Uri.fromFile(File(file!!.path))
                            )
                            // If resizeImage returns null, this throws, and the catch below turns
                            // it into the "failed to load image" toast.
                            val finalBmp: Bitmap = bmp!!
                            Handler(Looper.getMainLooper()).post {
                                // Encoding happens on the main thread inside the post, so
                                // base64_photo and the buttons change together.
                                base64_photo = ImagePickerHelper.convertBase64(finalBmp)
                                Util.loadCircleImage(
                                    this@UploadPhotoProfileActivity,
                                    finalBmp,
                                    binding.photoProfile,
                                    ""
                                )
                                checkBase64Photo()
                            }
                        } catch (e: Exception) {
                            Log.d("BITMAP", " => " + e.message)
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(
                                    this@UploadPhotoProfileActivity,
                                    this@UploadPhotoProfileActivity.resources.getString(R.string.text_failed_to_load_image),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }.start()
            } else {
                // On a cancelled capture, the file at the same location is deleted; a
                // NullPointerException here is ignored.
                try {
                    val dir = File(
                        Environment.getExternalStorageDirectory().toString() + File.separator +
                                Constants.ROOT_DIR + File.separator + Constants.LOCATION_PHOTO_PROFILE + "/"
                    )
                    file = File(dir, file_name)
                    file!!.delete()
                } catch (e: NullPointerException) {

                }
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val uri = data.data!!
                    object : Thread() {
                        override fun run() {
                            try {
                                // The gallery Uri is resolved to a file path because the
                                // orientation helper takes both the Uri and the path.
                                val path = ImagePickerHelper.getRealPathFromURI(
                                    this@UploadPhotoProfileActivity,
                                    uri
                                )
                                Util.getCameraPhotoOrientation(
                                    this@UploadPhotoProfileActivity,
                                    uri,
                                    path
                                )
                                val bmp: Bitmap = ImagePickerHelper.resizeImage(
                                    this@UploadPhotoProfileActivity,
                                    uri
                                )!!
                                Handler(Looper.getMainLooper()).post {
                                    base64_photo = ImagePickerHelper.convertBase64(bmp)
                                    Util.loadCircleImage(
                                        this@UploadPhotoProfileActivity,
                                        bmp,
                                        binding.photoProfile,
                                        ""
                                    )
                                    checkBase64Photo()
                                }
                            } catch (e: Exception) {
                                Log.d("BITMAP", " => " + e.message)
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(
                                        this@UploadPhotoProfileActivity,
                                        this@UploadPhotoProfileActivity.resources.getString(R.string.text_failed_to_load_image),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Unlike the camera and crop failures, this one also refreshes
                                    // the buttons, which still reflect any earlier photo.
                                    checkBase64Photo()
                                }
                            }
                        }
                    }.start()
                }
            }
        } else if (requestCode == Constants.IMAGE_PICKER) {
            // The picker stores its selection as BitmapTempBase64 rows in Realm; only the first
            // row's realPath is cropped, and nothing happens when the list is empty.
            if (resultCode == RESULT_OK) {
                // Check if an image has been selected in the image picker.
                val bitmapTempBase64List =
                    realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmapTempBase64List.size != 0) {
                    // The file name uses the current time down to the minute, following the
                    // pattern Crop_yyyy_MM_dd_HH_mm.jpg.
                    val timeStamp: String =
                        SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                    val fileNameTemp = "Crop_$timeStamp.jpg"

                    // UCrop.REQUEST_CROP is passed so the cropped result returns to the branch
                    // below.
                    ImagePickerHelper.uCrop(
                        this,
                        bitmapTempBase64List[0]!!.realPath!!,
                        Constants.LOCATION_PHOTO_COVER,
                        fileNameTemp,
                        UCrop.REQUEST_CROP
                    )
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // UCrop.getOutput reads the cropped image Uri from the result intent; a null Uri
                // shows a snackbar instead of loading anything.
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    object : Thread() {
                        override fun run() {
                            try {
                                // Cropped output goes through the same resize, base64 and
                                // circle-image steps as the other sources, without the orientation
                                // step.
                                val bmp: Bitmap = ImagePickerHelper.resizeImage(
                                    this@UploadPhotoProfileActivity,
                                    resultUri
                                )!!
                                Handler(Looper.getMainLooper()).post {
                                    base64_photo = ImagePickerHelper.convertBase64(bmp)
                                    Util.loadCircleImage(
                                        this@UploadPhotoProfileActivity,
                                        bmp,
                                        binding.photoProfile,
                                        ""
                                    )
                                    checkBase64Photo()
                                }
                            } catch (e: Exception) {
                                Log.d("BITMAP", " => " + e.message)
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(
                                        this@UploadPhotoProfileActivity,
                                        this@UploadPhotoProfileActivity.resources.getString(R.string.text_failed_to_load_image),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }.start()
                } else {
                    showCustomSnackbar(
                        this@UploadPhotoProfileActivity,
                        binding.root,
                        getString(R.string.text_failed_get_image),
                        true,
                        10
                    )
                }
            }
        }
    }

    /**
     * The empty body keeps the back press from finishing this screen, so the user leaves only
     * through "Done" or "Later".
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Uploads base64_photo with a fixed ".jpg" extension. The retry listener dismisses the dialog
     * and calls this method again, while the other listener only dismisses it; both go to
     * handleLoadFailure when the network call fails.
     */
    fun updatePhotoProfile() {
        showLoading()
        val listener = View.OnClickListener {
            val dialogParent = dialog
            dialogParent!!.dismiss()
            updatePhotoProfile()
        }

        val listenerOption = View.OnClickListener {
            val dialogParent = dialog
            dialogParent!!.dismiss()
        }

        val req = RequestUpdatePhotoProfileSchema()
        req.extension = ".jpg"
        req.src = base64_photo
        callbackUpdatePhotoProfile = service.updatePhotoProfile("bearer " + token!!.data, req)
        callbackUpdatePhotoProfile!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The loading dialog is dismissed before any branch, so every outcome below leaves
                // the screen usable again.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    // A 2xx HTTP reply can still carry a failure: only a body statusCode of
                    // exactly 200 goes on to getProfile, and anything else shows the server
                    // message.
                    if (schema!!.statusCode == null || schema!!.statusCode != 200) {
                        showCustomSnackbar(
                            this@UploadPhotoProfileActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                    } else {
                        // The profile is fetched again after the upload so the cached user
                        // reflects the new photo before navigation.
                        getProfile()
                    }
                } else {
                    // Non-2xx replies show the text Util.parseError extracts from the response.
                    showCustomSnackbar(
                        this@UploadPhotoProfileActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<GeneralSchema?>,
                throwable: Throwable
            ) {
                checkDialogDismissable(dialog)
                // Network failures hand the retry and dismiss listeners above to the shared
                // failure handler.
                handleLoadFailure(throwable, listener, listenerOption)
            }
        })
    }

    /**
     * Fetches the current user; it is reached after a successful upload or directly from "Later".
     * Its retry and dismiss listeners work the same way as in updatePhotoProfile.
     */
    fun getProfile() {
        showLoading()
        val listener = View.OnClickListener {
            val dialogParent = dialog
            dialogParent!!.dismiss()
            getProfile()
        }

        val listenerOption = View.OnClickListener {
            val dialogParent = dialog
            dialogParent!!.dismiss()
        }

        callbackGetProfile = service.getProfile("bearer " + token!!.data)
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileSchema?> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema?>,
                response: Response<ResponseGetProfileSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    // As with the upload, only a body statusCode of 200 counts as success.
                    if (schema!!.statusCode == null || schema!!.statusCode != 200) {
                        showCustomSnackbar(
                            this@UploadPhotoProfileActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                    } else {
                        val loginUser = schema.data
                        if (loginUser != null) {
                            // The analytics unique id is set only when the reply carries user
                            // data.
                            MoEAnalyticsHelper.setUniqueId(this@UploadPhotoProfileActivity, loginUser.id)
                        }
                        // All User rows are deleted and the new one inserted in a single
                        // transaction, so Realm holds only the current user.
                        realm.beginTransaction()
                        realm.delete(User::class.java)
                        realm.insertOrUpdate(loginUser)
                        realm.commitTransaction()
                        // The in-memory login user on the application is updated too, so later
                        // screens see the same data as Realm.
                        IxdanexApplication.getInstance(this@UploadPhotoProfileActivity).loginUser = loginUser
                        // After 500 ms the friend recommendation screen opens with the deeplink,
                        // and finish() removes this screen from the back stack.
                        Handler().postDelayed({
                            val intent = Intent(
                                this@UploadPhotoProfileActivity,
                                ContactFriendRecommendationActivity::class.java
                            )
                            intent.putExtra("deeplink", deeplink)
                            startActivity(intent)
                            finish()
                        }, 500)
                    }
                } else {
                    showCustomSnackbar(
                        this@UploadPhotoProfileActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetProfileSchema?>,
                throwable: Throwable
            ) {
                checkDialogDismissable(dialog)
                handleLoadFailure(throwable, listener, listenerOption)
            }
        })
    }
}
