package id.ixdanex.app.module.inbox.chatEscrow

import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloaders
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

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {
    private var folder_name: String? = null
    private var isDownloadFailure = false
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var token: String? = null
    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        showLoading()
        // The retry action dismisses the error dialog and starts the same download again with the
        // same arguments.
        val getData: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(
                url,
                file_name,
                format_file
            )
        }
        val cancelDialog: View.OnClickListener = View.OnClickListener { dialog!!.dismiss() }

        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    id.ixdanex.app.util.Log.e("IxdanexDownload", " => " + file_name)
                    Log.d(
                        "IxdanexDownload",
                        "file download was a success? " + writeResponseBodyToDisk(
                            response.body()!!, file_name, format_file
                        )
                    )
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(throwable, getData, cancelDialog)
            }
        })
    }

    fun writeResponseBodyToDisk(
        body: ResponseBody,
        file_name: String,
        format_file: String
    ): Boolean {
        // The flag is a field that the finally block reads, so it is reset on every call to keep
        // an earlier failure from blocking this save.
        isDownloadFailure = false
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val directory = getExternalFilesDir(null)
            val files =
                File(directory.toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name)
            if (!files.exists()) files.mkdirs()
            var filename: File? = null
            filename = File(files.path + File.separator + file_name + "." + format_file)
            val baseDir = files.canonicalFile
            // The canonical path has to start with the folder path plus a separator, so a name
            // holding ".." or separators cannot leave the folder. For example, file_name "../x"
            // with format "pdf" resolves to a sibling of the folder and is rejected. The separator
            // also stops a sibling folder that shares the prefix from passing. This throw is
            // caught by the outer catch, which reports it and returns false.
            if (!filename.canonicalPath.startsWith(baseDir.path + File.separator)) {
                throw IOException("Invalid file name: " + file_name + "." + format_file)
            }

            try {
                val fileReader = ByteArray(4096)

                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(filename)

                // The body is copied in chunks of up to 4096 bytes, and only the count read()
                // returned is written. A read of -1 marks the end of the stream.
                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                return true
            } catch (e: IOException) {
                isDownloadFailure = true
                checkDialogDismissable(dialog)
                id.ixdanex.app.util.Log.e("IxdanexDownload", " => " + e.message)
                showCustomSnackbar(this, binding.root, "" + e.message, true, 10)
                return false
            } finally {
                // The downloaded file is handed on only when writing it succeeded
                checkDialogDismissable(dialog)
                // The finally block also runs after the return true above, so a completed write
                // reaches this point with the flag still false.
                if (!isDownloadFailure) FileDownloaders.saveFile(
                    this,
                    folder_name,
                    file_name,
                    format_file
                )
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close; close errors are dropped.
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (ignored: Exception) {
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ignored: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            id.ixdanex.app.util.Log.e("IxdanexDownload", " => " + e.message)
            showCustomSnackbar(this, binding.root, "" + e.message, true, 10)
            return false
        }
    }

    fun deleteMessageSocial(id_message: Long, position: Int) {
        showLoading()
        // The retry action repeats the delete for the same message id and list position.
        val getData: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            deleteMessageSocial(
                id_message,
                position
            )
        }
        val cancelDialog: View.OnClickListener = View.OnClickListener { dialog!!.dismiss() }
        val schema: MessageHistoryIdSchema = MessageHistoryIdSchema()
        schema.message_history_id = id_message

        // The header value is "bearer", a space, then the token.
        callbackDeleteMessageSocial = service.deleteMessageSocial("bearer" + " " + token, schema)
        callbackDeleteMessageSocial!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val status: Int? = response.body()!!.statusCode
                    // A successful HTTP reply can still carry a non-200 status in its body. In
                    // that case the server's message is shown and the item is left unchanged.
                    when (status) {
                        // The cast assumes the item at this position is still an
                        // AdapterMessageChatSocial when the reply arrives.
                        200 -> {
                            (adapter.getAdapterItem(position) as AdapterMessageChatSocial)
                                .setDeletedMessageGeneral()
                            cancelMoreOption()
                        }

                        else -> showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding.root,
                            "" + response.body()!!.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root, "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, getData, cancelDialog)
            }
        })
    }

}
