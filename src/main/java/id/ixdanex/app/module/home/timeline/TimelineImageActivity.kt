/*
 * Shows a swipeable pager of timeline images passed in through the launching Intent. When a photo
 * record is passed as well, it offers a bottom-sheet menu to download that photo, share its link
 * or delete it. initConfig must fill image_array, data, token and service before initUI and
 * setListener use them. Downloading runs permission() → downloadPhoto() → downloadFileFromUrl() →
 * writeResponseBodyToDisk() → saveFile(), which stages the bytes in app-specific storage and then
 * copies them into shared storage. Deletion runs through a confirm dialog to deleteUserphoto(),
 * which on status 200 returns RESULT_OK with flags to the caller and finishes.
 */
package id.ixdanex.app.module.home.timeline

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineImageBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills in the BaseActivity hooks initConfig, initUI and setListener, and relies on its inherited
 * dialog, showLoading, checkDialogDismissable, handleLoadFailure and showCustomSnackbar helpers
 * for progress and feedback.
 */
class TimelineImageActivity : BaseActivity() {
    lateinit var binding: ActivityTimelineImageBinding
    /**
     * One string per pager page, each handed to SlideTimelineImageFragment.newInstance; an empty
     * list leaves the pager without an adapter.
     */
    var image_array: ArrayList<String> = arrayListOf()
    /**
     * Photo record behind the more-option menu; when null the menu button is never made visible,
     * and the download, share and delete paths all dereference it with !!.
     */
    var data: UserPhotoProfile? = null
    lateinit var token: Token
    lateinit var service: APIHelper
    /**
     * Reset at the start of every writeResponseBodyToDisk call and set on an IOException there;
     * its finally block reads it to decide whether saveFile runs.
     */
    var isDownloadFailure = false
    /**
     * The two request handles are kept as fields only so onDestroy can cancel whichever one was
     * started.
     */
    var callbackDeleteUserPhoto: Call<GeneralSchema>? = null
    var callbackDownloadFile: Call<ResponseBody>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initUI and setListener read the fields that initConfig sets.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Null-safe because either request may never have been started, for example when the user
        // only swiped through images.
        callbackDeleteUserPhoto?.cancel()
        callbackDownloadFile?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The Intent must carry image_array, because a missing extra makes this non-null cast
        // throw; data may be absent and then stays null.
        image_array = intent.getSerializableExtra("image_array") as ArrayList<String>
        data = intent.getSerializableExtra("data") as UserPhotoProfile?
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!
    }

    override fun initUI() {

        // With an empty list the pager gets no adapter and shows nothing.
        if(image_array.size != 0){
            val adapter = MyPagerAdapter(
                supportFragmentManager,
                image_array
            )
            binding.viewPager.adapter = adapter
        }
        // The more-option button is only switched to VISIBLE here, and only when a photo record
        // was passed.
        if(data != null) {
            binding.buttonMoreOption.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener { finish() }
        binding.buttonMoreOption.setOnClickListener {
            // Repeats the null check so a click can never open the menu without a record.
            if(data != null){
                showDialogMoreOption()
            }
        }

    }  @SuppressLint("SuspiciousIndentation")
    /**
     * Builds a three-entry bottom sheet whose ids 1, 2 and 3 are matched in the click listener
     * below: download, share link and delete.
     */
    fun showDialogMoreOption(){
        val context: Context = this
        val bottomSheetDialog = BottomSheetDialog(context)
        val dialogBinding = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)
        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        dialogBinding.revListData.layoutManager = LinearLayoutManager(context)
        dialogBinding.revListData.adapter = fastAdapter
        dialogBinding.revListData.isNestedScrollingEnabled = false
        itemAdapter.add(AdapterMoreOption(context).also {
            it.id = 1
            it.icon = R.drawable.ic_download
            it.title = "Unduh Gambar"
        })

        itemAdapter.add(AdapterMoreOption(context).also {
            it.id = 2
            it.icon = R.drawable.ic_link3
            it.title = "Bagikan Tautan"
        })

        itemAdapter.add(AdapterMoreOption(context).also {
            it.id = 3
            it.icon = R.drawable.ic_delete
            it.title = "Hapus"
        })
        // The sheet is dismissed before dispatching on the entry id, and returning true marks the
        // click as handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            bottomSheetDialog.dismiss()
            when(item.id!!.toInt()) {
                1 -> permission()
                2 -> {
                    val img_URL : String = Constants.IMG_URL
                    // The shared text is IMG_URL followed by the record's relative url, so a url
                    // of "u/5.jpg" is shared as IMG_URL + "u/5.jpg".
                    Util.shareText(context, "Foto", null, img_URL + data!!.url)
                }
                3 -> showDialogRemovePhoto()
            }
            true
        }
        bottomSheetDialog.show()
        // The window background is replaced only after show(), so the sheet's own layout supplies
        // the visible background.
        bottomSheetDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }
    /**
     * Inflates the custom alert layout; the dialog is made non-cancelable, so only its two buttons
     * can close it.
     */
    fun showDialogRemovePhoto() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)
        val textTitle : TextView = view.findViewById(R.id.textTitle)
        val textDesc : TextView = view.findViewById(R.id.textDesc)
        val buttonCancel : TextView = view.findViewById(R.id.buttonCancel)
        val buttonAction : TextView = view.findViewById(R.id.buttonAction)
        textTitle.text = "Hapus Foto ?"
        textDesc.text = "Foto ini akan dihapus selamanya"
        buttonCancel.text = "Hapus"
        buttonAction.text = "Batal"
        val dialog = builder.create()
        // The view with id buttonCancel is the one that runs the deletion after dismissing, while
        // buttonAction only dismisses.
        buttonCancel.setOnClickListener {
            dialog.dismiss()
            deleteUserphoto()
        }
        buttonAction.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    fun permission() {
        // From API 33 the download starts with no runtime request; on older versions both storage
        // permissions are requested, and downloadPhoto is passed as the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadPhoto()
        } else {
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            Util.getPermissionManifest(
                this,
                permissions,
                { downloadPhoto() },
                getString(R.string.text_for_accessing_your_camera)
            )
        }
    }
    fun downloadPhoto(){
        // Builds the source URL from the record and takes the file extension from it.
        val folder_name : String = Constants.LOCATION_PHOTO_PROFILE
        val file_name : String = Util.getFileNameImage()
        // The extension is everything after the last dot, so "u/abc.png" gives "png"; a url
        // without a dot gives lastIndexOf -1, and the whole url becomes the extension.
        val format_file : String = data!!.url!!.substring(data!!.url!!.lastIndexOf(".") + 1)
        val url : String = Constants.IMG_URL + data!!.url
        downloadFileFromUrl(url,folder_name,file_name,format_file)
    }
    fun deleteUserphoto(){
        showLoading()
        // Captured before the call so the delayed result can tell the caller whether the primary
        // photo was removed; primary == 1 marks it.
        var isPrimaryPhoto : Boolean = false
        val photos: MutableList<Photo> = mutableListOf()
        if (data != null) {
            val photo = Photo()

            photo.id = data!!.id
            photo.url = data!!.url
            isPrimaryPhoto = data!!.primary == 1
            photos.add(photo)
        }
        // The body is a list holding at most this one photo (it is empty when data is null), and
        // the token is sent with a "bearer " prefix.
        val call: Call<GeneralSchema>? = service.deleteUserPhoto("bearer " + token.data, photos)
        callbackDeleteUserPhoto = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Every outcome first passes the inherited dialog to checkDialogDismissable before
                // showing its snackbar.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // An HTTP success is not enough: the body's own statusCode must equal 200, or
                    // the body message is shown as an error.
                    if (data.statusCode != null && data.statusCode == 200) {
                        showCustomSnackbar(
                            this@TimelineImageActivity,
                            binding.root,
                            "" + data.message,
                            false,
                            10
                        )
                        // Waits 1000 ms before setting the result and finishing, which leaves the
                        // success snackbar on screen for that second.
                        val handler = Handler()
                        handler.postDelayed({
                            val intent = Intent()
                            // The caller can read isFinish and isPrimaryPhoto from the result
                            // Intent to refresh its own list.
                            intent.putExtra("isFinish", true)
                            intent.putExtra("isPrimaryPhoto", isPrimaryPhoto)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }, 1000)
                    } else {
                        showCustomSnackbar(
                            this@TimelineImageActivity,
                            binding.root,
                            "" + data.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@TimelineImageActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@TimelineImageActivity,
                    binding.root,
                    "" + Util.parseFailure(this@TimelineImageActivity, t),
                    true,
                    10
                )
            }
        })
    }
    fun downloadFileFromUrl(url: String, folder_name: String, file_name: String, format_file: String) {
        showLoading()
        // Retry calls this method again with the same arguments, which starts a new request and
        // replaces callbackDownloadFile.
        val onRetry = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(url, folder_name, file_name, format_file)
        }
        val onCancel = View.OnClickListener {
            dialog!!.dismiss()
        }
        // The full URL is passed as-is to the dynamic-URL endpoint, and the handle is stored
        // before enqueueing so onDestroy can cancel it.
        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful) {
                        Log.e("IxdanexDownload", " => " + file_name)
                        // On success the body is streamed to disk right in this callback; the
                        // boolean result is only logged.
                        val writtenToDisk = writeResponseBodyToDisk(response.body()!!, folder_name, file_name, format_file)
                        Log.d("IxdanexDownload", "file download was a success? $writtenToDisk")
                    } else {
                        showCustomSnackbar(
                            this@TimelineImageActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    // Network failures go to the base class handler together with the retry and
                    // cancel listeners built above.
                    handleLoadFailure(t, onRetry, onCancel)
                }
            }
        )
    }
    /**
     * Streams the body into <externalFilesDir>/<ROOT_DIR>/<folder_name>/<file_name>.<format_file>
     * and returns true when the copy loop ends, or false on an IOException; the finally block then
     * hands the file to saveFile.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, folder_name: String, file_name: String, format_file: String): Boolean {
        return try {
            isDownloadFailure = false
            var inputStream : InputStream? = null
            var outputStream : FileOutputStream? = null
            // The folder is created on demand, and saveFile rebuilds this same path, so the two
            // must stay in sync.
            val folder = File(getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val futureStudioIconFile = File(folder.path + File.separator + file_name + "." + format_file)
            try {
                // Copies in 4096-byte chunks: a 10,000-byte body is read as 4096, 4096 and 1808
                // bytes, and then read returns -1.
                val fileReader = ByteArray(4096)

                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                true
            } catch (e: IOException) {
                isDownloadFailure = true
                checkDialogDismissable(dialog)
                Log.e("IxdanexDownload", " => " + e.message)
                showCustomSnackbar(
                    this@TimelineImageActivity,
                    binding.root,
                    "" + e.message,
                    true,
                    10
                )
                false
            } finally {
                checkDialogDismissable(dialog)
                if (!isDownloadFailure){
                    saveFile(this@TimelineImageActivity, folder_name, file_name, format_file)
                }
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            Log.e("IxdanexDownload", " => " + e.message)
            showCustomSnackbar(
                this@TimelineImageActivity,
                binding.root,
                "" + e.message,
                true,
                10
            )
            false
        }
    }
    @SuppressLint("SetTextI18n")
    fun saveFile(context: Context, folder_name : String, file_name : String, format_file : String) {
        // Reads back the staged file that writeResponseBodyToDisk wrote, loading it fully into
        // memory before it is copied out.
        val source = File(getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name, "$file_name.$format_file")
        var bytes : ByteArray? = null
        try {
            val uri = Uri.fromFile(source)
            Log.e("DataIxdanex", " => " + source)
            // If opening or reading fails, bytes stays null and an error snackbar is shown, but
            // the copy steps below still run.
            bytes = this.contentResolver.openInputStream(uri)!!.use { Util.getBytes(it) }
        } catch (e: Exception) {
            showCustomSnackbar(
                this@TimelineImageActivity,
                binding.root,
                "" + e.message,
                true,
                10
            )
        }
        // From Android Q the copy goes through MediaStore into Documents/<ROOT_DIR>/<folder_name>,
        // with no direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val directory = Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file_name + "." + format_file)
            // The MIME type is always image/jpeg, whatever format_file was taken from the URL.
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            // Inserts a new row in the external Files collection and asserts a Uri came back.
            val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)!!
            try {
                contentResolver.openOutputStream(uri)!!.use { outputStream ->
                    outputStream.write(bytes!!)
                    outputStream.flush()
                }
                showCustomSnackbar(
                    this@TimelineImageActivity,
                    binding.root,
                    "Gambar berhasil diunduh",
                    false,
                    10
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Deletes the inserted row when writing fails, so no empty entry is left in the
                // media store.
                contentResolver.delete(uri, null, null)
                showCustomSnackbar(
                    this@TimelineImageActivity,
                    binding.root,
                    "" + e.message,
                    true,
                    10
                )
            }
        } else {
            Log.d("OkFile", "Q<")
            // Below Q the file is written directly under the external storage root, which relies
            // on the storage permissions requested in permission().
            val directory = Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            val folder = File(directory)
            folder.mkdirs()
            val file = File(folder, "$file_name.$format_file")
            try {
                // A createNewFile failure is only printed, since FileOutputStream below opens the
                // file for writing anyway.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            bytes!!
            try {
                FileOutputStream(file).use { fos ->
                    fos.write(bytes)
                    fos.flush()
                }
                showCustomSnackbar(
                    this@TimelineImageActivity,
                    binding.root,
                    "Gambar berhasil diunduh",
                    false,
                    10
                )
            } catch (e: IOException) {
                e.printStackTrace()
                showCustomSnackbar(
                    this@TimelineImageActivity,
                    binding.root,
                    "" + e.message,
                    true,
                    10
                )
            }
        }
    }
    /**
     * Builds one pager page per string, each one a SlideTimelineImageFragment.
     */
    class MyPagerAdapter(fragmentManager: FragmentManager, banners: ArrayList<String>) :
        FragmentPagerAdapter(fragmentManager) {
        var banners: ArrayList<String> = arrayListOf()
        init {
            this.banners = banners
        }
        // Returns total number of pages.
        override fun getCount(): Int {
            return banners.size
        }

        // Returns the fragment to display for a particular page.
        override fun getItem(position: Int): Fragment {
            // A new fragment is built for the string at this position, and a null from newInstance
            // would throw here.
            return SlideTimelineImageFragment.newInstance(banners[position])!!
        }
        // Returns the page title for the top indicator
        override fun getPageTitle(position: Int): CharSequence {
            // Titles are zero-based, so the first page is "Page 0".
            return "Page $position"
        }
    }
}
