/*
 * Lets the user pick or capture one store photo, crop it, hold it as a base64 string, and then
 * submit the store request that arrived as the "store" extra. The flow runs from permission to
 * NewImagePickerActivity, whose pick is read back from Realm and sent to the cropper, then resized
 * and encoded into base64_photo. checkBase64Photo then enables Done, which runs createStore and,
 * after a 200 result, getStoreMe. getStoreMe replaces the cached Store rows in Realm, opens
 * ChooseShippingActivity and finishes with an "isFinish" result. initConfig must run first because
 * realm, service, token and store are set there and used by every later step.
 */
package id.ixdanex.app.module.profile.store

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.yalantis.ucrop.UCrop

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreateStorePhotoBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.RequestStorePhoto
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestStoreSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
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

/**
 * Screen for the store photo step, reached with a RequestStoreSchema already filled by the caller;
 * all work happens on the main thread except the camera and gallery decoding threads.
 */
class CreateStorePhotoActivity : BaseActivity() {

    /**
     * Set in onCreate before initConfig, so every view access after that point is valid.
     */
    private lateinit var binding: ActivityCreateStorePhotoBinding
    /**
     * Opened in initConfig and closed in onDestroy; it serves the picker lookup and the cached
     * Store rows.
     */
    lateinit var realm: Realm
    lateinit var service: APIHelper

    // objects
    var token: Token? = null

    /**
     * Filled by the caller; the Done listener adds photo and shipping before it is sent.
     */
    var store: RequestStoreSchema? = null

    // for img capture
    var file: File? = null
    var file_name: String? = null

    // request code
    var CREATE_CODE = 11111
    /**
     * CREATE_CODE tags the ChooseShippingActivity launch and REQUEST_UCROP_PHOTO the crop screen;
     * both are matched in onActivityResult.
     */
    var REQUEST_UCROP_PHOTO = 11113

    // for base64 photo
    var base64_photo: String? = null

