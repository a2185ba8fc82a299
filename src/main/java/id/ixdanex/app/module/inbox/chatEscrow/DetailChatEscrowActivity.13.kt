package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Intent
import android.os.Handler
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.NewGroupDetailActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    /**
     * -1 until a chat id is assigned. Every request here sends id_chat as is.
     */
    private var id_chat: Long = -1
    private var token: String? = null
    var isLoadingReply = false

    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    fun getReplyMessageSocial(parentId: Long) {
        // This flag is cleared on every failure path. On success it is cleared only 1.5 s after
        // the parent message is found and scrolled to. If parentId is not in the adapter, it stays
        // true.
        isLoadingReply = true
        showLoading()
        // Retry reissues the same request for the same parentId. Cancel only closes the dialog.
        val listenerRequest = View.OnClickListener { dialog!!.dismiss(); getReplyMessageSocial(parentId) }
        val listenerRequestCancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetReplyMessageSocial = service.getReplyMessage("bearer $token", id_chat, parentId)
        callbackGetReplyMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>
            ) {
                // The loading dialog is closed before the response is inspected, so it closes on
                // every outcome.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val dataSchema = response.body()!!
                    val statusCode = dataSchema.statusCode
                    // HTTP success alone is not enough. The body's statusCode must be exactly 200,
                    // and a missing code counts as an error.
                    if (statusCode == null || statusCode != 200) {
                        isLoadingReply = false
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + dataSchema.message, true, 10)
                    } else {
                        val social = dataSchema.data!!
                        val messageSocials = social.messages
                        var messageSocial: MessageSocial
                        var added = 0
                        if (messageSocials.size > 0) {
                            // Only the messages beyond those already shown are appended
                            val start = adapter.adapterItemCount
                            // added counts the messages appended this round. For example, 45
                            // returned with 30 already shown appends items 30 to 44 and adds 15 to
                            // offset. If the adapter already holds as many items as were returned,
                            // nothing is appended.
                            added = messageSocials.size - start
                            for (i in start until messageSocials.size) {
                                messageSocial = messageSocials[i]
                                val newMessage = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)
                                newMessage.id = messageSocial.id
                                newMessage.group = true
                                newMessage.login_user_id = loginUser.id
                                // me is set only when the sender is the logged-in user. Otherwise
                                // it keeps the adapter item's default.
                                if (loginUser.id == messageSocial.user_id) {
                                    newMessage.me = true
                                }
                                newMessage.creator_user_id = messageSocial.user_id
                                // A reply also carries the replied-to author's name and color.
                                // Both branches set the sender's own name, color and username.
                                if (messageSocial.parent != null) {
                                    newMessage.receiver_name_reply = messageSocial.parent?.user?.name
                                    newMessage.color_name_reply = messageSocial.parent?.user?.member_detail?.color
                                    newMessage.receiver_name = messageSocial.user?.name
                                    newMessage.color_name = messageSocial.user?.member_detail?.color
                                    newMessage.username_social = messageSocial.user?.username
                                } else {
                                    newMessage.receiver_name = messageSocial.user?.name
                                    newMessage.color_name = messageSocial.user?.member_detail?.color
                                    newMessage.username_social = messageSocial.user?.username
                                }
                                // read becomes true only when read is exactly 1. Null or any other
                                // value leaves the default.
                                if (messageSocial.read != null && messageSocial.read == 1) {
                                    newMessage.read = true
                                }
                                newMessage.message_date = messageSocial.created_at
                                newMessage.message_status_id = messageSocial.message_status_id
                                // A date header is shown where the next message falls on another day
                                newMessage.date = if (i + 1 < messageSocials.size) {
                                    val dateOne = Util.convertDate(
                                        messageSocials[i].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                    )
                                    val dateTwo = Util.convertDate(
                                        messageSocials[i + 1].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                    )
                                    // Both timestamps are converted to the same output format
                                    // before comparing, so only what that format keeps decides
                                    // whether the day changed. The comparison ignores case.
                                    !dateOne.equals(dateTwo, ignoreCase = true)
                                } else {
                                    // The last message of the response has no later neighbour to
                                    // compare with, so it gets a header only when the response
                                    // holds fewer than limit items.
                                    messageSocials.size < limit
                                }
                                // Message types other than the listed ones leave type_message and
                                // message_text unset. Only type 1 gets link metadata from its
                                // content.
                                when (messageSocial.message_type_id) {
                                    1 -> {
                                        newMessage.type_message = 1
                                        newMessage.message_text = messageSocial.content
                                        newMessage.linkMeta = Util.checkUrlValidation(messageSocial.content)
                                    }
                                    2 -> {
                                        newMessage.type_message = 2
                                        newMessage.message_text = messageSocial.content
                                        newMessage.photo = messageSocial.url
                                    }
                                    3 -> {
                                        newMessage.type_message = 3
                                        newMessage.message_text = messageSocial.content
                                        newMessage.fileSize = messageSocial.size
                                        newMessage.fileType = messageSocial.file_type
                                        newMessage.url = messageSocial.url
                                    }
                                    4 -> {
                                        newMessage.type_message = 4
                                        newMessage.message_text = messageSocial.content
                                    }
                                    8 -> {
                                        newMessage.type_message = 8
                                        newMessage.message_text = messageSocial.content
                                    }
                                    10 -> {
                                        newMessage.type_message = 10
                                        newMessage.message_text = messageSocial.content
                                    }
                                    12 -> {
                                        newMessage.type_message = 12
                                        newMessage.message_text = messageSocial.content
                                    }
                                    13 -> {
                                        newMessage.type_message = 13
                                        newMessage.message_text = messageSocial.content
                                    }
                                }
                                newMessage.store = messageSocial.store
                                newMessage.parent = messageSocial.parent
                                newMessage.escrow_negotiation = messageSocial.escrow_negotiation
                                adapter.add(newMessage)
                            }
                        }
                        // offset advances by the number of items appended, so the next page
                        // request starts after them.
                        offset += added
                        // Scroll to the replied message once the new items are in place
                        val handler = Handler()
                        handler.postDelayed({
                            val iterator = adapter.adapterItems.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                // Every adapter item is expected to be an
                                // AdapterMessageChatSocial, or this cast throws.
                                val selectedMessage = item as AdapterMessageChatSocial
                                // Only the first item with a matching id is scrolled to. The loop
                                // stops there.
                                if (selectedMessage.id != null && selectedMessage.id == parentId) {
                                    findAndScrollReply(adapter.getAdapterPosition(selectedMessage))
                                    // isLoadingReply stays true for 1.5 s after the scroll is
                                    // requested, on top of the 1 s wait before the search.
                                    Handler().postDelayed({ isLoadingReply = false }, 1500)
                                    break
                                }
                            }
                        }, 1000)
                    }
                } else {
                    isLoadingReply = false
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoadingReply = false
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRequest, listenerRequestCancel)
            }
        })
    }

    var isForceDetail = false
    fun getNewestInfoGroupSocial() {
        showLoading()
        val listenerRequest = View.OnClickListener { dialog!!.dismiss(); getNewestInfoGroupSocial() }
        val listenerRequestCancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetDetailMessageSocial = service.DetailMessageSocial("bearer $token", id_chat, 0, 1)
        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    if (statusCode == null || statusCode != 200) {
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + schema.message, true, 10)
                    } else {
                        val detailMessageSocia = schema.data
                        if (detailMessageSocia != null) {
                            // The member list is emptied on the received object before it is put
                            // into the Intent, so NewGroupDetailActivity gets the group info
                            // without members.
                            detailMessageSocia.member.clear()
                            val intent = Intent(
                                this@DetailChatEscrowActivity, NewGroupDetailActivity::class.java
                            )
                            intent.putExtra("group_info", detailMessageSocia)
                            // The caller's isForceDetail is passed under the key "isForceRequest".
                            // The result comes back under CODE_GROUP_INFO.
                            intent.putExtra("isForceRequest", isForceDetail)
                            startActivityForResult(intent, CODE_GROUP_INFO)
                        } else {
                            showCustomSnackbar(
                                this@DetailChatEscrowActivity, binding.root, "" + getString(R.string.text_failed_get_data), true, 10
                            )
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRequest, listenerRequestCancel)
            }
        })
    }

    var unread: Int? = null
    fun readAllMessageSocial() {
        val request = MessageIdSchema()
        request.message_id = id_chat
        callbackReadAllMessageSocial = service.readAllMessageSocial("bearer $token", request)
        if (callbackReadAllMessageSocial != null) {
            callbackReadAllMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        // isDataUpdated is set unless unread is known to be exactly 0. A null
                        // unread is treated as possibly unread.
                        if (unread == null || unread != 0) {
                            isDataUpdated = true
                        }
                    }
                }

                // A failed read-all call is ignored. isDataUpdated stays as it was and nothing is
                // shown.
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
            })
        }
    }
}
