/*
 * Shows the device's images in a three-column grid that starts with a camera tile. The user picks
 * one image, or up to max_count images, and the picks are stored as BitmapTempBase64 rows in Realm
 * before the activity finishes with RESULT_OK. onCreate runs initConfig to read the intent extras
 * and build the adapters, then initUI requests media permission, and on grant loadData fills
 * listPhotoGallery and adapter_photo from MediaStore. Grid taps resize and base64-encode the image
 * into listSelectPhoto, and setCount numbers the selected tiles. The OK button or a camera result
 * replaces all stored rows with listSelectPhoto in one transaction and then calls returnData;
 * showDialogDirectory and setDataAdapter filter the grid by folder.
 */
package id.ixdanex.app.module.cameraGallery

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.CursorIndexOutOfBoundsException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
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
import id.ixdanex.app.databinding.ActivityNewImagePickerBinding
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
import java.util.Date

/**
 * BaseActivity declares initConfig, initUI and setListener; here onCreate calls the first two, and
 * initUI calls setListener at its end.
 */
class NewImagePickerActivity : BaseActivity() {

    lateinit var binding: ActivityNewImagePickerBinding
    lateinit var adapter_photo: ItemAdapter<AdapterPickPhoto>
    lateinit var fastAdapterPhoto: FastAdapter<AdapterPickPhoto>
    /**
     * Filled only by loadData, with the camera header always at index 0 and image items after it,
     * each with id equal to its index plus one. setDataAdapter and showDialogDirectory both read
     * from this list.
     */
    var listPhotoGallery: ArrayList<AdapterPickPhoto> = ArrayList()
    /**
     * Current picks in tap order. Each row's id is the list size plus one at the moment it is
     * added, and localId holds the grid item's id. The whole list is written to Realm on OK or
     * after a camera capture.
     */
    var listSelectPhoto: ArrayList<BitmapTempBase64> = ArrayList()
    /**
     * Null means every photo is shown. Otherwise it holds a folder prefix ending in "/" built by
     * showDialogDirectory, which setDataAdapter matches as a substring of each path.
     */
    var selectDirectory: String? = null
    lateinit var realm: Realm
    var file: File? = null
    /**
     * Set only in single-pick mode while an item is selected; when it is non-null, the OK button
     * writes a resized copy of that image into the app's folder.
     */
    var selectImageAdapter: AdapterPickPhoto? = null
    /**
     * Written by takePicture and read back in onActivityResult under TAKE_PICTURE to locate the
     * captured file.
     */
    var imageFileName: String? = null
    var isMultiple: Boolean = true
    var directory: String? = null
    /**
     * Upper bound on listSelectPhoto in multi-pick mode; taps on unselected tiles are ignored once
     * it is reached.
     */
    var max_count = 5
    var current_count = 0
    /**
     * loadDataImage sets this to true for the length of its run. isMaxDataImage becomes true once
     * a page returns fewer rows than getMaxLoadData allows.
     */
    var isLoadingDataImage = false
    var isMaxDataImage = false
    var isCustomName = false
    var requestCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig must run first because it creates adapter_photo, fastAdapterPhoto and realm,
        // and initUI binds the adapter to the grid and may call loadData.
        initConfig()
        initUI()
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume", " => ")
    }

    override fun onDestroy() {
        super.onDestroy()
        // realm is opened in initConfig, so it stays open for the whole life of the activity.
        realm.close()
    }

    override fun initConfig() {
        // Each extra has a default, so an intent without extras gives multi-pick, at most 5 images
        // and generated file names.
        isMultiple = intent.getBooleanExtra("isMultiple", true)
        directory = intent.getStringExtra("directory")
        max_count = intent.getIntExtra("max_count", 5)
        isCustomName = intent.getBooleanExtra("isCustomName", false)

        // A missing "directory" extra falls back to Constants.LOCATION_PHOTO. The OK handler and
        // onActivityResult then use directory with !!.
        if (directory == null)
            directory = Constants.LOCATION_PHOTO

        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)
        realm = Realm.getDefaultInstance()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_pick_image)
        binding.toolbar.btnOk.text = getString(R.string.text_done)
        // The grid has three columns; getMaxLoadData also divides the screen width by three to
        // size a page.
        binding.revListData.layoutManager = GridLayoutManager(this, 3)
        binding.revListData.adapter = fastAdapterPhoto
        binding.revListData.animation = null
        binding.revListData.isNestedScrollingEnabled = false

        // On API 33 and above only READ_MEDIA_IMAGES is requested; older versions request both
        // external storage permissions. onActivityResult builds the same list when returning from
        // settings.
        val permission = java.util.ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // loadData is passed as the callback for the granted case and openSettingApps as the
        // alternative. openSettingApps is called with no argument, so a cancel there finishes the
        // activity.
        Util.getPermissionManifestRequired(
            this,
            permission,
            { loadData() },
            { openSettingApps() },
            getString(R.string.text_for_accessing_your_gallery)
        )
        // Listeners are attached even before the permission result arrives, so the grid can be
        // tapped while it is still empty.
        setListener()
    }

    override fun setListener() {
        binding.toolbar.btnCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })
        binding.toolbar.btnOk.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Stays null unless a single-mode pick is copied below. The cleanup step compares
                // the stored old path against it.
                var pathMenu: String? = null
                // In multi-pick mode selectImageAdapter is never set, so the picks are stored with
                // their original gallery paths.
                if (selectImageAdapter != null) {
                    // Names look like Ixdanex_yyyy_MM_dd_HH_mm_ss.jpg, at second precision.
                    val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
                    var mImageName = "Ixdanex_$timeStamp.jpg"
                    // With isCustomName, the copy keeps the source file's name, for example
                    // "/storage/emulated/0/DCIM/a.png" gives "a.png" instead of the timestamped
                    // name.
                    if (isCustomName) {
                        if(!Util.isTextEmpty(selectImageAdapter!!.path)){
                            val get_index = selectImageAdapter!!.path.toString().lastIndexOf("/")

                            if(get_index != -1){
                                mImageName = selectImageAdapter!!.path.toString().substring(get_index + 1, selectImageAdapter!!.path.toString().length)
                            }
                        }
                    }
                    // If resizeImage returns null, pathMenu stays null and the pick is stored with
                    // its original gallery path.
                    val bitmapNew = ImagePickerHelper.resizeImage(
                        this@NewImagePickerActivity,
                        selectImageAdapter!!.uri!!
                    )
                    if (bitmapNew != null) {
                        ImagePickerHelper.saveCompressedBitmap(
                            this@NewImagePickerActivity,
                            directory!!,
                            mImageName,
                            bitmapNew
                        )
                        // Rebuilds the path from the same directory and file name passed to
                        // saveCompressedBitmap, under getExternalFilesDir plus Constants.ROOT_DIR.
                        // onActivityResult uses the same layout for camera files.
                        val menuImageFile = File(
                            getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + directory,
                            mImageName
                        )
                        pathMenu = menuImageFile.absolutePath
                        // In single mode listSelectPhoto holds exactly the one pick. Only its
                        // realPath is changed to the copy; its base64 and ids come from the
                        // original image.
                        val newImage = listSelectPhoto[0]
                        newImage.realPath = pathMenu
                        listSelectPhoto.clear()
                        listSelectPhoto.add(newImage)
                    }
                }

                // Only the first stored row is checked. Its file is removed when the path differs
                // from the new one and contains "ixdanex" in any case, as the Ixdanex_ names written
                // here do. Gallery files with other names are left alone.
                val selectPhoto = realm.where(BitmapTempBase64::class.java).findAll()
                if (selectPhoto.size != 0) {
                    Log.e("OkPathDelete", " => 1")
                    if (selectPhoto[0]!!.realPath != null) {
                        val oldPath = selectPhoto[0]!!.realPath
                        Log.e("OkPathDelete", "" + oldPath)
                        // The old file is also kept when any current pick still points at it, so
                        // choosing the previously stored copy again does not delete the file that
                        // is about to be saved.
                        if (pathMenu != oldPath && listSelectPhoto.none { it.realPath == oldPath }) {
                            if (oldPath!!.contains("ixdanex", true)) {
                                try {
                                    val fdelete = File(oldPath)
                                    if (fdelete.exists()) {
                                        // The file is removed through its canonical path first.
                                        // Context.deleteFile takes only the name and works on
                                        // files in the app's private files directory, so it is a
                                        // second attempt for that case.
                                        val file = fdelete.canonicalFile
                                        file.delete()
                                        if (fdelete.exists()) {
                                            applicationContext.deleteFile(
                                                fdelete.name
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // a failed removal of the previous file is ignored
                                }
                            }
                        }
                    }
                }

                // Every BitmapTempBase64 row is deleted and the current picks are inserted in one
                // transaction, so the table holds only this selection. An empty selection leaves
                // the table empty.
                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.insertOrUpdate(listSelectPhoto)
                realm.commitTransaction()

                // The caller gets only the isFinish flag; it has to read the actual picks from
                // Realm.
                returnData()
            }
        })

        binding.layoutDirectory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogDirectory()
            }
        })

        (fastAdapterPhoto as FastAdapter<AdapterPickPhoto>).onClickListener = { _, _, item, position ->
            if (item.isFirst) {
                // The header tile (isFirst) opens the camera flow instead of toggling a selection.
                // Every other tap falls through to the selection logic and then setCount.
                takePhoto()
            } else {
                // Single mode: tapping an unselected tile replaces any earlier pick, because
                // resetAllState clears the list and flags. Tapping the selected tile clears the
                // pick.
                if (!isMultiple) {
                    if (!item.isSelectPhoto) {
                        if (item.uri != null) {
                            // The image is resized and encoded when it is tapped, so the base64 is
                            // ready before OK. A null bitmap leaves the selection unchanged and
                            // shows no message.
                            val bitmapNew =
                                ImagePickerHelper.resizeImage(this@NewImagePickerActivity, item.uri!!)
                            if (bitmapNew != null) {
                                selectImageAdapter = item
                                resetAllState()
                                item.setSelectedPhoto(true)
                                val photo = BitmapTempBase64()
                                // resetAllState has just emptied the list, so in single mode this
                                // id is always 1.
                                photo.id = listSelectPhoto.size + 1
                                // localId links the stored row to the grid item id. Unselecting
                                // and setCount both match on it.
                                photo.localId = item.id!!.toInt()
                                photo.extention = item.extention
                                photo.base64 = ImagePickerHelper.convertBase64WithFormat(
                                    bitmapNew,
                                    item.extention
                                )
                                photo.selected = true
                                photo.realPath = item.path
                                listSelectPhoto.add(photo)
                            }
                        } else {
                            showCustomSnackbar(
                                this@NewImagePickerActivity,
                                binding.root,
                                getString(R.string.text_failed_get_image),
                                true,
                                10
                            )
                        }
                    } else {
                        // Deselecting in single mode also clears listSelectPhoto and every visible
                        // flag through resetAllState.
                        selectImageAdapter = null
                        resetAllState()
                    }
                } else {
                    // Multi mode toggles the tile: selected tiles are removed from
                    // listSelectPhoto, and unselected ones are added when there is room.
                    if (item.isSelectPhoto) {
                        item.setSelectedPhoto(false)
                        // Only the first row with a matching localId is removed. The break also
                        // stops the for-each right after the remove, before the iterator would see
                        // the changed list.
                        for ((index, ls) in listSelectPhoto.withIndex()) {
                            if (ls.localId != null) {
                                if (item.id!!.toInt() == ls.localId) {
                                    listSelectPhoto.remove(ls)
                                    break
                                }
                            }
                        }
                        Log.e("SELECT", " => ${listSelectPhoto.size}")
                    } else {
                        // With, for example, max_count 5 and five picks, a sixth unselected tile
                        // is ignored with no message.
                        if (listSelectPhoto.size < max_count) {
                            if (item.uri != null) {
                                val bitmapNew = ImagePickerHelper.resizeImage(
                                    this@NewImagePickerActivity,
                                    item.uri!!
                                )
                                if (bitmapNew != null) {
                                    item.setSelectedPhoto(true)
                                    val photo = BitmapTempBase64()
                                    photo.id = listSelectPhoto.size + 1
                                    photo.localId = item.id!!.toInt()
                                    photo.extention = item.extention
                                    photo.base64 = ImagePickerHelper.convertBase64WithFormat(
                                        bitmapNew,
                                        item.extention
                                    )
                                    photo.selected = true
                                    photo.realPath = item.path
                                    listSelectPhoto.add(photo)
                                }
                            } else {
                                showCustomSnackbar(
                                    this@NewImagePickerActivity,
                                    binding.root,
                                    getString(R.string.text_failed_get_image),
                                    true,
                                    10
                                )
                            }
                        }
                    }
                }
                // Runs after every non-camera tap so the numbers on the tiles follow the current
                // listSelectPhoto order.
                setCount()
            }
            false
        }
    }

    /**
     * The OK button opens this app's system settings page with IMAGE_GALLERY_REQUEST_CODE, so the
     * return lands in onActivityResult and asks for permission again. Cancel shows a snackbar and,
     * unless isCancelable is true, finishes after 1500 ms on a Handler bound to the current
     * thread.
     */
    fun openSettingApps(isCancelable: Boolean = false) {
        val dialogBuilder = AlertDialog.Builder(this).create()
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert, null)
        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonSend = dialogView.findViewById<TextView>(R.id.buttonSend)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        buttonSend.text = getString(R.string.text_ok)
        textTitle.text = getString(R.string.text_permission_needed)
        textDesc.text = getString(R.string.text_for_accessing_your_gallery)
        dialogBuilder.setView(dialogView)
        // Because the dialog is cancelable, closing it with back or an outside tap runs neither
        // button, so the activity stays open without permission.
        dialogBuilder.setCancelable(true)
        buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialogBuilder.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, Constants.IMAGE_GALLERY_REQUEST_CODE)
            }
        })
        buttonCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dialogBuilder.dismiss()
                showCustomSnackbar(
                    this@NewImagePickerActivity,
                    binding.root,
                    getString(R.string.text_please_grant_access),
                    true,
                    10
                )
                if (!isCancelable) {
                    Handler().postDelayed({ finish() }, 1500)
                }
            }
        })
        dialogBuilder.show()
        dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Sets RESULT_OK with only "isFinish" = true and finishes. The same extra is read when the
     * camera screen returns under IMAGE_CAMERA_REQUEST_CODE.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Clears the select flag only on items currently in adapter_photo, then empties
     * listSelectPhoto.
     */
    fun resetAllState() {
        for (item in adapter_photo.adapterItems) {
            item.setSelectedPhoto(false)
        }
        listSelectPhoto.clear()
    }

    /**
     * Numbers the selected tiles 1, 2, 3 in listSelectPhoto order, which is tap order. For
     * example, picks with ids 7, 4 and 9 get counts 1, 2 and 3; after 4 is unselected, 7 gets 1
     * and 9 gets 2. Picks whose tile is not in the adapter or not flagged are skipped and do not
     * use up a number.
     */
    fun setCount() {
        var currentCount = 0
        for (ls in listSelectPhoto) {
            for (adapter in adapter_photo.adapterItems) {
                if (ls.localId != null) {
                    if (adapter.id!!.toInt() == ls.localId) {
                        if (adapter.isSelectPhoto) {
                            currentCount++
                            adapter.count = currentCount
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the camera permission and calls takePicture only through the grant callback.
     */
    fun takePhoto() {
        val permissionCamera = ArrayList<String>()
        permissionCamera.add(Manifest.permission.CAMERA)
        Util.getPermissionManifest(
            this,
            permissionCamera,
            { takePicture() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    fun takePicture() {
        if (directory == null)
            directory = Constants.LOCATION_PHOTO
        // Names use minute precision, Ixdanex_yyyy_MM_dd_HH_mm.jpg. The name is kept in a field
        // because onActivityResult needs it to find the captured file.
        val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
        imageFileName = "Ixdanex_$timeStamp.jpg"
        // The result comes back in onActivityResult under TAKE_PICTURE, which rebuilds the file
        // path from directory and imageFileName.
        ImagePickerHelper.takePhoto(this, directory, imageFileName)
    }

    /**
     * Returns true for the segments "", "storage", "emulated" and "0". For
     * "/storage/emulated/0/x.jpg" the only folder segment checked is "0", so no folder name is
     * found and the fallback title is used.
     */
    fun ignoreDir(path: String): Boolean {
        val tempNum: Boolean
        tempNum = path == "" || path == "storage" || path == "emulated" || path == "0"
        return tempNum
    }

    /**
     * Builds a bottom sheet of folders taken from listPhotoGallery paths. The first entry, with a
     * null desc, stands for all photos.
     */
    fun showDialogDirectory() {
        val context: Context = this
        val bottomSheetDialog = BottomSheetDialog(context)
        val bindingDialog = CustomDialogMoreBinding.inflate((context as Activity).layoutInflater)
        val contentView: View = bindingDialog.root
        bottomSheetDialog.setContentView(contentView)

        val adapterList = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapterList)

        bindingDialog.revListData.layoutManager = LinearLayoutManager(context)
        bindingDialog.revListData.adapter = fastAdapter
        bindingDialog.revListData.isNestedScrollingEnabled = false

        val listTempTitle: ArrayList<String?> = ArrayList()
        val listTempDesc: ArrayList<String?> = ArrayList()

        listTempTitle.add("Semua Foto")
        listTempDesc.add(null)

        // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" splits into 7 parts with end 5.
        // folder_name becomes "/storage/emulated/0/DCIM/Camera/" and subDirName becomes "Camera",
        // because only the segment just before the file name is used. The header's empty path
        // splits into one part and is skipped.
        for ((indexParent, item) in listPhotoGallery.withIndex()) {
            var folder_name = ""
            var subDirName = ""
            if (item.path != null) {
                val sub_folder = item.path!!.split("/")
                if (sub_folder.size > 1) {
                    val end = sub_folder.size - 2
                    if (end >= 0) for (i in 0..end) {
                        if (!ignoreDir(sub_folder[i])) {
                            if (i == sub_folder.size - 2) {
                                subDirName += sub_folder[i]
                            }
                        }
                        folder_name += sub_folder[i] + "/"
                    }

                    // Folders are deduplicated by the full prefix, so two folders with the same
                    // last name under different parents both appear.
                    var isFound = true
                    for (tmp in listTempDesc) {
                        if (tmp == folder_name) {
                            isFound = false
                            break
                        }
                    }
                    if (isFound) {
                        if (subDirName == "") {
                            subDirName = "Penyimpanan Internal"
                        }
                        listTempTitle.add(subDirName)
                        listTempDesc.add(folder_name)
                    }
                }
            }
        }

        // Item ids run 1, 2, 3 in list order. isCheck marks the current selectDirectory, or the
        // first entry when selectDirectory is null.
        if (listTempTitle.size - 1 >= 0) for (z in 0..listTempTitle.size - 1) {
            val item = AdapterSpinnerCustom(context)
            item.id = adapterList.adapterItemCount + 1
            item.title = listTempTitle[z]
            item.desc = listTempDesc[z]

            if (selectDirectory != null) {
                if (selectDirectory == item.desc) item.isCheck = true
            } else {
                if (item.desc == null) item.isCheck = true
            }

            adapterList.add(item)
        }

        // Tapping the checked entry resets the view to all photos; any other entry makes its
        // prefix the filter. The sheet closes and the grid is rebuilt either way.
        fastAdapter.onClickListener = { _, _, item, _ ->
            bottomSheetDialog.dismiss()
            if (!item.isCheck) {
                selectDirectory = item.desc
                binding.selectDirectory.text = item.title
            } else {
                selectDirectory = null
                binding.selectDirectory.text = "Semua Foto"
            }
            setDataAdapter()
            false
        }

        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Rebuilds the grid from listPhotoGallery, which loadData always starts with the header, so
     * index 0 is the camera tile. Selection flags stay on the items, so hidden picks keep their
     * state.
     */
    fun setDataAdapter() {
        adapter_photo.clear()

        if (selectDirectory != null) {
            adapter_photo.add(listPhotoGallery[0])
            for (photo in listPhotoGallery) {
                if (photo.path != "") {
                    // The header's empty path is skipped so it is not added twice. The substring
                    // match also takes subfolders, for example prefix "/a/DCIM/" also shows
                    // "/a/DCIM/Camera/x.jpg".
                    if (photo.path!!.contains(selectDirectory!!)) {
                        adapter_photo.add(photo)
                    }
                }
            }
        } else {
            adapter_photo.add(listPhotoGallery)
        }
        fastAdapterPhoto.notifyAdapterDataSetChanged()
    }

    /**
     * Clears both lists, queries every image with no selection or sort order, and walks the cursor
     * from its last row to its first. Each row becomes a grid item; isRequestPermission is not
     * read.
     */
    fun loadData(isRequestPermission: Boolean = false) {
        adapter_photo.clear()
        listPhotoGallery.clear()

        val mProjection =
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            )
        val mCursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mProjection,
            null,
            null,
            null
        )

        // With no cursor, only the camera header is shown, and it is marked single-pick whatever
        // the intent asked.
        if (mCursor == null) {
            val header = AdapterPickPhoto(this@NewImagePickerActivity)
            header.id = 1L
            header.uri = null
            header.path = ""
            header.isFirst = true
            header.isMultiple = false

            adapter_photo.add(header)
            listPhotoGallery.add(header)
        } else {
            val column_index_data: Int =
                mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // On an empty cursor moveToLast returns false; the first read in the loop then throws
            // CursorIndexOutOfBoundsException, and the catch below logs it, leaving only the
            // header.
            mCursor.moveToLast()

            val header = AdapterPickPhoto(this@NewImagePickerActivity)
            header.id = 1L
            header.uri = null
            header.path = ""
            header.isFirst = true
            header.isMultiple = isMultiple

            adapter_photo.add(header)
            listPhotoGallery.add(header)

            // The header has id 1, so images are numbered from 2 upward. This keeps each id equal
            // to the item's position plus one, which localId matching depends on.
            var count = 2
            var isFirst = true
            if (column_index_data > -1) {
                try {
                    do {
                        Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "" + mCursor.getLong(column_index_data)
                        )
                        val bucket_image: String = mCursor.getString(column_index_data)

                        val fullUri =
                            Uri.fromFile(File(bucket_image))

                        // Only on API 29 exactly is the item uri a content uri built from _ID;
                        // other versions use a file uri of the DATA path.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            val colImageIndex: Int =
                                mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                            val imageUri = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "" + colImageIndex
                            )
                            if (imageUri != null) {
                                // galleryAddPic is called once per load, for the first image row
                                // read.
                                if (isFirst) {
                                    ImagePickerHelper.galleryAddPic(
                                        this@NewImagePickerActivity,
                                        imageUri
                                    )
                                    isFirst = false
                                }
                                val imageList = AdapterPickPhoto(this@NewImagePickerActivity)
                                imageList.id = count.toLong()
                                imageList.uri = imageUri
                                imageList.path = bucket_image
                                // Takes the text after the last dot, for example "IMG_1.jpeg"
                                // gives "jpeg". A path with no dot gives lastIndexOf -1, so the
                                // whole path is taken.
                                val ext =
                                    bucket_image.substring(bucket_image.lastIndexOf(".") + 1, bucket_image.length)
                                imageList.extention = ext
                                imageList.isFirst = false
                                imageList.isMultiple = isMultiple

                                adapter_photo.add(imageList)
                                listPhotoGallery.add(imageList)
                                count++
                            }
                        } else {
                            if (fullUri != null) {
                                if (isFirst) {
                                    ImagePickerHelper.galleryAddPic(this@NewImagePickerActivity, fullUri)
                                    isFirst = false
                                }
                                val imageList = AdapterPickPhoto(this@NewImagePickerActivity)
                                imageList.id = count.toLong()
                                imageList.uri = fullUri
                                imageList.path = bucket_image
                                val ext =
                                    bucket_image.substring(bucket_image.lastIndexOf(".") + 1, bucket_image.length)
                                imageList.extention = ext
                                imageList.isFirst = false
                                imageList.isMultiple = isMultiple

                                adapter_photo.add(imageList)
                                listPhotoGallery.add(imageList)
                                count++
                            } else {
                                Log.e("UriNullIxdanex", " => ")
                            }
                        }
                    } while (mCursor.moveToPrevious())
                } catch (e: CursorIndexOutOfBoundsException) {
                    Log.e("CheckPermission", " => ${e.message}")
                } finally {
                    // The cursor is closed in finally, so the caught exception also releases it.
                    mCursor.close()
                }
            }
        }
    }

    /**
     * adapterItemCount minus the header equals the number of images already shown, which
     * loadDataImage uses as its offset from the end of the cursor.
     */
    fun loadMore() {
        loadDataImage(adapter_photo.adapterItemCount - 1)
    }

    fun loadFirst() {
        loadDataImage(0)
    }

    /**
     * Sizes a page as about one and a half screens of square tiles. For 1080×2340: tile width 360,
     * 2340 / 360 = 6.5, rounded up to 7 rows; 7 + 3.5 = 10.5, rounded down to 10; times 3 columns
     * gives 30.
     */
    fun getMaxLoadData(): Int {
        val width = Util.getDisplay(this)!!.widthPixels / 3.0
        val maxByHeight: Double = Util.getDisplay(this)!!.heightPixels.toDouble() / width
        val finalFloatScaled = BigDecimal(maxByHeight.toString()).setScale(0, RoundingMode.UP)
            .toInt()
        var finalMax = BigDecimal(
            finalFloatScaled.toString()
        ).add((BigDecimal(finalFloatScaled.toString()).divide(BigDecimal("2"))))
            .setScale(0, RoundingMode.DOWN).toInt()
        finalMax *= 3
        Log.d("OkMaxLoad", finalMax.toString())
        return finalMax
    }

    /**
     * Adds one page of at most getMaxLoadData images to adapter_photo, reading the cursor
     * backwards. Unlike loadData, it does not add to listPhotoGallery, so folder filtering does
     * not see these items.
     */
    fun loadDataImage(indexStart: Int) {
        isLoadingDataImage = true
        val mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var maxLoad = getMaxLoadData()

        val mProjection =
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            )
        val mCursor = contentResolver.query(
            mUri,
            mProjection,
            null,
            null,
            null
        )!!

        val column_index_data: Int =
            mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        mCursor.moveToLast()

        var count: Int
        // The first page includes the header, so maxLoad drops by one to keep the page at maxLoad
        // tiles.
        if (indexStart == 0) {
            val header = AdapterPickPhoto(this@NewImagePickerActivity)
            header.id = 1L
            header.uri = null
            header.path = ""
            header.isFirst = true
            header.isMultiple = isMultiple

            adapter_photo.add(header)
            maxLoad--
            count = 2
        } else {
            Log.d("OkSize", mCursor.count.toString())
            count = adapter_photo.adapterItemCount + 1
            // Continues from where the last page stopped. For example, with 100 rows and 29 images
            // shown, the previous page read positions 99 to 71, and this moves to 100 − 29 − 1 =
            // 70.
            mCursor.moveToPosition(mCursor.count - indexStart - 1)
        }

        // Counts every cursor row read in this call, including rows that add no tile.
        var totalCount = 0
        var isFirst = true
        do {
            Uri.withAppendedPath(mUri, "" + mCursor.getLong(column_index_data))
            val bucket_image: String = mCursor.getString(column_index_data)

            val fullUri =
                Uri.fromFile(File(bucket_image))

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                val colImageIndex: Int =
                    mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                val imageUri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "" + colImageIndex
                )
                if (imageUri != null) {
                    if (isFirst) {
                        ImagePickerHelper.galleryAddPic(
                            this@NewImagePickerActivity,
                            imageUri
                        )
                        isFirst = false
                    }
                    val imageList = AdapterPickPhoto(this@NewImagePickerActivity)
                    imageList.id = count.toLong()
                    imageList.uri = imageUri
                    imageList.path = bucket_image
                    val ext =
                        bucket_image.substring(bucket_image.lastIndexOf(".") + 1, bucket_image.length)
                    imageList.extention = ext
                    imageList.isFirst = false
                    imageList.isMultiple = isMultiple

                    adapter_photo.add(imageList)
                    count++
                }
            } else {
                if (fullUri != null) {
                    if (isFirst) {
                        ImagePickerHelper.galleryAddPic(this@NewImagePickerActivity, fullUri)
                        isFirst = false
                    }
                    val imageList = AdapterPickPhoto(this@NewImagePickerActivity)
                    imageList.id = count.toLong()
                    imageList.uri = fullUri
                    imageList.path = bucket_image
                    val ext =
                        bucket_image.substring(bucket_image.lastIndexOf(".") + 1, bucket_image.length)
                    imageList.extention = ext
                    imageList.isFirst = false
                    imageList.isMultiple = isMultiple

                    adapter_photo.add(imageList)
                    count++
                } else {
                    Log.e("UriNullIxdanex", " => ")
                }
            }
            totalCount++
        } while (mCursor.moveToPrevious() && totalCount < maxLoad)
        mCursor.close()

        // A short page means the cursor was used up. When exactly maxLoad rows remain, the flag
        // stays false after that page.
        if (totalCount < maxLoad) {
            isMaxDataImage = true
        }
        isLoadingDataImage = false
    }

    /**
     * Handles three request codes: the camera screen's finish flag, the return from app settings,
     * and the direct camera capture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on only when the camera screen returns RESULT_OK with "isFinish"
        // true.
        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish: Boolean = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) returnData()
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            // On return from app settings, permission is checked again with the same list as
            // initUI, reloading the gallery on grant.
            val permission = java.util.ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            Util.getPermissionManifestRequired(
                this,
                permission,
                { loadData() },
                { openSettingApps() },
                getString(R.string.text_for_accessing_your_gallery)
            )
        } else if (requestCode == Constants.TAKE_PICTURE) {
            // Only RESULT_OK is processed; a cancelled capture leaves the picker open with its
            // current selection.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    file = File(directory, imageFileName)
                    val image = Uri.fromFile(File(file!!.path))

                    // The captured file is looked up under getExternalFilesDir plus
                    // Constants.ROOT_DIR, the directory and imageFileName, the same layout the OK
                    // handler uses for copies.
                    val root =
                        getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + directory
                    val myDir = File(root, imageFileName)
                    var fullUri =
                        Uri.fromFile(myDir)
                    val bitmapNew =
                        ImagePickerHelper.resizeImage(this@NewImagePickerActivity, fullUri)!!
                    ImagePickerHelper.saveCompressedBitmap(
                        this@NewImagePickerActivity,
                        directory!!,
                        imageFileName!!,
                        bitmapNew
                    )
                    val imagePath = myDir.absolutePath

                    // The capture replaces any grid selection, even in multi-pick mode, and is
                    // stored as a single row.
                    listSelectPhoto.clear()
                    val photo = BitmapTempBase64()
                    photo.id = listSelectPhoto.size + 1
                    // localId 1 is the header's id, so the stored row is linked to the camera tile
                    // rather than to an image tile.
                    photo.localId = 1
                    photo.extention = imagePath.substring(imagePath.lastIndexOf(".") + 1, imagePath.length)
                    photo.base64 = ImagePickerHelper.convertBase64WithFormat(
                        bitmapNew,
                        photo.extention
                    )
                    photo.selected = true
                    photo.realPath = imagePath
                    listSelectPhoto.add(photo)

                    // Same removal of the previously stored Ixdanex file as on the OK button, but
                    // without the check against other picks. Any exception here also goes to the
                    // outer catch, which skips the Realm write.
                    val selectPhoto = realm.where(BitmapTempBase64::class.java).findAll()
                    if (selectPhoto.size != 0) {
                        if (selectPhoto[0]!!.realPath != null) {
                            val oldPath = selectPhoto[0]!!.realPath
                            if (imagePath != oldPath) {
                                if (oldPath!!.contains("ixdanex", true)) {
                                    val fdelete = File(oldPath)
                                    if (fdelete.exists()) {
                                        val file = fdelete.canonicalFile
                                        file.delete()
                                        if (fdelete.exists()) {
                                            applicationContext.deleteFile(
                                                fdelete.name
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Replaces the stored rows with the single captured photo, then finishes with
                    // RESULT_OK.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.insertOrUpdate(listSelectPhoto)
                    realm.commitTransaction()
                    returnData()
                } catch (e: Exception) {
                    showCustomSnackbar(
                        this@NewImagePickerActivity,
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
