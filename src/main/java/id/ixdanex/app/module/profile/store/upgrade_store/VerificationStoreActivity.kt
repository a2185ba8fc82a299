/*
 * Collects two identity photos, the front of a KTP (slot 1) and the user holding it (slot 2), and
 * only moves on to UpgradeStoreTnCActivity once both are stored. An add button records the slot in
 * position_photo, asks for permissions and opens NewImagePickerActivity. The handler then reads
 * the first BitmapTempBase64 row, sends it to uCrop, and saves the cropped, resized image as
 * base64 in BitmapTempBase64Store under id 1 or 2. The delete and send buttons work on the same
 * store rows, all through one Realm instance opened in initConfig and closed in onDestroy.
 */
package id.ixdanex.app.module.profile.store.upgrade_store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import com.yalantis.ucrop.UCrop

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityVerificationStoreBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.BitmapTempBase64Store
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each photo slot is keyed by a fixed store id, and that id is what the send and delete buttons
 * rely on: 1 for the KTP alone and 2 for the KTP with the user.
 */
class VerificationStoreActivity : BaseActivity() {
    lateinit var binding: ActivityVerificationStoreBinding
    lateinit var realm: Realm
    /**
     * Request code for the terms screen; its result is relayed to this activity's caller in
     * onActivityResult.
     */
    var CODE_UPGRADE_STORE: Int = 100
    /**
     * Request codes for the picker, one per slot, so that onActivityResult knows which slot the
     * picked image belongs to.
     */
    var PHOTO_KTP: Int = 101
    var PHOTO_KTP_YOU: Int = 102
    /**
     * Holds 1 or 2. The add buttons set it just before permission(), and imagePicker and the
     * IMAGE_PICKER branch read it afterwards.
     */
    var position_photo = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // This single instance is shared by every click and result handler, and those handlers all
        // run on the main thread, so it must exist before setListener attaches them.
        realm = Realm.getDefaultInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed after super.onDestroy; any handler that ran after this would hit a closed Realm.
        realm.close()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Verifikasi Data Diri"
        // Shows sample photos next to each slot so the user knows what kind of picture is wanted.
        Util.loadRoundedImage(this,R.drawable.photo_funding1,binding.examplePhotoKTP,8,1,"1")
        Util.loadRoundedImage(this,R.drawable.photo_funding2,binding.examplePhotoKTPwithYou,8,1,"2")
        binding.descTakingPhoto.text ="-Ambil foto bagian depan KTP.\n"+
                "-Pastikan kamu mengunakan KTP asli yang masih berlaku. Bukan scan atau fotokopi.\n"+
                "-Pastikan foto KTP tidak terpotong, terlihat terang, dan jelas.\n"
        binding.descTakingPhotoKTP.text = "-Pastikan kamu menggunakan KTP asli yang masih berlaku. Bukan scan atau fotokopi.\n"+
                "-Pastikan foto dipotret langsung dari kamera HP saat verifikasi akun, bukan foto dari gallery HP.\n"+
                "-Pastikan wajah terlihat seluruhnya dan menghadap lurus ke kamera.\n"+
                "-Pastikan hasil foto tidak buram atau gelap.\n"
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        binding.buttonAddPhotoKTP.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The slot must be set before permission(), because the picker request code is
                // chosen from it.
                position_photo = 1
                permission()
            }
        })
        binding.buttonAddPhotoKTPwithYou.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                position_photo = 2
                permission()
            }
        })
        binding.buttonDeletePhotoKTP.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The layout is switched back to its empty state first, and then the stored row
                // for id 1 is removed.
                binding.buttonAddPhotoKTP.visibility = View.VISIBLE
                binding.layoutPhotoKTP.visibility = View.GONE
                realm.beginTransaction()
                // findFirst returns null when the slot was never filled, and ?. then turns the
                // delete into a no-op inside an otherwise empty transaction.
                realm.where(BitmapTempBase64Store::class.java).equalTo("id", 1).findFirst()?.deleteFromRealm()
                realm.commitTransaction()
            }
        })
        binding.buttonDeletePhotoKTPwithYou.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                binding.buttonAddPhotoKTPwithYou.visibility=View.VISIBLE
                binding.layoutPhotoKTPwithYou.visibility=View.GONE
                realm.beginTransaction()
                realm.where(BitmapTempBase64Store::class.java).equalTo("id", 2).findFirst()?.deleteFromRealm()
                realm.commitTransaction()
            }
        })
        binding.buttonSend.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // This file only ever writes ids 1 and 2, so the row count tells how many slots
                // are filled. For example, after adding only the KTP photo the count is 1, which
                // reaches the else branch, and results[0].id is 1.
                val results = realm.where(BitmapTempBase64Store::class.java).findAll()
                // Both slots are filled, so the flow continues to the terms screen and its answer
                // comes back under CODE_UPGRADE_STORE.
                if (results.size == 2){
                    val intent = Intent(this@VerificationStoreActivity, UpgradeStoreTnCActivity::class.java)
                    startActivityForResult(intent, CODE_UPGRADE_STORE)
                } else if (results.size == 0){
                    showCustomSnackbar(this@VerificationStoreActivity, binding.root, "Mohon tambahkan foto KTP untuk verifikasi", true, 10)
                } else {
                    // id 1 is the KTP photo, id 2 the photo with the KTP
                    if (results[0]?.id == 1) {
                        showCustomSnackbar(this@VerificationStoreActivity, binding.root, "Mohon tambahkan fotomu dengan KTP untuk verifikasi", true, 10)
                    } else {
                        showCustomSnackbar(this@VerificationStoreActivity, binding.root, "Mohon tambahkan foto KTP untuk verifikasi", true, 10)
                    }
                }
            }
        })
    }

    /**
     * The camera permission is always requested. On API 33 (TIRAMISU) and above it is paired with
     * READ_MEDIA_IMAGES, and below that with the legacy external storage read and write
     * permissions.
     */
    fun permission(){
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else{
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // imagePicker is passed as a function reference and acts as the callback of the permission
        // helper.
        Util.getPermissionManifest(this, permission, ::imagePicker, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Both branches build the same intent and differ only in request code, which carries the slot
     * into onActivityResult.
     */
    fun imagePicker() {
            if (position_photo == 1) {
                val intent = Intent(this, NewImagePickerActivity::class.java)
                intent.putExtra("isMultiple", false)
                intent.putExtra("directory", Constants.LOCATION_PHOTO)
                startActivityForResult(intent, PHOTO_KTP)
            } else {
                val intent = Intent(this, NewImagePickerActivity::class.java)
                intent.putExtra("isMultiple", false)
                intent.putExtra("directory", Constants.LOCATION_PHOTO)
                startActivityForResult(intent, PHOTO_KTP_YOU)
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A picker result is not stored directly; the first temporary row's real path is
            // handed to uCrop, whose own result comes back under UCROP_PHOTO_KTP.
            PHOTO_KTP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    // If there are no temporary rows, nothing happens and the slot stays empty
                    // without any message.
                    if (results.isNotEmpty()) {
                        // The name has minute resolution, so two crops within the same minute
                        // produce the same file name in LOCATION_PHOTO.
                        val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm")
                        val date = Date()
                        val saveImageName =
                            "Crop_" + simpleDateFormat.format(date).toString() + ".jpg"
                        // The !! on realPath throws if the temporary row has no path.
                        ImagePickerHelper.uCrop(
                            this,
                            results[0]?.realPath!!,
                            Constants.LOCATION_PHOTO, saveImageName,
                            Constants.UCROP_PHOTO_KTP
                        )
                    }
                }
            }
            // This mirrors PHOTO_KTP but routes the crop back as UCROP_PHOTO_KTP_YOU, so the
            // result lands in slot 2.
            PHOTO_KTP_YOU -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    if (results.isNotEmpty()) {
                        val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm")
                        val date = Date()
                        val saveImageName =
                            "Crop_" + simpleDateFormat.format(date).toString() + ".jpg"
                        ImagePickerHelper.uCrop(
                            this,
                            results[0]?.realPath!!,
                            Constants.LOCATION_PHOTO, saveImageName,
                            Constants.UCROP_PHOTO_KTP_YOU
                        )
                    }
                }
            }
            Constants.UCROP_PHOTO_KTP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // UCrop.getOutput reads the cropped file's Uri from the result intent; the !!
                    // throws if the result arrives with no intent.
                    val resultUri: Uri? = UCrop.getOutput(data!!)
                    if (resultUri != null) {
                        // The resized bitmap serves as both the preview and the source of the
                        // stored base64, so what is shown matches what is later sent.
                        val convertBitmap = ImagePickerHelper.resizeImage(this, resultUri)!!
                        binding.buttonAddPhotoKTP.visibility=View.GONE
                        binding.layoutPhotoKTP.visibility=View.VISIBLE
                        Util.loadRoundedImage(this,convertBitmap,binding.photoKTP,1,2,"")
                        realm.beginTransaction()
                        val imageObject = BitmapTempBase64Store()
                        // Id 1 marks this row as the KTP photo, which is what the send check and
                        // the slot 1 delete button look for.
                        imageObject.id = 1
                        imageObject.base64 = ImagePickerHelper.convertBase64(convertBitmap)
                        imageObject.extention = ImagePickerHelper.getExtensionFile(this,resultUri)
                        realm.insertOrUpdate(imageObject)
                        realm.commitTransaction()
                    } else {
                        showCustomSnackbar(
                            this,
                            binding.root, getString(R.string.text_failed_get_image), true, 10
                        )
                    }
                }
            }
            Constants.UCROP_PHOTO_KTP_YOU -> {
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri: Uri? = UCrop.getOutput(data!!)
                    if (resultUri != null) {
                        val convertBitmap = ImagePickerHelper.resizeImage(this, resultUri)!!
                        binding.buttonAddPhotoKTPwithYou.visibility=View.GONE
                        binding.layoutPhotoKTPwithYou.visibility=View.VISIBLE
                        Util.loadRoundedImage(this,convertBitmap,binding.photoKTPwithYou,1,2,"")
                        realm.beginTransaction()
                        val imageObject = BitmapTempBase64Store()
                        // Id 2 marks this row as the photo with the KTP, matching the delete
                        // button for slot 2.
                        imageObject.id = 2
                        imageObject.base64 = ImagePickerHelper.convertBase64(convertBitmap)
                        imageObject.extention = ImagePickerHelper.getExtensionFile(this,resultUri)
                        realm.insertOrUpdate(imageObject)
                        realm.commitTransaction()
                    } else {
                        showCustomSnackbar(
                            this,
                            binding.root, getString(R.string.text_failed_get_image), true, 10
                        )
                    }
                }
            }
            // Unlike the crop path, this branch copies the first temporary row's base64 and
            // extension into the store unchanged, with no crop or resize, and picks the slot from
            // position_photo.
            Constants.IMAGE_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    if (results.isNotEmpty()) {
                        val base64 = results[0]!!.base64
                        val extension = results[0]!!.extention
                        // The base64 is decoded only for the preview; the stored row keeps the
                        // original string.
                        val imageBitmap = ImagePickerHelper.convertBitmapFromBase64(base64!!)
                        if(position_photo == 1) {
                            binding.buttonAddPhotoKTP.visibility= View.GONE
                            binding.layoutPhotoKTP.visibility=View.VISIBLE
                            Util.loadRoundedImage(this,imageBitmap,binding.photoKTP,8,1,"")
                            realm.beginTransaction()
                            val imageObject = BitmapTempBase64Store()
                            imageObject.id = 1
                            imageObject.base64 = base64
                            imageObject.extention = extension
                            realm.insertOrUpdate(imageObject)
                            realm.commitTransaction()
                        } else{
                            binding.buttonAddPhotoKTPwithYou.visibility=View.GONE
                            binding.layoutPhotoKTPwithYou.visibility=View.VISIBLE
                            Util.loadRoundedImage(this,imageBitmap,binding.photoKTPwithYou,8,1,"")
                            realm.beginTransaction()
                            val imageObject = BitmapTempBase64Store()
                            imageObject.id = 2
                            imageObject.base64 = base64
                            imageObject.extention = extension
                            realm.insertOrUpdate(imageObject)
                            realm.commitTransaction()
                        }
                        // All temporary rows are cleared in a separate transaction once the copy
                        // is committed, so the next pick starts from an empty table.
                        realm.beginTransaction()
                        realm.delete(BitmapTempBase64::class.java)
                        realm.commitTransaction()
                    }
                }
            }

            CODE_UPGRADE_STORE -> {
                if (resultCode == RESULT_OK) {
                    // The result intent may be null, which makes the flag null, and the !! below
                    // then throws.
                    val isProcessingUpgrade = data?.getBooleanExtra("isProcessingUpgrade", false)

                    // Only a true flag closes this screen, reporting isFinish and the flag back to
                    // the caller. If the flag is false, the user stays here and the stored photos
                    // are kept.
                    if (isProcessingUpgrade!!) {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        intent.putExtra("isProcessingUpgrade", isProcessingUpgrade)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

}
