/*
 * Lets the signed-in user edit the cached store's name, description and photo, sending each change
 * to the API and then reloading the store. initConfig copies the service, store, user and token
 * from the application object and opens Realm, then initUI fills the form and setListener wires
 * the buttons. Saving runs isReady, updateStoreInformation, then getStoreMe(true), which rewrites
 * the cached Store rows and closes the screen with RESULT_OK. A new photo is picked, cropped with
 * UCrop, resized and Base64-encoded into base64_photo, then sent by updateStorePhoto followed by
 * getStoreMe(false), which keeps the screen open.
 */
package id.ixdanex.app.module.profile.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import id.ixdanex.app.databinding.ActivityUpdateStoreInformationBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.StorePhoto
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestStoreSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmList

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateStoreInformationActivity : BaseActivity() {

    lateinit var binding: ActivityUpdateStoreInformationBinding

    /**
     * loginUser, storeUser and token are copied from the application object in initConfig; most
     * later methods dereference them with !!, so initConfig must run before any of them.
     */
    var loginUser: User? = null
    var storeUser: Store? = null
    var token: Token? = null

    lateinit var service: APIHelper
    var realm: Realm? = null
    /**
     * Each call is kept so onDestroy can cancel it; a new request of the same kind overwrites the
     * field, so only the latest call of each kind is cancelled.
     */
    var callbackUpdateStoreInformation: Call<GeneralSchema>? = null
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    var callbackAddStorePhoto: Call<GeneralSchema>? = null

    /**
     * Set in initUI when the user's user_type_id is "3"; while true, tapping the photo does
     * nothing and the change-photo label is hidden.
     */
    var isAgent = false
    /**
     * Built only in the camera branches of onActivityResult by joining a storage folder with
     * file_name.
     */
    var file: File? = null
    var file_name: String? = null
    /**
     * Written on the main thread just before updateStorePhoto is called, which reads it into the
     * request.
     */
    var base64_photo: String? = null
    /**
     * Request code handed to ImagePickerHelper.uCrop and matched in onActivityResult to receive
     * the cropped image.
     */
    var REQUEST_UCROP_PHOTO = 11113

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateStoreInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Pending calls are cancelled before Realm is closed on the next line, because the success
        // handler in getStoreMe writes through realm.
        if(callbackAddStorePhoto != null) callbackAddStorePhoto!!.cancel()
        if(callbackUpdateStoreInformation != null) callbackUpdateStoreInformation!!.cancel()
        if(callbackGetStoreMe != null) callbackGetStoreMe!!.cancel()
        realm?.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // No result is set here, so the caller sees the platform default RESULT_CANCELED unless
        // getStoreMe(true) has already set RESULT_OK.
        finish()
    }

    override fun initConfig() {
        // A null helper throws here, before any view is filled.
        service = Util.getAPIHelper(this)!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        loginUser = IxdanexApplication.getInstance(this).loginUser
        token = IxdanexApplication.getInstance(this).token

        // Held until onDestroy; getStoreMe writes through it and the IMAGE_PICKER branch of
        // onActivityResult reads from it.
        realm = Realm.getDefaultInstance()

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Informasi Kios"
        binding.toolbar.buttonNext.text = "Simpan"

        // Only stores with an id below 77200 whose name still equals the user's name can be renamed
        if(storeUser!!.id!! < 77200) {
            // isReady and updateStoreInformation repeat these two checks, so any change to when
            // the name is editable must be made in all three places.
            if(loginUser!!.name!! == storeUser!!.name){
                binding.inputName.visibility = View.VISIBLE
                binding.name.visibility = View.GONE
                binding.inputName.setText(storeUser!!.name)
            }
            else{
                binding.inputName.visibility = View.GONE
                binding.name.visibility = View.VISIBLE
                binding.name.setText(storeUser!!.name)
            }
        }
        else{
            binding.inputName.visibility = View.GONE
            binding.name.visibility = View.VISIBLE
            binding.name.setText(storeUser!!.name)
        }

        binding.inputDomain.setText("https://shop.example/s/" + storeUser!!.slug)
        binding.inputDescription.setText(storeUser!!.description)

        // The string comparison is exact, so only the value "3" turns isAgent on.
        if(loginUser!!.user_type_id == "3"){
            isAgent = true
            binding.labelChangePhoto.visibility = View.GONE
        }

        // When a photo exists, its url and updated_at must both be non-null, or the !! operators
        // throw while the screen is built.
        if(storeUser!!.photo != null){
            val picture = Constants.IMG_URL + storeUser!!.photo!!.url!!
            Util.loadCircleImage(this, picture, binding.photoStore, storeUser!!.photo!!.updated_at!!)
        }

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.buttonNext.setOnClickListener {
            if(isReady()){
                updateStoreInformation()
            }
        }

        binding.layoutStorePhoto.setOnClickListener {
            if(!isAgent) permission()
        }
    }

    fun permission(){
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.CAMERA)
        // From Android 13 (TIRAMISU) READ_MEDIA_IMAGES is requested; older versions ask for the
        // two external-storage permissions instead, and CAMERA is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // imagePicker is handed over as the lambda for getPermissionManifest to call; nothing else
        // in this class opens the picker.
        Util.getPermissionManifest(this,
            permission, { imagePicker() }, getString(R.string.text_for_accessing_your_camera))
    }

    fun imagePicker(){
        val intent = Intent(this, NewImagePickerActivity::class.java)
        // Single selection only; the answer comes back to onActivityResult under
        // Constants.IMAGE_PICKER.
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Returns false after showing a snackbar for the first missing field. The name is checked only
     * when it is editable, so with store id 80000 a blank name input is never examined; the
     * description is always required, and both checks ignore surrounding whitespace.
     */
    fun isReady(): Boolean {
        if(storeUser!!.id!! < 77200) {
            if(loginUser!!.name!! == storeUser!!.name){
                if(binding.inputName.text.toString().trim().isEmpty()) {
                    showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , "Masukan Nama Kios", true, 10)
                    return false
                }
            }
        }

        if(binding.inputDescription.text.toString().trim().isEmpty()){
            showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , "Masukan Deskripsi", true, 10)
            return false
        }

        return true
    }

    fun updateStorePhoto(){
        // Every response and failure handler below dismisses the loading dialog first; the retry
        // listener dismisses it and sends the whole request again with the current base64_photo.
        showLoading()
        val retryAction = View.OnClickListener {
            getDialog()!!.dismiss()
            updateStorePhoto()
        }
        val closeProgressListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The list holds at most one photo, sent with type id 1, primary 1 and extension ".jpg".
        val storePhotos = RealmList<StorePhoto>()
        if(base64_photo != ""){
            val storePhoto = StorePhoto()
            storePhoto.store_photo_type_id = 1
            storePhoto.primary = 1
            storePhoto.extension = ".jpg"
            storePhoto.src = base64_photo
            storePhotos.add(storePhoto)
        }

        // Each request in this class sends the token's data after the prefix "bearer ".
        callbackAddStorePhoto = service.addStorePhoto("bearer " + token!!.data, storePhotos)
        callbackAddStorePhoto?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                getDialog()!!.dismiss()
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    // Success needs both an HTTP success and a body statusCode of 200; otherwise
                    // the body message, or the parsed error for a non-success response, goes to a
                    // snackbar.
                    if(resource.statusCode != null && resource.statusCode == 200) {
                        // false keeps the screen open, so the refreshed store only reloads the
                        // photo view.
                        getStoreMe(false)
                    } else showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , resource.message!!, true, 10)
                }else {
                    showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                // handleLoadFailure receives the retry and close listeners built at the start of
                // this method.
                handleLoadFailure(t, retryAction, closeProgressListener)
            }
        })
    }

    fun updateStoreInformation(){
        showLoading()
        val retryAction = View.OnClickListener {
            getDialog()!!.dismiss()
            updateStoreInformation()
        }
        val closeProgressListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val mRequestStoreSchema = RequestStoreSchema()
        // For ids of 77200 and above no name is set on the request. Below that, an editable name
        // is sent untrimmed from the input, and a read-only name is resent from the cached store.
        if(storeUser!!.id!! < 77200) {
            if(loginUser!!.name!! == storeUser!!.name){
                mRequestStoreSchema.name = binding.inputName.text.toString()
            }
            else mRequestStoreSchema.name = storeUser!!.name
        }
        // Sent untrimmed; the trim in isReady only decides whether the field counts as empty.
        mRequestStoreSchema.description = binding.inputDescription.text.toString()

        callbackUpdateStoreInformation = service.updateStore("bearer " + token!!.data, mRequestStoreSchema)
        callbackUpdateStoreInformation?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                getDialog()!!.dismiss()
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    if(resource.statusCode != null && resource.statusCode == 200) {
                        // true makes getStoreMe return RESULT_OK and close the screen once the
                        // store is reloaded.
                        getStoreMe(true)
                    }
                    else showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , resource.message!!, true, 10)
                }else {
                    showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, retryAction, closeProgressListener)
            }
        })
    }

    /**
     * Reloads the signed-in user's store and, on a 200 body status, replaces the cached copy
     * everywhere it is held; isFinish decides whether the screen then closes, and retry repeats
     * the call with the same flag.
     */
    fun getStoreMe(isFinish:Boolean){
        showLoading()
        val retryAction = View.OnClickListener {
            getDialog()!!.dismiss()
            getStoreMe(isFinish)
        }
        val closeProgressListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetStoreMe = service.getStoreMe("bearer " + token!!.data)
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: Response<ResponseGetStoreDBSchema>) {
                getDialog()!!.dismiss()
                // Cached Store rows are replaced only after a successful 200 response.
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    if(resource.statusCode != null && resource.statusCode == 200) {
                        val data = resource.data

                        // Deleting every Store row before inserting the response leaves the table
                        // holding just this one store.
                        realm!!.beginTransaction()
                        realm!!.delete(Store::class.java)
                        realm!!.insertOrUpdate(data)
                        realm!!.commitTransaction()
                        // The application copy is updated along with the activity field, so other
                        // screens that read storeUser from the application object see the new
                        // values.
                        IxdanexApplication.getInstance(this@UpdateStoreInformationActivity).storeUser = data
                        storeUser = data
                        if(data!!.photo != null){
                            val picture = Constants.IMG_URL + data.photo!!.url!!
                            Util.loadCircleImage(this@UpdateStoreInformationActivity, picture, binding.photoStore, data.photo!!.updated_at!!)
                        }
                        if(isFinish){
                            // The caller receives RESULT_OK with the extra "isFinish" set to true.
                            val resultIntent = Intent()
                            resultIntent.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                    else showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , resource.message!!, true, 10)
                }else {
                    showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, retryAction, closeProgressListener)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera result: orientation fixing and resizing run on a background thread; encoding and
        // the upload are posted back to the main thread, and any exception becomes a toast
        // instead.
        if(requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                val runnable = Runnable {
                    try {
                        val folder = File(Environment.getExternalStorageDirectory().toString() +
                                File.separator +
                                Constants.ROOT_DIR + File.separator +
                                Constants.LOCATION_PHOTO_STORE + File.separator)

                        Log.e("Folder", " => " + folder.absolutePath)
                        file = File(folder, file_name)

                        val uri = Uri.fromFile(File(file!!.path))
                        Util.getCameraPhotoOrientation(this, uri, file!!.path)

                        val uriCamera = Uri.fromFile(File(file!!.path))
                        val bitmapImg = ImagePickerHelper.resizeImage(this, uriCamera)!!
                        Handler(Looper.getMainLooper()).post {
                            base64_photo = ImagePickerHelper.convertBase64(bitmapImg)
                            updateStorePhoto()
                        }
                    }catch (e: Exception){
                        Log.d("BITMAP", " => ${e.message}")
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                val thread = Thread(runnable)
                thread.start()
            }
            else{
                // On a non-OK camera result the file named file_name is deleted, and a
                // NullPointerException from building the path is swallowed.
                try {
                    val folder = File(Environment.getExternalStorageDirectory().toString() +
                            File.separator +
                            Constants.ROOT_DIR + File.separator +
                            Constants.LOCATION_PHOTO_PROFILE + "/")
                    file = File(folder, file_name)
                    file!!.delete()
                } catch (e: NullPointerException) {
                }
            }
        }
        else if(requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE){
            // Gallery result: the Uri is resolved to a path for the orientation step, then the
            // image is resized off the main thread, and encoding and upload are posted back as in
            // the camera branch.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data!!
                val runnable = Runnable {
                    try {
                        val destination = ImagePickerHelper.getRealPathFromURI(this@UpdateStoreInformationActivity, uri)
                        Util.getCameraPhotoOrientation(this@UpdateStoreInformationActivity, uri, destination)
                        val bitmapImg = ImagePickerHelper.resizeImage(this@UpdateStoreInformationActivity, uri)!!
                        Handler(Looper.getMainLooper()).post {
                            base64_photo = ImagePickerHelper.convertBase64(bitmapImg)
                            updateStorePhoto()
                        }
                    }catch (e: Exception){
                        Log.d("BITMAP", " => ${e.message}")
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this@UpdateStoreInformationActivity, resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                val thread = Thread(runnable)
                thread.start()
            }
        }
        else if(requestCode == Constants.IMAGE_PICKER){
            // Reads the BitmapTempBase64 rows from Realm and uses only the first; with no rows
            // nothing happens, and a null realPath shows an error snackbar.
            if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                val bitmapQuery = realm!!.where(BitmapTempBase64::class.java).findAll()
                if(bitmapQuery.size != 0){
                    if(bitmapQuery[0]!!.realPath == null) {
                        showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , getString(R.string.text_failed_get_image), true, 10)
                    }
                    else{
                        val destination = bitmapQuery[0]!!.realPath!!
                        // The name is precise to the minute: the pattern yields
                        // Crop_<year>_<month>_<day>_<hour>_<minute>.jpg.
                        val format = SimpleDateFormat("yyyy_MM_dd_HH_mm")
                        val dateStart = format.format(Date())
                        val newName = "Crop_$dateStart.jpg"

                        // The cropped file goes to Constants.LOCATION_PHOTO_STORE, and the result
                        // returns under REQUEST_UCROP_PHOTO.
                        ImagePickerHelper.uCrop(this@UpdateStoreInformationActivity,
                            destination, Constants.LOCATION_PHOTO_STORE, newName, REQUEST_UCROP_PHOTO)
                    }
                }
            }
        }
        else if(requestCode == REQUEST_UCROP_PHOTO){
            if (resultCode == Activity.RESULT_OK) {
                // UCrop.getOutput reads the cropped image's Uri from the result intent; a null Uri
                // shows an error snackbar instead of uploading.
                val imageUri = UCrop.getOutput(data!!)
                if(imageUri != null){
                    // Unlike the camera and gallery branches, this resize runs directly on the
                    // calling thread before the encode and upload are posted.
                    val bitmapImg = ImagePickerHelper.resizeImage(this@UpdateStoreInformationActivity, imageUri)!!
                    Handler(Looper.getMainLooper()).post {
                        base64_photo = ImagePickerHelper.convertBase64(bitmapImg)
                        updateStorePhoto()
                    }
                }
                else{
                    showCustomSnackbar(this@UpdateStoreInformationActivity, binding.root , getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }
    }
}
