package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var group_info: HistoryMessageSocial? = null
    private var base64_photo: String? = null
    private var token: String? = null
    private var message_reply_id: Long? = null
    private var search_user: String? = null
    var isReply = false
    var isScrollUp = false
    private var isSendingNow = false

    private var id_chat: Long = -1
    private var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var group_member_size: Int? = null

    fun requestSendMessageSocialImageFile(
        messageType: Int,
        fileName: String,
        fileType: String,
        fileSize: String?
    ) {
        // Retry calls this method again with the same arguments, but src is read again from
        // base64_photo at that moment.
        val actionRetry = View.OnClickListener {
            this.dialog!!.dismiss()
            requestSendMessageSocialImageFile(messageType, fileName, fileType, fileSize)
        }
        val actionCancel = View.OnClickListener { this.dialog!!.dismiss() }

        val bodyRequest = SendMessageSocialSchema()
        bodyRequest.message_id = id_chat
        bodyRequest.message_type_id = messageType
        bodyRequest.file_type = fileType
        bodyRequest.size = fileSize
        bodyRequest.content = fileName
        // The file content comes from the base64_photo field, not from a parameter, so it must be
        // set before this method is called.
        bodyRequest.src = base64_photo

        // parent_id is sent only while a reply is pending; otherwise it stays unset.
        if (isReply) bodyRequest.parent_id = message_reply_id

        isSendingNow = true
        // The token is sent with a lowercase "bearer " prefix.
        callbackSendMessageSocial = service.sendMessageSocialFile("bearer $token", bodyRequest)
        callbackSendMessageSocial?.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(
                call: Call<ResponseSendMessageSocialSchema>,
                response: Response<ResponseSendMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)

                // Reply state is cleared on any server response, including error statuses.
                // onFailure leaves it in place, so a retry still sends parent_id.
                if (this@DetailChatEscrowActivity.isReply) {
                    position_adapter_reply = -1
                    binding!!.layoutReply.visibility = View.GONE
                    this@DetailChatEscrowActivity.isReply = false
                }

                if (response.isSuccessful) {
                    // A successful HTTP response with an empty body throws here.
                    val dataResponse = response.body()!!
                    // HTTP success is not enough: the body's own statusCode must also be 200.
                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailChatEscrowActivity,
                                bundle,
                                "send_chat_group"
                            )
                        }
                        // A 200 status without data throws here.
                        val data = dataResponse.data!!
                        val item = AdapterMessageChatSocial(
                            this@DetailChatEscrowActivity,
                            this@DetailChatEscrowActivity
                        )

                        // Show a date header when the new message is on another day than the latest one
                        val createDate: Boolean = if (adapter.adapterItemCount == 0) {
                            true
                        } else {
                            // New items are inserted at index 0, so index 0 holds the latest
                            // message. This compares the new message's day with that one, ignoring
                            // case.
                            val before_chat = adapter.getAdapterItem(0) as AdapterMessageChatSocial
                            val before_chat_date = Util.convertDate(
                                data.created_at,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )
                            val prev_chat_date = Util.convertDate(
                                before_chat.message_date,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )
                            if (!before_chat_date.equals(prev_chat_date, true)) {
                                true
                            } else {
                                false
                            }
                        }

                        item.id = data.id
                        item.login_user_id = loginUser.id
                        item.isDate = createDate
                        // isMe is set only when the sender is the logged-in user; otherwise it
                        // keeps the adapter item's default.
                        if (loginUser.id == data.user_id) {
                            item.isMe = true
                        }
                        item.creator_user_id = data.user_id

                        var receiverChat: String? = null
                        var receiverReply: String? = null
                        var colorReceiverChat: String? = null
                        var colorReceiverReply: String? = null

                        // Reply sender name and color are filled only when the message has a
                        // parent.
                        if (data.parent != null) {
                            receiverChat = data.user?.name
                            colorReceiverChat = data.user?.member_detail?.color
                            receiverReply = data.parent?.user?.name
                            colorReceiverReply = data.parent?.user?.member_detail?.color
                        } else {
                            receiverChat = data.user?.name
                            colorReceiverChat = data.user?.member_detail?.color
                        }

                        item.isSeller = false
                        item.message_date = data.created_at
                        item.type_message = data.message_type_id
                        item.message_text = data.content
                        item.fileSize = data.size
                        item.fileType = data.file_type
                        item.photo = data.url
                        item.url = data.url
                        item.parent = data.parent
                        item.isGroup = true
                        item.receiver_name = receiverChat

                        item.receiver_name_reply = receiverReply
                        item.color_name = colorReceiverChat
                        item.color_name_reply = colorReceiverReply

                        // Index 0 keeps the newest message at the head of the list.
                        adapter.add(0, item) //first index
                        // offset goes up by one for each message added here.
                        offset += 1

                        // Own messages always scroll down. Others only raise the unread counter
                        // while the user is scrolled up; otherwise the view is left as it is.
                        if (item.isMe) {
                            scrollDown()
                        } else {
                            if (isScrollUp) {
                                counter_new_msg += 1
                                binding!!.counterNewMessage.visibility = View.VISIBLE
                                binding!!.counterNewMessage.text = counter_new_msg.toString()
                            }
                        }
                        isDataUpdated = true
                    } else {
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding!!.root,
                            "" + dataResponse.message,
                            true,
                            10
                        )
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding!!.root,
                        "" + error,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(
                call: Call<ResponseSendMessageSocialSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, actionRetry, actionCancel)
            }
        })
    }

    fun getGroupChatMember() {
        callbackGetGroupChatMember =
            service.getGroupChatMember("bearer $token", group_info?.id, null, 1, null, 0, 10)
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val dataResponse = response.body()!!

                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (dataResponse.data != null) {
                            if (dataResponse.data!!.count != null) {
                                // group_member_size stays null when the response has no count.
                                group_member_size = dataResponse.data!!.count!!.toInt()
                                binding!!.counterParticipant.text = ""
                                isGroupMemberExist = true
                            }

                            val tmp = dataResponse.data!!.result
                            if (tmp != null) {
                                // Members are kept for mention suggestions only when the count is
                                // known and at most 10. With no count, the result is ignored.
                                if (group_member_size != null) {
                                    // Small groups keep their members for mention suggestions
                                    if (group_member_size!! < 11) {
                                        members_temp_mention = tmp
                                        requestAllFriendSimple(members_temp_mention)
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Failures are ignored, with no message and no retry.
            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
            }
        })

    }

    fun searchGroupChatMember() {
        // Suggestions are hidden before the request, so an earlier list does not stay on screen
        // while the search runs.
        if (isDisplayingSuggestions()) displaySuggestions(false)

        callbackSearchGroupChatMember =
            service.getGroupChatMember("bearer $token", group_info?.id, search_user, 1, null, 0, 10)
        callbackSearchGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val dataResponse = response.body()!!

                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        // An empty result hides the suggestions. Non-200 responses and failures
                        // leave them hidden from the step above.
                        if (dataResponse.data != null && dataResponse.data!!.result.size != 0) {
                            val tmp = dataResponse.data!!.result
                            requestAllFriend(tmp)
                        } else {
                            if (isDisplayingSuggestions()) {
                                displaySuggestions(false)
                            }
                        }
                    }
                }

            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
            }
        })

    }

    fun createMessageSocial(id_user: Long) {
        // The loading dialog opened here is closed in both onResponse and onFailure.
        showLoading()
        // Retry closes the error dialog and sends the same receiver_id again.
        val actionRetry = View.OnClickListener {
            this.dialog!!.dismiss()
            createMessageSocial(id_user)

        }
        val actionCancel = View.OnClickListener { this.dialog!!.dismiss() }

        val bodyRequest = CreateMessageSocialSchema()
        bodyRequest.receiver_id = id_user

        callbackCreateMessageSocial =
            service.createMessageSocial("bearer $token", bodyRequest)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val dataResponse = response.body()!!

                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailChatEscrowActivity,
                                bundle,
                                "create_chat_cs"
                            )
                        }

                        val intent =
                            Intent(
                                this@DetailChatEscrowActivity,
                                DetailChatSocialRevActivity::class.java
                            )
                        // The cast picks the Serializable overload of putExtra, so the id is
                        // stored as a Long, or as null when data is null.
                        intent.putExtra("id_chat", dataResponse.data?.toLong() as Serializable?)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding!!.root,
                            "" + dataResponse.message,
                            true,
                            10
                        )
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding!!.root,
                        "" + error,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, actionRetry, actionCancel)
            }
        })
    }
}