    // callback service
    var callbackCreateStore: Call<GeneralSchema>? = null
    /**
     * Held so onDestroy can cancel any request still in flight.
     */
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateStorePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * The cast of the "store" extra throws if the extra is absent, and the !! on the API helper
     * throws if Util returns null, so this screen cannot open without both.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token
        store = intent.getSerializableExtra("store") as RequestStoreSchema
        service = Util.getAPIHelper(this)!!
        initUI()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.text = "Foto Profil Kios"
        setListener()
        // On first open base64_photo is still null, so this shows the add button and leaves Done
        // disabled.
        checkBase64Photo()
    }

    override fun setListener() {
        binding.buttonAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        binding.buttonEditPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Done is enabled only after checkBase64Photo sees a non-empty photo, so this
                // branch normally runs with a real base64 string.
                if (base64_photo != "") {
                    val photos = ArrayList<RequestStorePhoto>()
                    val photo = RequestStorePhoto()
                    // Builds a one-item list: type id 1, marked primary, with a .jpg extension.
                    // Shipping goes out as an empty list because shipping is chosen on the screen
                    // opened after the store exists.
                    photo.store_photo_type_id = 1
                    photo.primary = 1
                    photo.extension = ".jpg"
                    photo.src = base64_photo
                    photos.add(photo)
                    store!!.photo = photos
                    store!!.shipping = ArrayList()
                    createStore()
                } else
                    showCustomSnackbar(this@CreateStorePhotoActivity, binding.root, "Pilih Foto Kios", true, 10)
            }
        })
    }

    /**
     * Switches the UI between the no-photo state (add button, grey disabled Done) and the photo
     * state (edit button, primary enabled Done). It is called after every image result, including
     * failures.
     */
    fun checkBase64Photo() {
        if (!Util.isTextEmpty(base64_photo)) {
            binding.buttonAddPhoto.visibility = View.GONE
            binding.buttonEditPhoto.visibility = View.VISIBLE
            binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            binding.buttonDone.isEnabled = true
        } else {
            binding.buttonAddPhoto.visibility = View.VISIBLE
            binding.buttonEditPhoto.visibility = View.GONE
            binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_selector)
            binding.buttonDone.isEnabled = false
        }
    }

    fun permission() {
        val arrayList = ArrayList<String>()
        arrayList.add(Manifest.permission.CAMERA)
        // From API 33 the media images permission replaces the legacy external storage pair; the
        // camera permission is requested on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayList.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // imagePicker is passed as the action to run, with the camera rationale string as the
        // explanation text.
        Util.getPermissionManifest(this, arrayList, {
            imagePicker()
        }, resources.getString(R.string.text_for_accessing_your_camera))
    }

    fun imagePicker(){
        val i = Intent(this@CreateStorePhotoActivity, NewImagePickerActivity::class.java)
        // Single selection; the result comes back under IMAGE_PICKER and is read from Realm, not
        // from the intent.
        i.putExtra("isMultiple", false)
        startActivityForResult(i, Constants.IMAGE_PICKER)
    }

    /**
     * Sends the store with the user token. Success only counts when the body's statusCode is 200,
     * and then getStoreMe follows. The retry button calls createStore again, which builds a fresh
     * Call, since a Retrofit call cannot be enqueued twice.
     */
    fun createStore() {
        showLoading()

        val btnTryListener = View.OnClickListener {
            dialog!!.dismiss()
            createStore()
        }

        val btnCancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackCreateStore = service.createStore("bearer " + token!!.data, store!!)
        callbackCreateStore?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val res = response.body()
                    // An HTTP success whose body carries another status code shows the server
                    // message instead of moving on.
                    if (res!!.statusCode != null && res!!.statusCode == 200) {
                        // The "create_store" analytics event is sent only in production builds,
                        // with empty params.
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(this@CreateStorePhotoActivity, params, "create_store")
                        }

                        getStoreMe()
                    } else
                        showCustomSnackbar(this@CreateStorePhotoActivity, binding.root, res.message!!, true, 10)
                } else
                    showCustomSnackbar(this@CreateStorePhotoActivity, binding.root, Util.parseError(response)!!, true, 10)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, btnTryListener, btnCancelListener)
            }
        })
    }

    /**
     * Fetches the new store after creation, refreshes the local cache, and then hands off to
     * shipping selection.
     */
    fun getStoreMe() {
        showLoading()

        val btnTryListener = View.OnClickListener {
            dialog!!.dismiss()
            getStoreMe()
        }

        val btnCancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetStoreMe = service.getStoreMe("bearer " + token!!.data)
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: Response<ResponseGetStoreDBSchema>) {
                // checkDialogDismissable is used here where createStore calls dismiss directly.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode != null && res!!.statusCode == 200) {
                        val data = res!!.data

                        // Delete and insert share one transaction, so readers never see an empty
                        // Store table between the two steps.
                        realm.beginTransaction()
                        // The cached Store rows are cleared only when a 200 brings their
                        // replacement.
                        realm.delete(Store::class.java)
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                        // The application object keeps the same data for in-memory access, in
                        // addition to the Realm copy.
                        IxdanexApplication.getInstance(this@CreateStorePhotoActivity).storeUser = data

                        // ChooseShippingActivity is started and this screen then finishes at once
                        // with isFinish true, so the caller learns that the store was created.
                        val i = Intent(this@CreateStorePhotoActivity, ChooseShippingActivity::class.java)
                        startActivityForResult(i, CREATE_CODE)
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else
                        showCustomSnackbar(this@CreateStorePhotoActivity, binding.root, res.message!!, true, 10)
                } else
                    showCustomSnackbar(this@CreateStorePhotoActivity, binding.root, Util.parseError(response)!!, true, 10)
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnTryListener, btnCancelListener)
            }
        })
    }

    /**
     * Each branch handles one source: camera, gallery, the custom picker, the cropper, or the
     * shipping screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Decoding and resizing run on a worker thread. Every view and field update is
                // posted to the main looper, because views may only be touched there.
                Thread {
                    try {
                        // The capture is looked up as file_name under external storage, then
                        // ROOT_DIR, then LOCATION_PHOTO_STORE.
                        val mediaStorageDir = File(Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR
                                + File.separator + Constants.LOCATION_PHOTO_STORE + File.separator)

                        Log.e("Folder", " => " + mediaStorageDir.getAbsolutePath())
                        file = File(mediaStorageDir, file_name)

                        val filePhotoUri = Uri.fromFile(File(file!!.path))
                        // Orientation is read from the saved file before resizing so the bitmap is
                        // processed with the right rotation.
                        Util.getCameraPhotoOrientation(this, filePhotoUri, file!!.path)
                        val faceImage = ImagePickerHelper.resizeImage(this, Uri.fromFile(File(file!!.path)))!!
                        Handler(Looper.getMainLooper()).post {
                            base64_photo = ImagePickerHelper.convertBase64(faceImage)
                            Util.loadCircleImage(this, faceImage, binding.photoProfile, "")
                            checkBase64Photo()
                        }
                    } catch (e: Exception) {
                        Log.d("BITMAP", " => " + e.message)
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            } else {
                // When the camera is cancelled the pending file is deleted. A null file_name makes
                // the File constructor throw NullPointerException, which is swallowed here.
                try {
                    val mFolder = File(Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR
                            + File.separator + Constants.LOCATION_PHOTO_PROFILE + "/")
                    file = File(mFolder, file_name)
                    file!!.delete()
                } catch (e: NullPointerException) {
                }
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // The !! throws if the gallery result carries no URI.
                val selectedImage = data.data!!
                Thread {
                    try {
                        val picturePath = ImagePickerHelper.getRealPathFromURI(this@CreateStorePhotoActivity, selectedImage)
                        Util.getCameraPhotoOrientation(this, selectedImage, picturePath)
                        val faceImage = ImagePickerHelper.resizeImage(this, selectedImage)!!
                        Handler(Looper.getMainLooper()).post {
                            base64_photo = ImagePickerHelper.convertBase64(faceImage)
                            Util.loadCircleImage(this, faceImage, binding.photoProfile, "")
                            checkBase64Photo()
                        }
                    } catch (e: Exception) {
                        Log.d("BITMAP", " => " + e.message)
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image),
                                Toast.LENGTH_SHORT).show()
                            // The failure path also calls checkBase64Photo, so the buttons match
                            // whatever photo is still held.
                            checkBase64Photo()
                        }
                    }
                }.start()
            }
        } else if(requestCode == Constants.IMAGE_PICKER){
            if (resultCode == RESULT_OK) {
                if(resultCode == RESULT_OK){
                    // The picker leaves its selection in Realm as BitmapTempBase64 rows, and only
                    // the first row is used. When no rows exist, nothing happens.
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    if (results.size != 0) {
                        if(results[0]!!.realPath == null){
                            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                        } else {
                            // The pattern gives "Crop_" plus year_month_day_hour_minute plus
                            // ".jpg", so two crops in the same minute get the same name.
                            val fileName = "Crop_"+SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())+".jpg"
                            ImagePickerHelper.uCrop(this, results[0]!!.realPath!!, Constants.LOCATION_PHOTO_STORE, fileName, REQUEST_UCROP_PHOTO)
                        }
                    }
                }
            }
        } else if(requestCode == REQUEST_UCROP_PHOTO){
            if (resultCode == RESULT_OK) {
                // Here the resize runs on the calling thread. The post only delays the field and
                // view update to a later main loop pass.
                val resultUri = UCrop.getOutput(data!!)
                if(resultUri != null){
                    var bitmap: Bitmap = ImagePickerHelper.resizeImage(this, resultUri)!!
                    Handler(Looper.getMainLooper()).post {
                        base64_photo = ImagePickerHelper.convertBase64(bitmap)
                        Util.loadCircleImage(this, bitmap, binding.photoProfile, "")
                        checkBase64Photo()
                    }
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        } else if (requestCode == CREATE_CODE && resultCode == RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Pending calls are cancelled before Realm is closed, so no callback reaches the finished
     * screen or writes to a closed Realm.
     */
    override fun onDestroy() {
        if (callbackCreateStore != null)
            callbackCreateStore!!.cancel()
        if (callbackGetStoreMe != null)
            callbackGetStoreMe!!.cancel()
        realm.close()
        super.onDestroy()
    }
}
