package id.ixdanex.app.module.inbox.chatEscrow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Screen for one escrow chat. Picked images, files, locations and products come back through
 * onActivityResult and are turned into outgoing messages or attachments.
 */
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var base64_file: String? = null
    private var base64_photo: String? = null
    private var position_adapter_reply = 0
    private var isReply : Boolean = false
    private var isAttachStore: Boolean = false
    private var isAttachProduct: Boolean = false
    private var product: ResponseProduct?  = null

    /**
     * Request codes for screens started from here, matched in onActivityResult next to the
     * Constants picker codes.
     */
    private var CODE_GROUP_INFO = 100
    private var CODE_ATTACH_PRODUCT = 101
    private var CODE_ESCROW = 102

    /**
     * Each branch acts only on its own request code, and all but FILE_PICKER_SAF check for
     * RESULT_OK before doing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == Constants.IMAGE_PICKER){
            if (resultCode == Activity.RESULT_OK) {
                // Only the first stored BitmapTempBase64 row is used. An empty result sends
                // nothing.
                val bitmapTempBase64 = realm.where(BitmapTempBase64::class.java).findAll()
                if(bitmapTempBase64.size != 0){
                    val item = bitmapTempBase64[0] as BitmapTempBase64
                    if(item.realPath == null){
                        this@DetailChatEscrowActivity.base64_photo = item.base64
                        // The name only goes down to the minute, so two picks within the same
                        // minute get the same name.
                        var fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        sendImageFileMessage(2, fileName, "jpg", null)
                    }else{
                        this@DetailChatEscrowActivity.base64_photo = item.base64
                        var fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        sendImageFileMessage(2, fileName, "jpg", null)
                    }
                }
            }
        }else if(requestCode == Constants.FILE_PICKER){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                showLoading()
                val filePath = data!!.getStringExtra("result_file_path")
                Log.d("FILE_PATH", " => " + filePath)

                val file = File(filePath)
                // Whole kibibytes, truncated. For example, 10,250,000 bytes gives 10009, which is
                // over the 10000 limit below.
                val fileSize = (file.length() / 1024).toString().toInt()
                // This is the text between the last "/" and the last ".". For
                // "/sdcard/docs/report.pdf" the name is "report" and fileType below is "pdf".
                val fileName = filePath?.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
                var name = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                val fileType = filePath?.substring(filePath.lastIndexOf(".") + 1)

                // Reading and Base64-encoding a file of up to 10MB runs off the main thread. Every
                // UI call goes back through a main-looper Handler.
                Thread(Runnable {
                    kotlin.run {
                        try {
                            if(fileSize > 10000){
                                checkDialogDismissable(getDialog())
                                showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
                            }else {
                                base64_file = Util.getStringFile(file, this@DetailChatEscrowActivity)
                            }
                        } catch (e: Exception) {
                            Handler(Looper.getMainLooper()).post {
                                checkDialogDismissable(getDialog())
                                Log.d("FILE", " => " + e.message)
                                showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
                            }
                        } finally {
                            // Send the file on the main thread once its content has been read
                            if (base64_file != "") {
                                Handler(Looper.getMainLooper()).post {
                                    // The encoded file goes into base64_photo, the same field the
                                    // image branch fills before it sends.
                                    this@DetailChatEscrowActivity.base64_photo = base64_file
                                    // fileSize here is in 1024-byte units, unlike the SAF branch.
                                    requestSendMessageSocialImageFile(3, "" + fileName, "" + fileType, Util.getSize(fileSize))
                                }
                            }
                        }
                    }
                }).start()
            }
        }else if(requestCode == Constants.FILE_PICKER_SAF){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                showLoading()
                // If the intent or its uri is null, the run block below closes the dialog and
                // reports that the file could not be accessed.
                data?.data?.let {
                    val fileType = this@DetailChatEscrowActivity.contentResolver.getType(it).toString()
                    // Maps the MIME type to an extension, for example "application/pdf" to "pdf".
                    val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)

                    // Divides by 1000, not 1024. So 2,500,000 bytes becomes 2500 and is compared
                    // against the same 10000 limit.
                    val fileSize = getFileSizeFromDefaultFileChooser(it) / 1000
                    val fileName = getFileNameFromDefaultFileChooser(it).toString()
                    Thread(Runnable {
                        kotlin.run {
                            try {
                                if(fileSize > 10000){
                                    checkDialogDismissable(getDialog())
                                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
                                }else {
                                    base64_file = getBase64FromFileChooser(it, this@DetailChatEscrowActivity)
                                }
                            } catch (e: Exception) {
                                Handler(Looper.getMainLooper()).post {
                                    checkDialogDismissable(getDialog())
                                    Log.d("FILE", " => " + e.message)
                                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
                                }
                            } finally {
                                // Send the file on the main thread once its content has been read
                                if(base64_file != ""){
                                    Handler(Looper.getMainLooper()).post {
                                        this@DetailChatEscrowActivity.base64_photo = base64_file
                                        // Only the last extension is dropped, so "photo.final.png"
                                        // is sent as "photo.final".
                                        if(fileName.contains(".")){
                                            val name = fileName.substring(0, fileName.lastIndexOf("."))
                                            requestSendMessageSocialImageFile(3, "" + name, "" + type, formattingFileSize(fileSize))
                                        }else{
                                            requestSendMessageSocialImageFile(3, "" + fileName, "" + type, formattingFileSize(fileSize))
                                        }
                                    }
                                }
                            }
                        }
                    }).start()
                }?:run{
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Gagal mendapatkan akses berkas", true, 10)
                }
            }
        }else if(requestCode == Constants.FINE_LOCATION_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                // Coordinates are read only when the picker reports "isFinish".
                if(data!!.getBooleanExtra("isFinish", false)){
                    var lat = data.getDoubleExtra("lat", 0.0)
                    var lng = data.getDoubleExtra("lng", 0.0)

                    // A latitude of exactly 0.0 counts as no location. The message text is
                    // "lat:lng", for example "-6.2:106.8".
                    if(lat != 0.0){
                        sendLocationMessage(lat.toString() + ":" + lng.toString())
                    }else{
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Gagal mendapatkan lokasi. Mohon pilih kembali", true, 10)
                    }
                }
            }
        }else if(requestCode == CODE_GROUP_INFO){
            if(resultCode == Activity.RESULT_OK){
                // The two flags are checked separately, so a result can trigger a refresh and then
                // close this screen.
                if(data?.getBooleanExtra("isUpdated", false) == true){
                    getDetailMessageSocial()
                }
                if(data?.getBooleanExtra("isDeleted", false) == true){
                    this@DetailChatEscrowActivity.finish()
                }
            }
        }else if(requestCode == CODE_ATTACH_PRODUCT){
            if(resultCode == Activity.RESULT_OK){
                if(data?.getSerializableExtra("product") != null){
                    this.product = data.getSerializableExtra("product") as ResponseProduct
                    this.isAttachProduct = true
                    checkKeyboardMention()
                    binding.layoutAttachProduct.setVisibility(View.VISIBLE)
                    binding.productName.setText(product!!.title)
                    val unit_name = product!!.unit?.name

                    // Both prices must be non-null. A value of 0 means that price is absent, and
                    // both being 0 shows "-".
                    val price = product!!.price!!.toLong()
                    val alt_price = product!!.alt_price!!.toLong()
                    if(price != 0L && alt_price != 0L){
                        binding.productPrice.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + " - " + Util.amountAdapterBig("" + alt_price) + "/" + unit_name)
                    }else if(price != 0L){
                        binding.productPrice.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + "/" + unit_name)
                    }else if(alt_price != 0L){
                        binding.productPrice.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + alt_price) + "/" + unit_name)
                    }else{
                        binding.productPrice.setText(getString(R.string.text_idr) + " - /" + unit_name)
                    }

                    var photo = ""
                    var photo_time = ""
                    // Only the first photo is shown. With no photos, the URL is just
                    // Constants.IMG_URL.
                    if(product!!.photos != null){
                        if(product!!.photos!!.size != 0){
                            photo = "" + product!!.photos!![0].url
                            photo_time = "" + product!!.photos!![0].updated_at
                        }
                    }
                    Util.loadRoundedImage(this, Constants.IMG_URL + photo, binding.productPhoto, 10, 1, photo_time)
                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    // A product attachment replaces any pending reply or store attachment, so only
                    // one of them is ever pending. A reply position of -1 means there is no reply
                    // target.
                    if(isReply){
                        position_adapter_reply = -1
                        binding.layoutReply.setVisibility(View.GONE)
                        isReply = false
                    }
                    if(isAttachStore){
                        binding.layoutAttachStore.setVisibility(View.GONE)
                        isAttachStore = false
                    }
                }
            }
        }else if(requestCode == CODE_ESCROW){
            if(resultCode == Activity.RESULT_OK){
                if(data!!.getBooleanExtra("isUpdated", false)){
                    Log.e("Updated", " => Now")
                }
            }
        }
    }

    /**
     * Copies the uri's content into a Base64 stream in 26,214,400-byte chunks. With
     * Base64.DEFAULT, line breaks are added every 76 characters. Returns "" when the file cannot
     * be opened or read, or when memory runs out; the memory case also shows a toast on the main
     * thread.
     */
    fun getBase64FromFileChooser(uri: Uri, context: Context): String {
        var inputs: InputStream? = null
        try {
            inputs = context.contentResolver.openInputStream(uri)
            val buffer = ByteArray(1024 * 25600)
            var baos = ByteArrayOutputStream()
            var output: Base64OutputStream? = Base64OutputStream(baos, Base64.DEFAULT)
            var n: Int
            while (inputs?.read(buffer).also { n = it!! } != -1) {
                output?.write(buffer, 0, n)
            }
            // Closing the encoder writes the final partial group and its padding. toString must
            // come after this.
            output?.close()
            return baos.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, context.getString(R.string.text_maximum_file_size), Toast.LENGTH_SHORT).show()
            }
        }
        return ""
    }

    /**
     * For content uris the name comes from OpenableColumns.DISPLAY_NAME. Otherwise it is the last
     * path segment, for example "a.pdf" from "/storage/docs/a.pdf".
     */
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = this@DetailChatEscrowActivity.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            } finally {
                cursor!!.close()
            }
        }
        // Fall back to the last path segment of the uri
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1) {
                result = result?.substring(cut!!.plus(1))
            }
        }
        return result
    }

    /**
     * The size is in kilobytes of 1000. 2500 gives "2.50 MB" and 800 gives "800.00 KB".
     * DecimalFormat uses the default locale's decimal separator.
     */
    fun formattingFileSize(size: Long): String{
        val inMb = size / 1000.0
        val df = DecimalFormat("0.00")

        return if(inMb > 1){
            "" + df.format(inMb) + " MB"
        }else{
            "" + df.format(size) + " KB"
        }
    }

}
