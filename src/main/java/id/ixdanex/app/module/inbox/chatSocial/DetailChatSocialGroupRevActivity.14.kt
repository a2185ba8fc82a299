package id.ixdanex.app.module.inbox.chatSocial

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.widget.Toast
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    private var base64_photo = ""
    private var base64_file = ""

    private fun handleFileResult(fileSize: Long, file: Uri,fileName:String?,fileType:String){
        try{
            if( fileSize > 10000) { // 10000 KB = 10 MB maximum file will be sent
                checkDialogDismissable(dialog)
                showCustomSnackbar(this, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
            }
            else {
                base64_file = getBase64FromFileChooser(file, this)
            }
        }
        catch (e:Exception){
            // Failure feedback is posted to the main thread so the dialog and snackbar are touched
            // from the UI thread.
            Handler(Looper.getMainLooper()).post {
                checkDialogDismissable(dialog)
                Log.d("FILE", " => " + e.message)
                showCustomSnackbar(this, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
            }
        }
        // Request upload file (image)
        finally {
            // The finally block runs after either branch and after a caught exception, so this
            // check alone decides whether anything is sent.
            if(base64_file != ""){
                Handler(Looper.getMainLooper()).post {
                    base64_photo = base64_file
                    // Strip the extension (text after the last dot) from the file name
                    if(fileName!!.contains(".")){
                        // "report.v2.pdf" becomes "report.v2", since only the last extension is
                        // removed.
                        val fileName = fileName.substring(0, fileName.lastIndexOf("."))
                        requestSendMessageSocialImageFile(3, "" + fileName, "" + fileType, formattingFileSize(fileSize))
                    }
                    else{
                        requestSendMessageSocialImageFile(3, "" + fileName, "" + fileType, formattingFileSize(fileSize))
                    }
                }
            }
        }

    }

    fun getBase64FromFileChooser(uri: Uri, context: Context) : String {
        // initialize byte stream
        var inputStream: InputStream?
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            val buffer = ByteArray(25 * 1024 * 1024)//max size 25MB

            val baos = ByteArrayOutputStream()
            // Base64.DEFAULT breaks the output into lines, so the returned string contains
            // newlines.
            val output = Base64OutputStream(baos, Base64.DEFAULT)

            var n: Int
            while (true) {
                n = inputStream!!.read(buffer)
                if (n == -1) {
                    break
                }
                output.write(buffer, 0, n)
            }

            // Closing flushes the final partial 3-byte group and its padding into baos. Reading
            // baos before this would lose the tail of the encoding.
            output.close()
            return baos.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    context.getString(R.string.text_maximum_file_size),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // An empty string signals failure, and handleFileResult only uploads when the result is
        // non-empty.
        return ""
    }
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx >= 0) {
                        result = cursor.getString(idx)
                    }
                }
            } finally {
                cursor!!.close()
            }
        }
        if (result == null) {
            // This is the fallback for non-content URIs or a missing display name, so "/a/b/c.pdf"
            // yields "c.pdf".
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Divides by 1000, so with a size in KB, 2500 gives "2.50 MB" and 800 gives "800.00 KB".
     * Decimal separators follow the default locale.
     */
    fun formattingFileSize(size: Long) : String{
        val megaByte = size / 1000.0
        var capacityInfo = " KB"
        var capacity = ""
        val decimalFormat = DecimalFormat("0.00")
        if(megaByte > 1){
            capacityInfo = " MB"
            capacity = decimalFormat.format(megaByte) + capacityInfo
        }
        else{
            capacity = decimalFormat.format(size) + capacityInfo
        }
        return capacity
    }

    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        var result: Long? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            result = cursor?.let {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                it.moveToFirst()
                it.getLong(sizeIndex)
            }
        }
        // Non-content URIs and a null cursor both report a size of 0.
        return result ?: 0L
    }

}
