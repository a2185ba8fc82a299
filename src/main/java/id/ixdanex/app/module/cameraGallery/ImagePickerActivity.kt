/*
 * Shows the device's MediaStore images in a three-column grid, behind a leading camera tile, and
 * lets the user pick one or several images or take a new photo. initConfig reads the intent extras
 * and opens Realm. initUI then asks for storage permission and loads the gallery. Taps build
 * listSelectPhoto, and setCount numbers the chosen tiles in tap order. On confirm, or after a
 * camera shot, every BitmapTempBase64 record in Realm is replaced by the current selection and the
 * activity finishes with RESULT_OK. The picked images travel through Realm, not the result intent.
 * The folder dialog narrows the grid by filtering listPhotoGallery.
 */
package id.ixdanex.app.module.cameraGallery

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.CursorIndexOutOfBoundsException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPickPhoto
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityImagePickerBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ImagePickerActivity : BaseActivity() {

    /**
     * Unfiltered tile list filled by loadData, with the camera tile at index 0. setDataAdapter
     * filters from it and showDialogDirectory builds its folder list from it. loadDataImage adds
     * tiles only to the adapter, not to this list.
     */
    var listPhotoGallery: ArrayList<AdapterPickPhoto> = ArrayList()
    lateinit var fastAdapterPhoto: FastAdapter<AdapterPickPhoto>
    lateinit var adapter_photo: ItemAdapter<AdapterPickPhoto>
    lateinit var realm: Realm

    /**
     * Set to true for the whole run of loadDataImage and reset at its end.
     */
    var isLoadingDataImage = false
    /**
     * Set once a loadDataImage page reads fewer rows than its limit, meaning the cursor ran out.
     */
    var isMaxDataImage = false
    /**
     * The tile picked in single mode; it is never set in multiple mode. The OK button writes a
     * fresh compressed copy only when this is non-null.
     */
    var selectImageAdapter: AdapterPickPhoto? = null
    lateinit var binding: ActivityImagePickerBinding

    /**
     * Generated by takePicture and read again in onActivityResult for TAKE_PICTURE, so it must
     * hold its value across the camera round trip.
     */
    var imageFileName: String? = null
    var file: File? = null
    /**
     * Subfolder name under the external files directory and Constants.ROOT_DIR; it falls back to
     * Constants.LOCATION_PHOTO when the extra is absent.
     */
    var directory: String? = null

    var isMultiple = true
    /**
     * Upper bound on listSelectPhoto.size in multiple mode; taps past it are ignored.
     */
    var max_count = 5
    /**
     * When true, the OK button keeps the picked file's own name instead of generating a
     * timestamped one.
     */
    var isCustomName = false
    var current_count = 0
    /**
     * Staged records in tap order; this order decides the badge numbers and is what gets written
     * to Realm.
     */
    var listSelectPhoto = ArrayList<BitmapTempBase64>()
    /**
     * null means the "Semua Foto" view. Otherwise it holds a folder path ending in "/", matched as
     * a substring of each tile path.
     */
    var selectDirectory: String? = null


    /**
     * initConfig must run before initUI, because initUI binds fastAdapterPhoto and the listeners
     * use realm.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
    }

    var requestCount = 0
    override fun onResume() {
        super.onResume()
        Log.e("onResume", " => ")
    }

    override fun onDestroy() {
        // Closes the instance opened in initConfig; the listeners and onActivityResult must not
        // use realm after this.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        // Defaults when extras are missing: multiple selection, five images, generated names.
        isMultiple = intent.getBooleanExtra("isMultiple",true)
        directory = intent.getStringExtra("directory")
        max_count = intent.getIntExtra("max_count", 5)
        isCustomName = intent.getBooleanExtra("isCustomName",false)

        if(directory == null){
            directory = Constants.LOCATION_PHOTO
        }

        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)

        //enable realm
        realm = Realm.getDefaultInstance()
    }


    /**
     * Sets up the toolbar and grid, then runs the permission check. loadData and openSettingApps
     * are passed to Util as the callbacks, so the gallery is only read through that helper.
     */
    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_pick_image)
        binding.toolbar.btnOk.text = getString(R.string.text_done)

        binding.revListData.layoutManager = GridLayoutManager(this, 3)
        binding.revListData.adapter = fastAdapterPhoto
        binding.revListData.setAnimation(null)
        binding.revListData.setNestedScrollingEnabled(false)

        val requiredPermission = ArrayList<String>()
        // From Android 13 (TIRAMISU) the image-read permission replaces the two legacy storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            requiredPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requiredPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifestRequired(
            this,
            requiredPermission,
            this::loadData,
            this::openSettingApps,
            getString(R.string.text_for_accessing_your_gallery)
        )

        setListener()
    }

    override fun setListener() {
        binding.toolbar.btnCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })

        binding.toolbar.btnOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Stays null in multiple mode or when the resize fails, so the old-file comparison
                // below can never match a new path in those cases.
                var newPathFile: String? = null
                if (selectImageAdapter != null) {
                    // Second-level timestamp for the generated name, shaped
                    // prefix_yyyy_MM_dd_HH_mm_ss.jpg.
                    val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                    val date: String = dateFormat.format(Date())
                    var cname = "Lumora_$date.jpg"
                    if(isCustomName){
                        if(!Util.isTextEmpty(selectImageAdapter!!.path)) {
                            // Keeps the text after the last "/", e.g. "/a/b/c.png" gives "c.png".
                            // A path without "/" keeps the generated name.
                            val index = selectImageAdapter!!.path.toString().lastIndexOf("/");
                            if (index != -1) {
                                cname = selectImageAdapter!!.path.toString()
                                    .substring(
                                        index + 1,
                                        selectImageAdapter!!.path.toString().length
                                    )
                            }
                        }
                    }
                    // Writes a compressed copy into the directory subfolder. The absolute path is
                    // then composed from the same external files root, ROOT_DIR, directory and
                    // name.
                    val bitmap = ImagePickerHelper.resizeImage(this@ImagePickerActivity, selectImageAdapter!!.uri!!)
                    if (bitmap != null) {
                        ImagePickerHelper.saveCompressedBitmap(this@ImagePickerActivity, directory!!, cname, bitmap)
                        val filepath = getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + directory
                        newPathFile = File(filepath, cname).absolutePath
                        // In single mode, the branch that sets selectImageAdapter also resets the
                        // list and adds exactly one record, so index 0 exists here. Its realPath
                        // is repointed to the new copy.
                        val temp = listSelectPhoto[0]
                        temp.realPath = newPathFile
                        listSelectPhoto.clear()
                        listSelectPhoto.add(temp)
                    }
                }

                // Compares the first record left from an earlier pick with the new one. That old
                // file is deleted only if its path differs from newPathFile, no current record
                // uses it, and it contains the generated-name prefix ignoring case.
                var fromDB = realm.where(BitmapTempBase64::class.java).findAll()
                if (fromDB.size != 0) {
                    //cek jika picker berubah foto baru, maka cek di list lama dan hapus dari penyimpanan
                    Log.e("OkPathDelete", " => 1")
                    if (fromDB[0]!!.realPath != null) {
                        val oldPathFile = fromDB[0]!!.realPath!!
                        Log.e("OkPathDelete", oldPathFile)
                        if (!newPathFile.equals(oldPathFile) && listSelectPhoto.none { it.realPath == oldPathFile } && oldPathFile.contains(
                                "lumora",
                                ignoreCase = true
                            )
                        ) {
                            try {
                                val file = File(oldPathFile)
                                if (file.exists()) {
                                    // If the canonical delete leaves the file in place,
                                    // Context.deleteFile is tried with the bare name; that call
                                    // works only inside the app's private files directory. Any
                                    // exception is swallowed so saving still goes ahead.
                                    file.canonicalFile.delete()
                                    if (file.exists()) {
                                        applicationContext.deleteFile(file.name)
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }


                // Replaces every BitmapTempBase64 record in one transaction, so Realm holds only
                // the latest pick; an empty selection leaves the table empty.
                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.insertOrUpdate(listSelectPhoto)
                realm.commitTransaction()
                returnData()
            }
        })

        // Opens the folder chooser; its choice refilters the grid through setDataAdapter.
        binding.layoutDirectory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogDirectory()
            }
        })

        (fastAdapterPhoto as FastAdapter<AdapterPickPhoto>).onClickListener = { _, _, item, _ ->
            if (item.isFirst) {
                // The camera tile never joins the selection; it goes to the camera permission
                // request and then to takePicture.
                takePhoto()
            } else {
                // Single mode: tapping a new tile replaces the whole selection, and tapping the
                // selected tile clears it.
                if (!isMultiple) {
                    //handle single choose
                    if (!item.isSelectPhoto) {
                        if (item.uri != null) {
                            // The tile is chosen only if the image decodes and resizes. A failed
                            // decode leaves the previous selection untouched.
                            val bitmap = ImagePickerHelper.resizeImage(this, item.uri!!)
                            if (bitmap != null) {
                                selectImageAdapter = item
                                // Clears every flag and the staged list first, so temp.id below is
                                // always 1 and the list holds a single record.
                                resetAllState()
                                item.setSelectedPhoto(true)

                                val temp = BitmapTempBase64()
                                temp.id = listSelectPhoto.size + 1
                                temp.localId = item.id!!.toInt()
                                temp.extention = item.extention
                                // The Base64 text is built from the resized bitmap, not from the
                                // original file bytes.
                                temp.base64 = ImagePickerHelper.convertBase64WithFormat(
                                    bitmap, item.extention
                                )
                                temp.selected = true
                                temp.realPath = item.path

                                listSelectPhoto.add(temp)
                            }
                        } else {
                            showCustomSnackbar(
                                this,
                                binding.root,
                                getString(R.string.text_failed_get_image),
                                true,
                                10
                            )
                        }
                    } else {
                        // Deselecting in single mode also drops selectImageAdapter, so the OK
                        // button then skips the copy step.
                        selectImageAdapter = null
                        resetAllState()
                    }
                } else {
                    //handle multiple choose
                    if (item.isSelectPhoto) {
                        // Removes the first staged record whose localId matches the tile id. The
                        // break ends the for-each straight after the removal.
                        item.setSelectedPhoto(false)

                        for (itm in listSelectPhoto) {
                            if (item.id!!.toInt() == itm.localId) {
                                listSelectPhoto.remove(itm)
                                break
                            }
                        }

                        Log.e("SELECT", " => " + listSelectPhoto.size)
                    } else {
                        // With max_count 5 and five records staged, a sixth tap does nothing, and
                        // no message is shown.
                        if (listSelectPhoto.size < max_count) {
                            if (item.uri != null) {
                                val bitmap = ImagePickerHelper.resizeImage(this, item.uri!!)
                                if (bitmap != null) {
                                    item.setSelectedPhoto(true)

                                    val temp = BitmapTempBase64()
                                    temp.id = listSelectPhoto.size + 1
                                    temp.localId = item.id!!.toInt()
                                    temp.extention = item.extention
                                    temp.base64 = ImagePickerHelper.convertBase64WithFormat(
                                        bitmap, item.extention
                                    )
                                    temp.selected = true
                                    temp.realPath = item.path

                                    listSelectPhoto.add(temp)
                                }
                            } else {
                                showCustomSnackbar(
                                    this,
                                    binding.root,
                                    getString(R.string.text_failed_get_image),
                                    true,
                                    10
                                )
                            }
                        }
                    }

                }
                // Renumbers badges after every non-camera tap, so removing the first pick shifts
                // the others down by one.
                setCount()
            }
            false
        }
    }

    fun openSettingApps() {
        // Built from custom_dialog_alert. OK opens this app's system details page. Cancel shows a
        // snackbar and then finishes the activity.
        val dialog = AlertDialog.Builder(this).create()
        val inflater: LayoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert, null)

        val textTitle: TextView = dialogView.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogView.findViewById(R.id.textDesc)
        val buttonSend: TextView = dialogView.findViewById(R.id.buttonSend)
        val buttonCancel: TextView = dialogView.findViewById(R.id.buttonCancel)

        buttonSend.text = getString(R.string.text_ok)
        textTitle.text = getString(R.string.text_permission_needed)
        textDesc.text = getString(R.string.text_for_accessing_your_gallery)

        dialog.setView(dialogView)
        dialog.setCancelable(true)

        buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()

                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                // IMAGE_GALLERY_REQUEST_CODE brings control back to onActivityResult, which runs
                // the permission check again after the user leaves Settings.
                startActivityForResult(intent, Constants.IMAGE_GALLERY_REQUEST_CODE)
            }
        })

        buttonCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()
                showCustomSnackbar(
                    this@ImagePickerActivity,
                    binding.root,
                    getString(R.string.text_please_grant_access),
                    true,
                    10
                )
                // The 1500 ms delay leaves the snackbar on screen briefly before the activity
                // closes.
                val handler = Handler();
                handler.postDelayed({
                    finish()
                }, 1500) //1500 milisecond
            }

        })

        dialog.show()
        // Set after show(), when the window is available, so only the custom layout's own
        // background is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun returnData() {
        // Carries only the isFinish flag; the caller reads the chosen images from Realm.
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun resetAllState() {
        // Clears the selected flag on the tiles currently in the adapter only, plus the whole
        // staged list.
        for (item in adapter_photo.adapterItems) {
            item.setSelectedPhoto(false)
        }
        listSelectPhoto.clear()
    }

    fun setCount() {
        // Numbers tiles in listSelectPhoto order. If C is tapped before A, C shows 1 and A shows
        // 2. Records whose tile is not in the filtered grid take no number.
        var index = 0
        for (temp in listSelectPhoto) {
            for (item in adapter_photo.adapterItems) {
                if (item.id!!.toInt() == temp.localId && item.isSelectPhoto) {
                    index++
                    item.setCount(index)
                    break
                }
            }
        }
    }

    fun takePhoto() {
        val requiredPermission = ArrayList<String>()
        requiredPermission.add(Manifest.permission.CAMERA)
        // CAMERA must be granted before takePicture runs.
        Util.getPermissionManifest(
            this,
            requiredPermission,
            this::takePicture,
            getString(R.string.text_for_accessing_your_camera)
        )
    }


    fun takePicture() {
        if (directory == null) {
            directory = Constants.LOCATION_PHOTO
        }
        // Minute-level timestamp; the generated name is kept in imageFileName for the TAKE_PICTURE
        // result.
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm")
        val date: String = dateFormat.format(Date())
        imageFileName = "Lumora_$date.jpg"
        ImagePickerHelper.takePhoto(this, directory, imageFileName)
    }

    fun ignoreDir(path: String): Boolean {
        // Empty, "storage", "emulated" and "0" segments never become a folder label. This way
        // "/storage/emulated/0/x.jpg" is labelled "Penyimpanan Internal".
        return path.equals("") || path.equals("storage") || path.equals("emulated") || path.equals(
            "0"
        )
    }

    fun showDialogDirectory() {
        // Lists "Semua Foto" first, then each distinct parent folder of the loaded images, and
        // checks the current choice.
        val dialogBinding = BottomSheetDialog(this)
        val bindingDialog = CustomDialogMoreBinding.inflate(layoutInflater)
        dialogBinding.setContentView(bindingDialog.root)

        val adapterDir = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapterDir = FastAdapter.with(adapterDir)
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.revListData.adapter = fastAdapterDir
        bindingDialog.revListData.setNestedScrollingEnabled(false)

        val list_name = ArrayList<String>()
        val list_data = ArrayList<String?>()

        //index pertama semua foto
        list_name.add("Semua Foto")
        // The null entry stands for no filter, matching a null selectDirectory.
        list_data.add(null)

        for (item in listPhotoGallery) {
            if (item.path != null) {
                // For "/storage/emulated/0/DCIM/Camera/a.jpg" the split has 7 parts and lastData
                // is 5. The loop stops at index 5, giving path "/storage/emulated/0/DCIM/Camera/"
                // and name "Camera". The camera tile's empty path splits into one part and is
                // skipped.
                var format = item.path!!.split("/")
                if (format.size > 1) {
                    var lastData = format.size - 2
                    var path = ""
                    var name_path = ""
                    if (lastData >= 0) {
                        for (i in format.indices) {
                            if (!ignoreDir(format[i]) && i == format.size - 2) {
                                name_path += format[i]
                            }
                            path += "${format[i]}/"
                            if (i == lastData) {
                                break
                            }
                        }
                    }

                    // Despite the name, this stays true when the path is not yet in list_data, and
                    // only then is the folder added.
                    var isDuplicate = true
                    for (data in list_data) {
                        if (data == path) {
                            isDuplicate = false
                            break
                        }
                    }

                    if (isDuplicate) {
                        if (name_path == "") {
                            name_path = "Penyimpanan Internal"
                        }
                        list_name.add(name_path)
                        list_data.add(path)
                    }

                }
            }
        }

        for (i in list_name.indices) {
            val item = AdapterSpinnerCustom(this)
            // Ids run 1, 2, 3… in insertion order, because adapterItemCount grows with each add.
            item.id = adapterDir.adapterItemCount + 1
            item.title = list_name[i]
            item.desc = list_data[i]
            // The check mark goes on the stored folder, or on the null entry when no folder is
            // chosen.
            if (selectDirectory != null) {
                if (selectDirectory == item.desc) {
                    item.isCheck = true
                }
            } else {
                if (item.desc == null) {
                    item.isCheck = true
                }
            }
            adapterDir.add(item)
        }

        // Tapping the already checked entry falls back to "Semua Foto"; any other entry becomes
        // the filter.
        fastAdapterDir.onClickListener = { _, _, item, _ ->
            dialogBinding.dismiss()
            if (!item.isCheck) {
                selectDirectory = item.desc
                binding.selectDirectory.text = (item.title)
            } else {
                selectDirectory = null
                binding.selectDirectory.text = ("Semua Foto")
            }
            setDataAdapter()
            false
        }

        dialogBinding.show()
        dialogBinding.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setDataAdapter() {
        // Rebuilds the grid from the same tile objects, so selection flags survive a filter
        // change. Index 0, the camera tile, always stays first.
        adapter_photo.clear()
        if (selectDirectory != null) {
            adapter_photo.add(listPhotoGallery[0])
            for (item in listPhotoGallery) {
                // This is a substring test: "/storage/emulated/0/" matches every image under that
                // root, subfolders included. The camera tile's empty path is excluded here, so it
                // is not added twice.
                if (!item.path.equals("") && item.path!!.contains(selectDirectory!!)) {
                    adapter_photo.add(item)
                }
            }
        } else {
            adapter_photo.add(listPhotoGallery)
        }
        fastAdapterPhoto.notifyAdapterDataSetChanged()
    }

    /**
     * Get data from android gallery and store it to specific data type
     */
    fun loadData() {
        // Stores column names of our required columns
        val path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Reads every image row with no sort order, walks from the last row back to the first, and
        // fills both the adapter and listPhotoGallery. The camera tile gets id 1 and the images
        // get 2, 3 and so on.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )


        // If the query returns null, only a camera tile is shown, and it is built with isMultiple
        // false.
        val cursor = contentResolver.query(path, projection, null, null, null)

        // Check if stored images are null
        if (cursor == null) {
            val item_camera = AdapterPickPhoto(this)
            item_camera.id = 1L
            item_camera.uri = null
            item_camera.path = ""
            item_camera.isFirst = true
            item_camera.isMultiple = false
            adapter_photo.add(item_camera)
            listPhotoGallery.add(item_camera)
        } else {
            // Column index of the image file path
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            // Starts at the final row; the do-while loop runs until moveToPrevious fails before
            // the first row.
            cursor.moveToLast()

            val item_camera = AdapterPickPhoto(this)
            item_camera.id = 1L
            item_camera.uri = null
            item_camera.path = ""
            item_camera.isFirst = true
            item_camera.isMultiple = isMultiple
            adapter_photo.add(item_camera)
            listPhotoGallery.add(item_camera)

            // Only read the rows when the path column exists
            if (pathColumn > -1) {
                var first = 2
                // Only the first listed image is passed to galleryAddPic
                var isFirstImage = true
                try {
                    do {
                        val pathC = cursor.getString(pathColumn)

                        var uriPath: Uri? =
                            Uri.withAppendedPath(path, "" + cursor.getLong(pathColumn))
                        // The tile URI is a file URI built from the DATA path, except on Android
                        // 10 (Q), where a content URI from _ID is used.
                        uriPath = Uri.fromFile(File(pathC))

                        if (VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            val id =
                                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                            val tempUri = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id
                            )
                            uriPath = tempUri
                        }

                        if (uriPath != null) {
                            if (isFirstImage) {
                                // galleryAddPic gets only the first processed row's URI.
                                ImagePickerHelper.galleryAddPic(
                                    this,
                                    uriPath,
                                )
                                isFirstImage = false
                            }
                            val item = AdapterPickPhoto(this)
                            item.id = first.toLong()
                            item.uri = uriPath
                            item.path = pathC
                            val mimeType =
                                pathC.substring(pathC.lastIndexOf(".") + 1, pathC.length)
                            item.extention = mimeType
                            item.isFirst = false
                            item.isMultiple = isMultiple
                            adapter_photo.add(item)
                            listPhotoGallery.add(item)
                            first += 1
                        } else {
                            Log.e("UriNullLumora", " => ")
                        }
                    } while (cursor.moveToPrevious())
                } catch (e: CursorIndexOutOfBoundsException) {
                }
            }
            cursor.close()
        }
    }

    fun loadMore() {
        // The argument counts gallery rows already shown; the camera tile is subtracted.
        loadDataImage(adapter_photo.adapterItemCount - 1)
    }

    fun loadFirst() {
        loadDataImage(0)
    }

    fun getMaxLoadData(): Int {
        // Tiles are square at a third of the screen width. For a 1080x2340 screen: 2340/360 = 6.5,
        // rounded up to 7; 7 + 3.5 = 10.5, rounded down to 10 rows; 10 × 3 = 30 tiles.
        val ratio_layout = Util.getDisplay(this)!!.widthPixels / 3.0
        val scroll_height: Double = Util.getDisplay(this)!!.heightPixels / ratio_layout

        val rev1 = BigDecimal(scroll_height.toString()).setScale(0, RoundingMode.UP).toInt();
        val max =
            BigDecimal(rev1.toString()).add(BigDecimal(rev1.toString()).divide(BigDecimal("2")))
                .setScale(0, RoundingMode.DOWN).toInt();

        val rev2 = max * 3
        Log.d("OkMaxLoad", rev2.toString())

        return rev2
    }

    /**
     * Get data from android gallery and store it to specific data type
     */
    fun loadDataImage(indexStart: Int) {
        // Adds one page of at most getMaxLoadData() tiles to the adapter, reading rows backwards.
        // The first page includes the camera tile, which uses up one slot of the limit.
        isLoadingDataImage = true

        // Stores column names of our required columns
        val path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var max = getMaxLoadData();
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )

        // Unlike loadData, a null cursor here throws instead of falling back to the camera tile.
        val cursor = contentResolver.query(path, projection, null, null, null)!!

        // Column index of the image file path
        val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        cursor.moveToLast()

        var first = 2

        if (indexStart == 0) {
            val item_camera = AdapterPickPhoto(this)
            item_camera.id = 1L
            item_camera.uri = null
            item_camera.path = ""
            item_camera.isFirst = true
            item_camera.isMultiple = isMultiple
            adapter_photo.add(item_camera)
            max--
        } else {
            Log.d("OkSize", cursor.count.toString())
            // Continues where the earlier pages stopped. With 100 rows and indexStart 29, the read
            // resumes at position 70, because the first page covered 99 down to 71.
            var index = cursor.count - indexStart
            index -= 1
            // Ids continue from the adapter size, keeping them unique across pages.
            first = adapter_photo.adapterItemCount + 1

            cursor.moveToPosition(index)
        }

        // Only the first listed image is passed to galleryAddPic
        var isFirstImage = true

        var total = 0
        do {
            val pathC = cursor.getString(pathColumn)

            var uriPath: Uri? = Uri.withAppendedPath(path, "" + cursor.getLong(pathColumn))
            uriPath = Uri.fromFile(File(pathC))

            if (VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                val tempUri =
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                uriPath = tempUri
            }

            if (uriPath != null) {
                if (isFirstImage) {
                    ImagePickerHelper.galleryAddPic(
                        this,
                        uriPath
                    )
                    isFirstImage = false
                }
                val item = AdapterPickPhoto(this)
                item.id = first.toLong()
                item.uri = uriPath
                item.path = pathC
                val mimeType = pathC.substring(pathC.lastIndexOf(".") + 1, pathC.length)
                item.extention = mimeType
                item.isFirst = false
                item.isMultiple = isMultiple
                adapter_photo.add(item)
                first += 1
            } else {
                Log.e("UriNullLumora", " => ")
            }
            total++
        } while (cursor.moveToPrevious() && total < max)
        cursor.close()
        // A short page means the cursor is exhausted, so no further page can add anything.
        if (total < max) {
            isMaxDataImage = true
        }
        isLoadingDataImage = false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK carrying isFinish finishes this activity too, passing the result up to the
        // caller.
        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    returnData()
                }
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            // Coming back from the Settings screen opened by openSettingApps; the permission check
            // runs again and loads the gallery if access was granted.
            val requiredPermission = java.util.ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requiredPermission.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                requiredPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                requiredPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            Util.getPermissionManifestRequired(
                this,
                requiredPermission,
                this::loadData,
                this::openSettingApps,
                getString(R.string.text_for_accessing_your_gallery)
            )
        } else if (requestCode == Constants.TAKE_PICTURE) {
            if (resultCode == RESULT_OK) {
                try {

                    file = File(directory, imageFileName)
                    val uri = Uri.fromFile(File(file!!.path))

                    // Reads the shot from external files/ROOT_DIR/directory/imageFileName. It then
                    // writes the compressed version back under that same name.
                    val newPathFile =
                        getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + directory
                    val file_new = File(newPathFile, imageFileName!!)
                    val bitmap = ImagePickerHelper.resizeImage(this, Uri.fromFile(file_new))!!
                    ImagePickerHelper.saveCompressedBitmap(
                        this,
                        directory!!,
                        imageFileName!!,
                        bitmap
                    )
                    val file_tempnew = file_new.absolutePath
                    // A camera shot replaces any gallery selection. localId 1 matches the camera
                    // tile's id, and id is 1 because the list was just cleared.
                    listSelectPhoto.clear()
                    val temp = BitmapTempBase64()
                    temp.id = listSelectPhoto.size + 1
                    temp.localId = 1
                    temp.extention =
                        file_tempnew.substring(file_tempnew.lastIndexOf(".") + 1, file_tempnew.length)
                    temp.base64 = ImagePickerHelper.convertBase64WithFormat(
                        bitmap, temp.extention
                    )
                    temp.selected = true
                    temp.realPath = file_tempnew

                    listSelectPhoto.add(temp)


                    // Uses the same old-file cleanup as the OK button, minus the listSelectPhoto
                    // check, since the list holds only the new photo.
                    var fromDB = realm.where(BitmapTempBase64::class.java).findAll()
                    if (fromDB.size != 0) {
                        //cek jika picker berubah foto baru, maka cek di list lama dan hapus dari penyimpanan
                        if (fromDB[0]!!.realPath != null) {
                            val oldPathFile = fromDB[0]!!.realPath!!
                            if (!file_tempnew.equals(oldPathFile) && oldPathFile.contains(
                                    "lumora",
                                    ignoreCase = true
                                )
                            ) {
                                val file = File(oldPathFile)
                                if (file.exists()) {
                                    file.canonicalFile.delete()
                                    if (file.exists()) {
                                        applicationContext.deleteFile(file.name)
                                    }
                                }
                            }
                        }
                    }

                    // Replaces all records with the single photo, then finishes with the isFinish
                    // result.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.insertOrUpdate(listSelectPhoto)
                    realm.commitTransaction()
                    returnData()
                } catch (e: Exception) {
                    // A missing file, a failed resize or a Realm failure only shows a snackbar.
                    // The activity stays open and the previous Realm contents remain.
                    showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_failed_get_image),
                        true,
                        10
                    )
                }
            }
        }
    }

}
