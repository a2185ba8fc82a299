package id.ixdanex.app.module.inbox.chatSocial

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var base64_photo: String? = null
    private var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    private var token: String? = null
    private var message_reply_id: Long? = null
    private var search_user: String? = null
    var isReply: Boolean = false

    /** group chat */
    var group_type_id: Int? = null
    private var id_chat: Long = -1
    private var group_info: HistoryMessageSocial? = null

    var group_member_size: Int? = null
    private var isSendingNow: Boolean = false
    var isScrollUp: Boolean = false

    fun requestSendMessageSocialImageFile(
        messageType: Int,
        fileName: String,
        fileType: String,
        fileSize: String
    ) {
        // Retry reissues the same send with the same arguments. The current base64_photo and reply
        // state are read again at that moment.
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestSendMessageSocialImageFile(messageType, fileName, fileType, fileSize)
        }

        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = SendMessageSocialSchema()
        schema.message_id = id_chat
        schema.message_type_id = messageType
        schema.file_type = fileType

        schema.size = fileSize
        schema.content = fileName
        schema.src = base64_photo
        if (isReply) {
            schema.parent_id = message_reply_id
        }

        isSendingNow = true
        // The token is sent with a lowercase "bearer" scheme prefix.
        callbackSendMessageSocial = service.sendMessageSocialFile("bearer $token", schema)
        callbackSendMessageSocial?.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(
                call: Call<ResponseSendMessageSocialSchema>,
                response: Response<ResponseSendMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)

                //once a reply is sent, the reply layout is hidden
                if (isReply) {
                    // Reply state is cleared on any HTTP response, including error codes and
                    // non-200 bodies, but not when the request itself fails in onFailure.
                    position_adapter_reply = -1
                    binding.layoutReply.visibility = View.GONE
                    isReply = false
                }
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here.
                    val resp = response.body()!!
                    val code = resp.statusCode
                    // HTTP success is not enough. The body's own statusCode must be 200, otherwise
                    // the server message is shown and nothing is added to the list.
                    if (code == null || code != 200) {
                        showCustomSnackbar(this@DetailChatSocialGroupRevActivity,binding.root,
                            "" + resp.message,true,10)
                    } else {
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailChatSocialGroupRevActivity,
                                params,
                                "send_chat_group"
                            )
                        }

                        //delete dummy data
                        if (items.size > 1 && items[0].isDummyData) items.removeAt(0)

                        val data = resp.data!!
                        val item = AdapterMessageChatSocialGeneral(
                            this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity
                        )
                        var is_date_not_equal = false
                        // Index 0 of the adapter is still the previous top row, normally the
                        // placeholder carrying the last message's date, because the diff below has
                        // not run yet. A separator is added only when the day part (DEF7 format)
                        // differs, ignoring case. An empty adapter always gets one.
                        is_date_not_equal = if (adapter.adapterItemCount == 0) {
                            true
                        } else {
                            val item_previous = adapter?.getAdapterItem(0)
                            !Util.convertDate(
                                data.created_at,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            ).equals(
                                Util.convertDate(
                                    item_previous!!.message_date,
                                    Constants.DATE_OUT_FORMAT_DEF1,
                                    Constants.DATE_OUT_FORMAT_DEF7
                                ), true
                            )
                        }

                        //CREATE AND ADD DATE DATA
                        if (is_date_not_equal) {
                            // The current time serves as both id and identifier so each separator
                            // row gets its own identifier, distinct from the message ids used
                            // below.
                            val timestamp = System.currentTimeMillis()
                            val item_date = AdapterMessageChatSocialGeneral(
                                this@DetailChatSocialGroupRevActivity,
                                this@DetailChatSocialGroupRevActivity
                            )
                            item_date.id = timestamp
                            item_date.message_date = data.created_at
                            item_date.isDate = is_date_not_equal
                            items.add(0, item_date.withIdentifier(timestamp))
                        }

                        item.id = data.id
                        item.login_user_id = loginUser.id

                        var user_id = loginUser.id
                        // isMe stays false when the response has no user_id.
                        if (data.user_id != null && user_id == data.user_id) item.isMe = true
                        item.creator_user_id = data.user_id

                        var color_name_reply: String? = null
                        var parent_sender_name: String? = null
                        if (data.parent != null) {
                            parent_sender_name =
                                if (data.parent?.user != null) data.parent?.user?.name
                                else null
                            // Both reply fields stay null when the parent or its user is missing,
                            // and the colour also needs member_detail.
                            color_name_reply =
                                if (data.parent?.user != null && data.parent?.user?.member_detail != null)
                                    data.parent?.user?.member_detail?.color
                                else null
                        }
                        val sender_name =
                            if (data.user != null) data.user?.name
                            else null
                        val color_name =
                            if (data.user != null && data.user?.member_detail != null)
                                data.user?.member_detail?.color
                            else null


                        item.isSeller = false
                        item.message_date = data.created_at
                        item.type_message = data.message_type_id
                        item.message_text = data.content
                        item.fileSize = data.size
                        item.fileType = data.file_type
                        item.setPhoto(data.url)
                        item.url = data.url

                        item.parent = data.parent
                        item.isGroup = true
                        item.receiver_name = sender_name
                        item.receiver_name_reply = parent_sender_name
                        item.color_name = color_name
                        item.color_name_reply = color_name_reply

                        // Prepending date, then message, then placeholder leaves the head as
                        // [placeholder, message, separator, older rows…].
                        items.add(0, item.withIdentifier(data.id))

                        //CREATE AND ADD DUMMY DATA
                        val itemDummy = AdapterMessageChatSocialGeneral(
                            this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity
                        )
                        // The placeholder row always sits at index 0 with the fixed identifier
                        // 999, so the diff treats it as the same row across sends. The next
                        // successful send removes it before prepending, which keeps exactly one
                        // placeholder. Its date copies the newest message's date.
                        itemDummy.id = 999L
                        itemDummy.isDummyData = true
                        itemDummy.message_date = data.created_at
                        items.add(0, itemDummy.withIdentifier(999L))

                        FastAdapterDiffUtil[adapter.itemAdapter] = items
                        // The local paging offset is advanced by one so the next page fetch
                        // accounts for the message just inserted.
                        offset++

                        if (item.isMe) scrollDown()
                        else if (isScrollUp) {
                            // The unread counter grows only for other users' messages while the
                            // list is scrolled away from the bottom. Own messages scroll down
                            // instead.
                            ++counter_new_msg
                            checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager, true)
                        }
                        isDataUpdated = true
                    }
                } else {
                    showCustomSnackbar(this@DetailChatSocialGroupRevActivity,binding.root,
                        "" + Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })

    }

    fun getGroupChatMember() {
        callbackGetGroupChatMember = service.getGroupChatMember(
            "bearer $token", group_info?.id, null, 1, null, 0, 10
        )
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val code = resp.statusCode
                    if (code != null && code == 200) {
                        if (resp.data != null) {
                            if (resp.data?.count != null) {
                                // group_member_size stays null if the response has no count, which
                                // also skips the preload below.
                                group_member_size = resp.data?.count!!.toInt()
                                binding.counterParticipant.text =
                                    Util.amountAdapterBig(group_member_size.toString()) + " Anggota"
                                if (group_type_id != null) {
                                    // Group types 3 and 4 show no member count at all.
                                    if (group_type_id == 3) binding.counterParticipant.text = ""
                                    else if (group_type_id == 4) binding.counterParticipant.text =
                                        ""
                                }
                                isGroupMemberExist = true
                            }

                            val data = resp.data?.result
                            // The mention list is preloaded from this single request only when the
                            // group has at most 10 members. Larger groups get suggestions through
                            // searchGroupChatMember instead.
                            if (data != null && group_member_size != null && group_member_size!! < 11) {
                                members_temp_mention = data
                                requestAllFriendSimple(members_temp_mention)
                            }
                        }
                    }
                }
            }

            // A failed request leaves the member count and mention list as they were.
            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
            }
        })
    }

    fun searchGroupChatMember() {
        // Open suggestions are hidden before the search starts, so a stale list is not shown while
        // the new query runs.
        if (isDisplayingSuggestions) displaySuggestions(false)
        callbackSearchGroupChatMember = service.getGroupChatMember(
            "bearer $token", group_info?.id,
            search_user, 1, null, 0, 10
        )
        callbackSearchGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>,
            ) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val code = resp.statusCode
                    if (code != null && code == 200) {
                        if (resp.data == null) {
                            if (isDisplayingSuggestions) {
                                displaySuggestions(false)
                            }
                        } else {
                            // A search with no matches closes the suggestions instead of showing
                            // an empty list.
                            if (resp.data?.result?.size == 0) {
                                if (isDisplayingSuggestions) {
                                    displaySuggestions(false)
                                }
                            } else {
                                val result = resp.data?.result
                                requestAllFriend(result!!)
                            }
                        }
                    }
                }
            }

            // A failed search leaves the suggestions hidden, since they were closed before the
            // request.
            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
            }
        })
    }

}
