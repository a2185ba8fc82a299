package id.ixdanex.app.module.inbox.chatSocial

import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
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
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
        QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
        AdapterMentionInterface {

    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null

    private var id_chat = -1L
    private var token: String? = null
    private var folder_name: String? = null

    private var unread: Int? = null
    private var isDownloadFailure = false

    fun readAllMessageSocial() {
        val schema = MessageIdSchema()
        schema.message_id = id_chat

        callbackReadAllMessageSocial =
                service.readAllMessageSocial("bearer $token", schema)

        callbackReadAllMessageSocial?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    // A null unread count means the count is not known, so the data is marked as
                    // updated unless the count is known to be zero.
                    if (unread == null || unread != 0) {
                        isDataUpdated = true
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        showLoading()

        val actionRetry = View.OnClickListener {
            dialog!!.dismiss()
            // Retry restarts the whole download, including the loading indicator and a new call.
            downloadFileFromUrl(url, file_name, format_file)
        }

        val actionCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    Log.e("IxdanexDownload", " => $file_name")
                    val writtenToDisk: Boolean = writeResponseBodyToDisk(response.body()!!, file_name, format_file)
                    Log.d("IxdanexDownload", "file download was a success? $writtenToDisk")
                } else {
                    showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, actionRetry, actionCancel)
            }
        })
    }

    fun writeResponseBodyToDisk(body: ResponseBody,
                                file_name: String,
                                format_file: String): Boolean {
        try {
            // This field outlives a single download, so it is reset here; otherwise an earlier
            // failure would stop saveFile for this one.
            isDownloadFailure = false
            val folder = File(getExternalFilesDir(null).toString()
                    + File.separator + Constants.ROOT_DIR
                    + File.separator + folder_name)
            val folderExist = folder.exists()
            if (!folderExist) {
                folder.mkdirs()
            }
            val uniqueKeyFolderName = folder.path
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            // The file name joins the name and format, e.g. "report" and "pdf" give "report.pdf"
            // inside the folder.
            val path = File(uniqueKeyFolderName + File.separator + "$file_name.$format_file")
            try {
                // Reject names that resolve outside the download folder, such as "../x.pdf". The
                // separator is appended so that a sibling folder like "docs2" does not pass a
                // prefix check against "docs".
                if (!path.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $file_name.$format_file")
                }
                val fileReader = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(path)
                while (true) {
                    // read returns -1 at end of stream. Only the bytes actually read are written,
                    // because the last chunk is usually shorter than the 4096-byte buffer.
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                // Set before the finally block runs, so the partial file is not passed to
                // saveFile.
                isDownloadFailure = true
                checkDialogDismissable(dialog)
                Log.e("IxdanexDownload", " => ${e.message}")
                showCustomSnackbar(
                        this,
                        binding.root,
                        ""+e.message,
                        true,
                        10
                )
                return false
            } finally {
                checkDialogDismissable(dialog)
                // The finally block also runs after "return true", so the file is handed to
                // FileDownloaders.saveFile only after the stream has been fully written and no
                // IOException was caught.
                if (!isDownloadFailure) {
                    FileDownloaders.saveFile(this, folder_name, file_name, format_file)
                }
                if (inputStream != null) {
                    // Close errors are swallowed so that they cannot replace the result already
                    // being returned.
                    try {
                        inputStream.close()
                    } catch (e: Exception) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            Log.e("IxdanexDownload", " => ${e.message}")
            showCustomSnackbar(
                    this,
                    binding.root,
                    ""+e.message,
                    true,
                    10
            )
            return false
        }
    }

    /**
     * Delete message social function
     */
    fun deleteMessageSocial(id_message: Long, position: Int) {
        showLoading()
        val retryAction = View.OnClickListener {
            dialog!!.dismiss()
            // Retry sends the same message id and list position again.
            deleteMessageSocial(id_message, position)
        }

        val cancelAction = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = MessageHistoryIdSchema()
        schema.message_history_id = id_message

        callbackDeleteMessageSocial = service.deleteMessageSocial("bearer $token", schema)
        callbackDeleteMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // An HTTP success can still carry a failure status in the body. The list item
                    // is marked deleted only when that status is 200; otherwise the server's
                    // message is shown.
                    if (body.statusCode == 200) {
                        (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral)
                                .setDeletedMessageGeneral()
                        cancelMoreOption()
                    } else {
                        showCustomSnackbar(
                                this@DetailChatSocialGroupRevActivity,
                                binding.root,
                                "" + body.message,
                                true,
                                10
                        )
                    }
                } else {
                    showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryAction, cancelAction)
            }

        })
    }
}
