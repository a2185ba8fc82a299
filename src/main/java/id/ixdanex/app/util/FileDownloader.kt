package id.ixdanex.app.util

import android.content.Context
import android.util.Base64
import android.widget.Toast
import id.ixdanex.app.config.Constants
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a document the server sends in a response (an invoice or a shipping label) and opens it,
 * through FileDownloaders. isFileExists names the file: saveFile writes the data it is given
 * under the name last checked, so a screen checks first and saves only a missing file. With
 * isBase64 the data is Base64 text, as the server sends PDFs; otherwise it is written as text.
 */
class FileDownloader(private val context: Context, private val isBase64: Boolean) {

    private var fileName: String = ""
    private var folderName: String = ""
    private var formatFile: String = ""

    fun isFileExists(fileName: String, folderName: String, formatFile: String): Boolean {
        this.fileName = fileName
        this.folderName = folderName
        this.formatFile = formatFile
        return FileDownloaders.isFileExists(context, folderName, fileName, formatFile)
    }

    /**
     * Writes the data to the app's own files folder, from where FileDownloaders.saveFile copies it
     * to the shared Documents folder and opens it.
     */
    fun saveFile(data: String) {
        try {
            val body = if (isBase64) Base64.decode(data, Base64.DEFAULT) else data.toByteArray()
            val dir = File(context.getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + folderName)
            dir.mkdirs()
            val file = File(dir, "$fileName.$formatFile")
            val out = FileOutputStream(file)
            try {
                out.write(body)
                out.flush()
            } catch (e: Exception) {
                out.close()
                file.delete()
                throw e
            }
            out.close()
            FileDownloaders.saveFile(context, folderName, fileName, formatFile)
        } catch (e: Exception) {
            Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun viewDoc(fileName: String, folderName: String, formatFile: String) {
        FileDownloaders.viewDoc(context, folderName, fileName, formatFile)
    }
}
