package id.ixdanex.app.module.inbox.chatSocial

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity for a social chat thread: copies an attachment from app-specific storage into shared
 * storage, finds and opens that copy in another app, and deletes messages through the server.
 */
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface,
    ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var folder_name: String = Constants.LOCATION_FILE
    private var format_file: String? = null
    private var file_name: String? = null
    private var token: String? = null


    /**
     * Reads folder_name/file_name.format_file under getExternalFilesDir(null)/ROOT_DIR and writes
     * a copy to shared storage. With file_name "report" and format_file "pdf", the copy is named
     * "report.pdf".
     */
    fun saveFile() {
        var inputDv: ByteArray? = null
        var inStream: InputStream? = null
        val fPath: File = File(
            getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name,
            file_name + "." + format_file
        )
        try {
            val inputUri = Uri.fromFile(fPath)
            Log.e("DataIxdanex", " => " + fPath)
            inStream = contentResolver?.openInputStream(inputUri)
            inputDv = Util.getBytes(inStream!!)
        } catch (e: Exception) {
            showCustomSnackbar(
                this,
                binding.root,
                "" + e.message,
                isError = true,
                backgroundColor = 10
            )
        }
        // Android 10 and later write the copy through MediaStore into Documents
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val s: String = Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, "$file_name.$format_file")
            // The MIME type is built from the extension, so "pdf" gives "application/pdf".
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/$format_file")
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, s)
            val uri = contentResolver!!.insert(MediaStore.Files.getContentUri("external"), values)!!
            try {
                val outStream = contentResolver!!.openOutputStream(uri)!!
                outStream.write(inputDv!!)
                outStream.flush()
                outStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.d("OkFile", "Q<")
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            val root = File(path)
            // mkdirs creates any missing parent folders and returns false when the folder already
            // exists. Its result is not checked.
            root.mkdirs()
            val file = File(root, "$file_name.$format_file")
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val input: ByteArray = inputDv!!
            try {
                val fos = FileOutputStream(file)
                fos.write(input)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {

            }
        }
    }

    /**
     * Returns null when the resolver gives no stream. The use block closes the stream after
     * reading.
     */
    private fun readBytes(uri: Uri): ByteArray? {
        return contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
    }

    /**
     * Checks for the same copy that saveFile writes. Below Android 10 this also creates the folder
     * as a side effect.
     */
    fun isFileExists(): Boolean {
        Log.e("DataIxdanex", " => 3")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e("DataIxdanex", " => 4")
            // Search MediaStore for the file name inside the app's Documents folder
            var uri = MediaStore.Files.getContentUri("external")
            // MediaStore stores RELATIVE_PATH with a trailing separator, so the query argument
            // must end with one to match.
            val argsSearchDocument = arrayOf(
                Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name + File.separator
            )
            val mCur = contentResolver!!.query(
                uri,
                null,
                MediaStore.Images.Media.RELATIVE_PATH + "=?", argsSearchDocument, null
            )!!
            // An empty result means nothing exists in that folder, so the loop is skipped.
            if (mCur.count == 0) return false
            while (mCur.moveToNext()) {
                // The name must match exactly, extension included.
                if (mCur.getString(mCur.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)) == "$file_name.$format_file") return true
            }

            return false
        } else {
            Log.e("DataIxdanex", " => 5")
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            val fileDir: File = File(path)
            fileDir.mkdirs()

            val finalFile = File(fileDir, "$file_name.$format_file")
            val fileExists = finalFile.exists()
            Log.e("DataEkosisx", " => " + finalFile.path + " " + fileExists)
            return fileExists
        }


    }

    /**
     * Returns null when the extension is unknown to MimeTypeMap. Spaces are removed first so the
     * extension can still be extracted from names that contain them.
     */
    fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url.replace(" ", ""))
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        Log.d("MIME", " => $type")
        return type
    }

    fun viewDoc() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val fPath = File(
            Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name,
            "$file_name.$format_file"
        )
        var uri: Uri? = null
        var type: String? = null
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(fPath)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The authority must match the FileProvider declared for this app.
            uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileProvider",
                fPath
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var uri2 = MediaStore.Files.getContentUri("external")
            val argsSearchDocument =
                arrayOf(Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name + File.separator)
            val mCur = contentResolver!!.query(
                uri2,
                null,
                MediaStore.Images.Media.RELATIVE_PATH + "=?", argsSearchDocument, null
            )!!
            Log.e("DataEkosisxx 1 ", " => ")
            if (mCur.count != 0) {
                while (mCur.moveToNext()) {
                    val compareName =
                        mCur.getString(mCur.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    Log.e("DataEkosisxx 3 ", " => $compareName")
                    if (compareName.equals("$file_name.$format_file")) {
                        val id: Long =
                            mCur.getLong(mCur.getColumnIndex(MediaStore.Files.FileColumns._ID))
                        // The viewer gets a content URI built from the row id. The MIME type comes
                        // from the resolver instead of the file name.
                        uri = ContentUris.withAppendedId(uri2, id)
                        type = contentResolver.getType(uri!!)
                        intent.setDataAndType(uri, type)
                        Log.e("DataEkosisxx 4", " => $uri")
                        break
                    } else
                        Log.e("DataEkosisxx 5", " => $compareName $file_name")
                }
            } else {
                Log.e("DataEkosisxx 2 ", " => ")
                showCustomSnackbar(
                    this,
                    binding.root,
                    "No file found in \"${argsSearchDocument[0]}",
                    isError = true,
                    backgroundColor = 10
                )
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // Below Android 10 the MIME type comes from the path's extension. On later versions it was
        // already set inside the loop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            type = getMimeType(uri!!.path!!)
            intent.setDataAndType(uri, type + "")
        } else Log.e("DataEkosisxx 6", " => $type")

        try {
            val resInfoList = packageManager.queryIntentActivities(intent, 65536)
            // Every app that can handle the intent gets read and write access to the URI
            // explicitly, on top of the intent flags.
            for (resolveInfo in resInfoList) {
                val packageName: String = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_need_third_apps) + " format .${format_file}",
                isError = true,
                backgroundColor = 10
            )
        } catch (e: Exception) {
            e.printStackTrace()
            showCustomSnackbar(
                this,
                binding.root,
                "Gagal membuka file",
                isError = true,
                backgroundColor = 10
            )
        }
    }


    /**
     * Marks the message at position as deleted once the server confirms it. Retry calls this
     * method again with the same id and position.
     */
    fun deleteMessageSocial(id_message: Long, position: Int) {
        showLoading()
        val listenerRetry = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
            deleteMessageSocial(id_message, position)
        }

        val listenerDismiss = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
        }
        val schema = MessageHistoryIdSchema()
        schema.message_history_id = id_message
        val callback = service.deleteMessageSocial("bearer $token", schema)
        // The call is kept in a field so it stays reachable after enqueue.
        callbackDeleteMessageSocial = callback
        callback!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handled first, whatever the outcome.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // An HTTP success can still carry another statusCode. In that case the
                    // server's message is shown.
                    if (schema.statusCode == 200) {
                        val item: AdapterMessageChatSocialGeneral =
                            adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral
                        // The item stays in the list and is only marked deleted, so the positions
                        // of the other items do not shift.
                        item.setDeletedMessageGeneral()
                        cancelMoreOption()
                    } else {
                        showCustomSnackbar(
                            this@DetailChatSocialRevActivity,
                            binding.root,
                            "" + schema.message,
                            isError = true,
                            backgroundColor = 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatSocialRevActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        isError = true,
                        backgroundColor = 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listenerRetry, listenerDismiss)
            }
        })

    }


}
