package id.ixdanex.app.module.inbox.chatSocial

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.message.social.ReceiverMessageSocial
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Chat detail screen that pages one conversation's history with offset and limit. Pages are
 * appended to items, and the whole list is pushed to the adapter after each non-empty page.
 */
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface,
    ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var isLoading = false
    var offset = 0
    private var token: String? = null
    var url: String? = null
    var limit = 20
    private var id_chat: Long = -1L
    var items: MutableList<AdapterMessageChatSocialGeneral> =
        ArrayList<AdapterMessageChatSocialGeneral>()
    var username: String? = null
    var receiver: ReceiverMessageSocial? = null
    var isMax = false
    var isFirstGetUserSubscription = true

    /**
     * Only content Uris are queried. Any other scheme, or a null cursor, yields 0.
     */
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        var fileSize: Long? = null
        val cursor =
            if (uri.scheme == "content") {
                contentResolver.query(uri, null, null, null, null)
            } else {
                null
            }
        cursor?.let {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            fileSize = it.getLong(sizeIndex)
        }
        return fileSize ?: 0L
    }

    /**
     * Despite the name, this returns the DISPLAY_NAME column, not a filesystem path. It falls back
     * to the Uri path only when the query returns no cursor, and throws there if that path is
     * null.
     */
    fun getRealPathFileFromURI(
        context: Context,
        contentURI: Uri,
    ): String {
        val result: String
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    /**
     * Offset 0 is a fresh load: the list is cleared, isMax is reset and the full loading view is
     * shown. Any other offset only shows the load-more bar and appends.
     */
    fun getDetailMessageSocial() {
        isLoading = true
        if (offset == 0) {
            showLoading()
            isMax = false
            items.clear()
            binding.progressBarLoadMore.setVisibility(View.GONE)
        } else {
            binding.progressBarLoadMore.setVisibility(View.VISIBLE)
        }

        // Retry reuses the current offset, so it repeats the same page rather than restarting.
        val callbackRetry: View.OnClickListener = View.OnClickListener { v: View? ->
            val dialog = getDialog()
            dialog!!.dismiss()
            getDetailMessageSocial()
        }
        val callbackLater: View.OnClickListener = View.OnClickListener { v: View? ->
            val dialog = getDialog()
            dialog!!.dismiss()
        }

        // The token is sent with a "bearer " prefix.
        callbackGetDetailMessageSocial = service.DetailMessageSocial(
            "bearer $token", id_chat, offset, limit
        )
        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>,
            ) {
                binding.progressBarLoadMore.setVisibility(View.GONE)

                if (response.isSuccessful) {
                    checkDialogDismissable(getDialog())
                    val cer = response.body()

                    // A successful HTTP response is not enough. The body's statusCode must also be
                    // 200, or its message is shown and nothing is loaded.
                    if (cer!!.statusCode == null || cer.statusCode!!.toInt() != 200) {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.getRoot(), "" + cer.message, true, 10)
                    } else {
                        val history = cer.data

                        val messageItems = history!!.messages

                        receiver = history.receiver
                        val title: String?
                        var profilePicture: String? = null
                        var lastProfilePicture: String? = null
                        if (history.receiver != null) {
                            title = history.receiver?.user?.name
                            profilePicture = history.receiver?.user?.photo?.url
                            lastProfilePicture = history.receiver?.user?.photo?.updated_at

                            username = history.receiver?.user?.username
                            lastOnline = "" + history.receiver?.user?.stats?.last_active

                            color_name_reply_you = history.receiver?.user?.member_detail?.color

                            // A receiver with user id 1 is treated as the assistant, and the
                            // payment button is hidden for that chat.
                            val isAssistant = (history.receiver?.user?.id == 1L)
                            if (isAssistant) {
                                binding.buttonJoinPayment.setVisibility(View.GONE)
                            }
                        } else {
                            title = null
                        }
                        if (lastOnline == null) {
                            lastOnline = "" + history.updated_at
                        }
                        setToolbarStatusChat()
                        // Subscription data is fetched once per activity, not on every page.
                        if (isFirstGetUserSubscription) {
                            getUserSubscription()
                            isFirstGetUserSubscription = false
                        }

                        binding.toolbar.name.setText(title)
                        loadCircleImage(
                            this@DetailChatSocialRevActivity,
                            Constants.IMG_URL + profilePicture,
                            binding.toolbar.photo,
                            "" + lastProfilePicture
                        )

                        if (messageItems.size > 0) {
                            // Records the last adapter index before this page's items are applied.
                            current_last_item = adapter.adapterItemCount - 1
                            for (i in messageItems.indices) {
                                val message = messageItems[i]

                                // Dummy item placed before the first message of the first page
                                if (offset == 0) {
                                    if (i == 0) {
                                        var modelDummy =
                                            AdapterMessageChatSocialGeneral(
                                                this@DetailChatSocialRevActivity,
                                                this@DetailChatSocialRevActivity
                                            )
                                        modelDummy.id = 999
                                        modelDummy.setDummyData(true)
                                        modelDummy.message_date = message.created_at
                                        items.add(modelDummy.withIdentifier(999))
                                    }
                                }

                                var model =
                                    AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                model.id = message.id
                                model.setLogin_user_id(loginUser!!.id)
                                model.setCreator_user_id(message.user_id)
                                if (loginUser!!.id == (message.user_id)) {
                                    model.me = true
                                    model.setColor_name_reply(color_name_reply_me)
                                } else {
                                    model.setColor_name_reply(color_name_reply_you)
                                }
                                model.setReceiver_name_reply(title)

                                if (message.read != null && message.read!!.toInt() == 1) {
                                    model.setRead(true)
                                }
                                model.message_date = message.created_at
                                model.message_status_id = message.message_status_id

                                // A date separator follows a message when the next message falls
                                // on a different day, compared as DEF7 strings ignoring case. The
                                // last message of a page gets one only when the page is short,
                                // because a full page may continue that day on the next load. With
                                // limit 20, a page of 20 leaves its last message bare, while a
                                // page of 7 marks it.
                                var newLine = false
                                if (i + 1 < messageItems.size) {
                                    val oldDate = (messageItems[i] as MessageSocial).created_at
                                    val newDate = (history.messages[i + 1] as MessageSocial).created_at

                                    val dateParse1 =
                                        Util.convertDate(
                                            oldDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                        )
                                    val dateParse2 =
                                        Util.convertDate(
                                            newDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                        )
                                    if (dateParse1.equals(dateParse2, ignoreCase = true)) {
                                        newLine = false
                                    } else { // If not equals
                                        newLine = true
                                    }
                                } else if (messageItems.size < limit) {
                                    newLine = true
                                }

                                // A null or unlisted type leaves the model's type and text unset.
                                // Types 4, 8 and 9 carry text only. Type 1 also gets link metadata
                                // from its content.
                                if (message.message_type_id != null) {
                                    when (message.message_type_id!!.toInt()) {
                                        1 -> {
                                            model.setType_message(1)
                                            model.setMessage_text(message.content)
                                            model.setLinkMeta(Util.checkUrlValidation(message.content))
                                        }

                                        2 -> {
                                            model.setType_message(2)
                                            model.setMessage_text(message.content)
                                            model.setPhoto(message.url)
                                        }

                                        3 -> {
                                            model.setType_message(3)
                                            model.setMessage_text(message.content)
                                            model.setFileSize(message.size)
                                            model.setFileType(message.file_type)
                                            model.setUrl(message.url)
                                        }

                                        6 -> {
                                            model.setType_message(
                                                6
                                            )
                                            model.setMessage_text(message.content)
                                            model.setResponseProduct(message.product)
                                        }

                                        4 -> {
                                            model.setType_message(4)
                                            model.setMessage_text(message.content)
                                        }

                                        8 -> {
                                            model.setType_message(8)
                                            model.setMessage_text(message.content)
                                        }

                                        9 -> {
                                            model.setType_message(
                                                9
                                            )
                                            model.setMessage_text(message.content)
                                        }
                                    }
                                }

                                model.store = (message.store)
                                model.parent = (message.parent)
                                model.request = (message.request)
                                items.add(model.withIdentifier(message.id))

                                if (newLine) {
                                    // Separators take their identifier from the clock, not from a
                                    // message id.
                                    val timeIdentifier = System.currentTimeMillis()
                                    val modelDate =
                                        AdapterMessageChatSocialGeneral(
                                            this@DetailChatSocialRevActivity,
                                            this@DetailChatSocialRevActivity
                                        )
                                    modelDate.id = timeIdentifier
                                    modelDate.message_date = message.created_at
                                    modelDate.setDate(true)
                                    items.add(modelDate.withIdentifier(timeIdentifier))
                                }
                            }
                            // Replaces the adapter contents with every page loaded so far, diffed
                            // by identifier. It runs only when this page has messages.
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                        }

                        // Captured before offset advances, so only the first page scrolls down.
                        val firstLoad = offset == 0
                        // Advances by what was received, not by limit. For example, offset 40 plus
                        // 13 messages gives 53, and with 13 < 20 isMax becomes true.
                        offset += messageItems.size

                        // set Max if message is below limit
                        if (messageItems.size < limit) {
                            Log.d("OkIsMax", "" + messageItems.size + ":" + limit)
                            isMax = true
                        }
                        isLoading = false

                        if (firstLoad) scrollDown(1)
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.getRoot(), "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(
                call: Call<DetailHistoryMessageSocialSchema>,
                t: Throwable,
            ) {
                binding.progressBarLoadMore.setVisibility(View.GONE)
                checkDialogDismissable(getDialog())

                // Errors on this path get retry and later actions, which dismiss the dialog.
                handleLoadFailure(t, callbackRetry, callbackLater)
            }
        })
    }

}
