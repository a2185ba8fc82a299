package id.ixdanex.app.module.inbox.chatSocial

import android.os.Handler
import android.view.View
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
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

class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {

    //call
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null

    //variable
    private var id_chat: Long = -1
    private var folder_name = Constants.LOCATION_FILE
    private var token: String? = null
    private var isDownloadFailure = false
    private var unread: Int? = null

    /**
     * get message social reply, then scroll to the parent message
     */
    fun getReplyMessageSocial(parent_id: Long) {
        showLoading()
        // Retry repeats the same request with the same parent id after closing the error dialog.
        val reloadListener = View.OnClickListener {
            dialog!!.dismiss()
            getReplyMessageSocial(parent_id)
        }
        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetReplyMessageSocial = service.getReplyMessage("bearer $token", id_chat, parent_id)
        callbackGetReplyMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // A missing status code is handled like any non-200 status and shows the
                    // server message.
                    if (data.statusCode != null && data.statusCode == 200) {
                        val social = data.data!!
                        if (social.messages.isNotEmpty()) {
                            for (i in 0..social.messages.size - 1) {
                                // Messages already in the adapter are skipped by id, together with
                                // their date header, so repeating the request for another parent
                                // adds no duplicates.
                                if (adapter.adapterItems.none { it.id == social.messages[i].id }) {
                                    val obj = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                    obj.id = social.messages[i].id
                                    obj.login_user_id = loginUser.id
                                    obj.creator_user_id = social.messages[i].user_id
                                    if (loginUser.id == social.messages[i].user_id) {
                                        obj.me = true
                                        obj.color_name_reply = color_name_reply_me
                                    } else {
                                        obj.color_name_reply = color_name_reply_you
                                    }
                                    obj.receiver_name_reply = receiver_name
                                    // A null read flag counts as unread.
                                    if (social.messages[i].read != null && social.messages[i].read == 1) {
                                        obj.read = true
                                    }
                                    obj.message_date = social.messages[i].created_at
                                    obj.message_status_id = social.messages[i].message_status_id
                                    // a date header follows when the next message is on another day,
                                    // or after the last message of a page shorter than the limit
                                    val isDateChanged = i + 1 >= social.messages.size && social.messages.size < limit || i + 1 < social.messages.size && !Util.convertDate(social.messages[i].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                            .equals(Util.convertDate(social.messages[i + 1].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7), ignoreCase = true)
                                    // Type ids other than 1, 2, 3, 4 and 8 leave type_message and
                                    // the text unset.
                                    when (social.messages[i].message_type_id) {
                                        1 -> {
                                            obj.type_message = 1
                                            obj.message_text = social.messages[i].content
                                        }
                                        2 -> {
                                            obj.type_message = 2
                                            obj.message_text = social.messages[i].content
                                            obj.photo = social.messages[i].url
                                        }
                                        3 -> {
                                            obj.type_message = 3
                                            obj.message_text = social.messages[i].content
                                            obj.fileSize = social.messages[i].size
                                            obj.fileType = social.messages[i].file_type
                                            obj.url = social.messages[i].url
                                        }
                                        4 -> {
                                            obj.type_message = 4
                                            obj.message_text = social.messages[i].content
                                        }
                                        8 -> {
                                            obj.type_message = 8
                                            obj.message_text = social.messages[i].content
                                        }
                                    }
                                    obj.store = social.messages[i].store
                                    obj.parent = social.messages[i].parent
                                    items.add(obj.withIdentifier(social.messages[i].id))
                                    // The header goes after its message. For example, with a limit
                                    // of 20 and a page of 3 messages all on one day, only the
                                    // third message is followed by a header.
                                    if (isDateChanged) {
                                        val id = System.currentTimeMillis()
                                        val header = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                        header.id = id
                                        header.message_date = social.messages[i].created_at
                                        header.date = isDateChanged
                                        items.add(header.withIdentifier(id))
                                    }
                                }
                            }
                            FastAdapterDiffUtil[adapter.itemAdapter] = items
                        }
                        // Set to the number of messages on this page, so it becomes zero when the
                        // page is empty.
                        offset = social.messages.size
                        isLoadingReply = true
                        val handler = Handler()
                        // The one-second delay gives the diff time to reach the adapter before
                        // positions are looked up.
                        handler.postDelayed({
                            for (item in adapter.adapterItems) {
                                if (item.id != null && item.id == parent_id) {
                                    findAndScrollReply(adapter.getAdapterPosition(item))
                                    // Reply loading stays flagged for another 1.5 seconds after
                                    // the scroll starts.
                                    Handler().postDelayed({
                                        isLoadingReply = false
                                    }, 1500)
                                    break
                                }
                            }
                        }, 1000)
                    } else {
                        // Every error path clears the flag so later loads are not held back.
                        isLoadingReply = false
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + data.message, true, 10)
                    }
                } else {
                    isLoadingReply = false
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                isLoadingReply = false
                handleLoadFailure(t, reloadListener, cancelListener)
            }
        })
    }

    /**
     * read all message social
     */
    fun readAllMessageSocial() {
        Log.e("UnReadSocial", " => $unread")
        val schema = MessageIdSchema().apply { message_id = id_chat }
        callbackReadAllMessageSocial = service.readAllMessageSocial("bearer $token", schema)
        callbackReadAllMessageSocial?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The caller is told to refresh only when there may have been unread messages; a
                // null count also counts.
                if (response.isSuccessful && unread != 0) {
                    isDataUpdated = true
                }
            }

            // A failed read-all is ignored, with no message and no retry.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /**
     * download file from url
     */
    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        showLoading()
        // Retry downloads the same url again under the same name and format.
        val reloadListener = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(url, file_name, format_file)
        }
        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    Log.e("IxdanexDownload", " => $file_name")
                    val writtenToDisk = writeResponseBodyToDisk(response.body()!!, file_name, format_file)
                    Log.d("IxdanexDownload", "file download was a success? $writtenToDisk")
                } else {
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadListener, cancelListener)
            }
        })
    }

    /**
     * write the response body to disk
     * @return true when the whole body was written
     */
    fun writeResponseBodyToDisk(body: ResponseBody, file_name: String, format_file: String): Boolean {
        // Reset on every call so a failure from an earlier download does not stop this file from
        // being saved.
        isDownloadFailure = false
        val successful: Boolean = try {
            // The folder sits under the app's external files directory. If mkdirs fails, opening
            // the output stream throws an IOException, which is handled below.
            val dir = File("${getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}$folder_name")
            if (!dir.exists()) dir.mkdirs()
            val futureStudioIconFile = File(dir.path + File.separator + file_name + "." + format_file)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // The canonical path must lie inside the folder, with the separator appended so a
                // sibling folder sharing the prefix is refused too; a name such as "../x" resolves
                // outside and throws before any byte is written.
                if (!futureStudioIconFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $file_name.$format_file")
                }
                val fileReader = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    // read returns -1 at end of stream; any other value is the number of bytes to
                    // copy from the 4096-byte buffer.
                    val read = inputStream.read(fileReader)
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
                showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + e.message, true, 10)
                false
            } finally {
                checkDialogDismissable(dialog)
                // This runs in finally, so it also runs after a successful copy; it is skipped
                // only when an IOException set the flag.
                if (!isDownloadFailure) {
                    FileDownloaders.saveFile(this@DetailChatSocialRevActivity, folder_name, file_name, format_file)
                }
                if (inputStream != null) {
                    // Close errors are swallowed so they cannot replace the result already
                    // computed.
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
        } catch (e: IOException) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            Log.e("IxdanexDownload", " => " + e.message)
            showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + e.message, true, 10)
            false
        }
        return successful
    }
}
