package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class DetailChatSocialRevActivity : BaseActivity(),
    AdapterCallbackInterface,
    ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {

    private var base64_file: String? = null
    private var base64_photo: String? = null
    private var isAttachDemand = false
    private var isAttachProduct = false
    private var isAttachStore = false
    private var isReply = false
    private var product: ResponseProduct? = null
    private var CODE_ATTACH_PRODUCT = 100
    private var position_adapter_reply = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code selects the attachment flow. Codes that match no branch are ignored
        // after the super call.
        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first stored BitmapTempBase64 is sent. If none are stored, nothing is
                // sent.
                val rlms = realm.where(BitmapTempBase64::class.java).findAll()
                if (rlms.size != 0) {
                    if (rlms[0]!!.realPath == null) {
                        base64_photo = rlms[0]!!.base64
                        // The name has minute precision, so two images sent in the same minute get
                        // the same name.
                        val fileName =
                            "Ixdanex_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        // An empty extension falls back to "jpg".
                        val fileType = if (Util.isTextEmpty(rlms[0]!!.extention)) {
                            "jpg"
                        } else {
                            rlms[0]!!.extention!!
                        }
                        sendImageFileMessage(2, fileName, fileType, null)
                    } else {
                        base64_photo = rlms[0]!!.base64
                        val fileName =
                            "Ixdanex_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val fileType = if (Util.isTextEmpty(rlms[0]!!.extention)) {
                            "jpg"
                        } else {
                            rlms[0]!!.extention!!
                        }
                        sendImageFileMessage(2, fileName, fileType, null)
                    }
                }
            }
        } else if (requestCode == Constants.FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading()
                val file_path = data!!.getStringExtra("result_file_path")

                Log.d("FILE_PATH", " => $file_path")

                val checkFile = File(file_path)
                // This is integer division, so sizes are rounded down to whole KB. For example,
                // 1536 bytes gives 1.
                val size = (checkFile.length() / 1024).toString().toInt() //in KB
                // The name sits between the last "/" and the last ".". For example,
                // "/sdcard/docs/report.pdf" gives name "report" and type "pdf".
                val fileName: String? = file_path?.substring(file_path.lastIndexOf("/") + 1, file_path.lastIndexOf("."))
                val dateFile = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                val fileType = file_path?.substring(file_path.lastIndexOf(".") + 1)

                // Encoding runs off the main thread so a large file does not block the UI.
                Thread {
                    try {
                        // The limit is 10000 KB, shown to the user as 10MB.
                        if (size > 10000) {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "Maksimum ukuran berkas 10MB",
                                true,
                                10
                            )
                        } else {
                            val base64 = Util.getStringFile(checkFile, this)
                            base64_file = base64
                        }
                    } catch (e: Exception) {
                        object : Handler(Looper.getMainLooper()) {

                        }.post {
                            checkDialogDismissable(getDialog())
                            Log.d("FILE", " => " + e.message)
                            showCustomSnackbar(
                                this,
                                binding.root,
                                resources.getString(R.string.text_failed_to_load_file),
                                true,
                                10
                            )
                        }
                    } finally {
                        if (base64_file != "") {
                            // Sending touches the views, so it is moved back to the main thread.
                            object : Handler(Looper.getMainLooper()) {}.post {
                                base64_photo = base64_file
                                requestSendMessageSocialImageFile(
                                    3,
                                    "" + fileName,
                                    "" + fileType,
                                    Util.getSize(size)
                                )
                            }
                        }
                    }
                }.start()
            }
        } else if (requestCode == Constants.FILE_PICKER_SAF) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading()
                // A null URI skips the transfer and shows an access error instead.
                data?.data?.let { file ->
                        val type = "" + contentResolver.getType(file)
                        val fileType =
                            "" + MimeTypeMap.getSingleton().getExtensionFromMimeType(type)

                    val fileSize =
                        getFileSizeFromDefaultFileChooser(file) / 1000 //Number of KB according to the specification : 1 KB = 1000 Bytes
                    val fileName = getFileNameFromDefaultFileChooser(file)
                    Thread {
                        try {
                            if (fileSize > 10000) {
                                checkDialogDismissable(getDialog())
                                showCustomSnackbar(
                                    this,
                                    binding.root,
                                    "Maksimum ukuran berkas 10MB",
                                    true,
                                    10
                                )
                            } else {
                                base64_file = getBase64FromFileChooser(file, this)
                            }
                        } catch (e: Exception) {
                            object : Handler(Looper.getMainLooper()) {
                            }.post {
                                checkDialogDismissable(getDialog())
                                Log.d("FILE", " => " + e.message)
                                showCustomSnackbar(
                                    this,
                                    binding.root,
                                    resources.getString(R.string.text_failed_to_load_file),
                                    true,
                                    10
                                )
                            }
                        } finally {
                            // This mirrors FILE_PICKER. The send is posted from finally whenever
                            // base64_file is not empty.
                            if (base64_file != "") {
                                object : Handler(Looper.getMainLooper()) {
                                }.post {
                                    base64_photo = base64_file
                                    // Only the text after the last dot is dropped. For example,
                                    // "report.final.pdf" is sent as name "report.final". The type
                                    // comes from the MIME type, not from the name.
                                    if (fileName.toString().contains(".")) {
                                        requestSendMessageSocialImageFile(
                                            3,
                                            "" + fileName.toString()
                                                .substring(0, fileName.toString().lastIndexOf(".")),
                                            "" + fileType,
                                            formattingFileSize(fileSize)
                                        )
                                    } else {
                                        requestSendMessageSocialImageFile(
                                            3,
                                            "" + fileName,
                                            "" + fileType,
                                            formattingFileSize(fileSize)
                                        )
                                    }
                                }
                            }
                        }
                    }.start()
                } ?: run {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Gagal mendapatkan akses berkas",
                        true,
                        10
                    )
                }
            }
        } else if (requestCode == Constants.FINE_LOCATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    val lat: Double = data.getDoubleExtra("lat", 0.0)
                    val lng: Double = data.getDoubleExtra("lng", 0.0)
                    // A latitude of exactly 0.0 counts as a failed pick, even when the longitude
                    // is set.
                    if (lat != 0.0) {
                        // The location is sent as "lat:lng". For example, it could be
                        // "-6.2:106.8".
                        sendLocationMessage("" + lat + ":" + lng)
                    } else {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Gagal mendapatkan lokasi. Mohon pilih kembali",
                            true,
                            10
                        )
                    }
                }
            }
        } else if (requestCode == CODE_ATTACH_PRODUCT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getSerializableExtra("product") != null) {
                    val s = data?.getSerializableExtra("product")
                    // A non-null extra that is not a ResponseProduct throws a ClassCastException
                    // here.
                    this.product = s as ResponseProduct

                    isAttachProduct = true

                    binding.layoutAttachProduct.visibility = View.VISIBLE
                    binding.productName.text = s.title
                    val unitName: String? = s.unit?.name
                    // Both price and alt_price must be non-null, or the !! throws before anything
                    // is shown.
                    val price: Long = s.price!!.toLong()
                    val priceAlt: Long = s.alt_price!!.toLong()
                    // When both prices are set they are shown as a range, otherwise the single
                    // non-zero price is used. When both are zero a dash is shown.
                    if (price != 0L) {
                        if (priceAlt != 0L) {
                            binding.productPrice.text =
                                getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                    "" + price
                                ) + " - " + Util.amountAdapterBig(
                                    "" + priceAlt
                                ) + "/" + unitName
                        } else {
                            binding.productPrice.text =
                                getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                    "" + price
                                ) + "/" + unitName
                        }
                    } else if (priceAlt != 0L) {
                        binding.productPrice.text =
                            getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                "" + priceAlt
                            ) + "/" + unitName
                    } else {
                        binding.productPrice.text = getString(R.string.text_idr) + " - " + "/" + unitName
                    }

                    var photo: String? = ""
                    var lastPhotoTime = ""

                    // Only the first photo is used. With no photos, the image loads from
                    // Constants.IMG_URL alone.
                    if (s.photos != null && s.photos!!.size != 0) {
                        photo = "" + s.photos!![0].url
                        lastPhotoTime = "" + s.photos!![0].updated_at
                    }

                    Util.loadRoundedImage(
                        this,
                        Constants.IMG_URL + photo,
                        binding.productPhoto,
                        10,
                        1,
                        lastPhotoTime
                    )

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    // A product attachment replaces any reply, store or demand attachment, so only
                    // one is pending at a time.
                    if (isReply) {
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }

                    if (isAttachStore) {
                        binding.layoutAttachStore.visibility = View.GONE
                        isAttachStore = false
                    }

                    if (isAttachDemand) {
                        binding.layoutAttachDemand.visibility = View.GONE
                        isAttachDemand = false
                    }
                }
            }
        }
    }

    fun getBase64FromFileChooser(
        uri: Uri,
        context: Context
    ): String {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            // This buffer is allocated on every call, whatever the file size. An OutOfMemoryError
            // from it is caught below.
            val buffer = ByteArray(25 * 1024 * 1024) // 25MB read buffer
            val byteOutput = ByteArrayOutputStream()
            val output: OutputStream = Base64OutputStream(byteOutput, Base64.DEFAULT)
            var n: Int
            while (inputStream!!.read(buffer).also { n = it } != -1) {
                output.write(buffer, 0, n)
            }
            // Closing flushes the encoder's last partial group and padding into byteOutput, so the
            // string is read only after this. Reading it earlier could drop the final characters.
            output.close()

            return byteOutput.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            // The error may be raised on a worker thread, so the toast is posted to the main
            // looper.
            object : Handler(Looper.getMainLooper()) {

            }.post {
                Toast.makeText(context, context.getString(R.string.text_maximum_file_size), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Every caught failure ends here, so callers get an empty string rather than an exception.
        return ""
    }

    // Takes a size in KB and formats it as MB when it exceeds 1000 KB
    fun formattingFileSize(size: Long): String {
        // A value of exactly 1000 KB stays in KB because the test is strictly greater than 1. For
        // example, 1500 gives "1.50 MB" and 800 gives "800.00 KB".
        val fileSizeInMB: Double = (size).toDouble() / 1000
        val df = DecimalFormat("0.00")
        return if (fileSizeInMB > 1) {
            "" + df.format(fileSizeInMB) + " MB"
        } else {
            "" + df.format(size) + " KB"
        }
    }

    //Getting file name from the Document Tree
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        // Only content URIs are queried for a display name. Other schemes go straight to the path
        // fallback.
        if (uri.scheme == "content") {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            // use closes the cursor even if reading throws. A null cursor throws at the !!.
            cursor.use {
                if (it!!.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME))
                }
            }
        }
        // The fallback keeps the text after the last "/". For example, path "/x/y/a.pdf" gives
        // "a.pdf".
        if (result == null) {
            result = uri.path
            val cut: Int = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

}
