package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Handler
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Group chat screen that loads reply threads and opens group details. It also receives adapter
 * callbacks and acts as the mention-suggestion listener.
 */
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    var id_chat: Long = -1
    var token: String? = null
    var isLoadingReply = false
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var isForceDetail = false

    /**
     * Loads the thread for parent_id and merges its messages into items without repeating ids
     * already shown. It then scrolls to the parent message.
     */
    fun getReplyMessageSocial(parent_id: Long)
    {

        // Dismisses the failure dialog and sends the same request again with the same parent_id.
        fun retry() {
            dialog!!.dismiss()
            getReplyMessageSocial(parent_id)
        }

        // Only closes the failure dialog. No request is repeated.
        fun backToList()
        {
            dialog!!.dismiss()
        }

        isLoadingReply = true

        showLoading()
        callbackGetReplyMessageSocial = service.getReplyMessage("bearer $token", id_chat,
            parent_id
        )
        callbackGetReplyMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                // The dialog is checked before any branching, so every response path passes
                // through it.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here. A body with null data
                    // also throws on the next check.
                    val repos = response.body()!!
                    if (repos.statusCode == 200) {
                        val data = repos.data!!
                        val messages = data.messages
                        if (messages.size > 0 ) {
                            for (count_message in 0..messages.size - 1) {
                                val childData = messages[count_message]

                                // Skip messages that are already shown
                                var isNoDuplication = true
                                // Each incoming message is checked against every item already in
                                // the adapter, so the cost grows with both the page size and the
                                // list length.
                                for (item in adapter.adapterItems) {
                                    if (item.id == childData.id) {
                                        isNoDuplication = false
                                        break
                                    }
                                }

                                if (isNoDuplication) {
                                    val message = AdapterMessageChatSocialGeneral(
                                        this@DetailChatSocialGroupRevActivity,
                                        this@DetailChatSocialGroupRevActivity
                                    )
                                    message.id = childData.id
                                    message.group = true
                                    message.login_user_id = loginUser.id
                                    if (loginUser.id == childData.user_id) {
                                        message.me = true
                                    }
                                    message.creator_user_id = childData.user_id
                                    // Reply name and colour are filled only for messages that have
                                    // a parent. The sender fields are set in both branches.
                                    if (childData.parent != null) {
                                        message.receiver_name_reply = childData.parent?.user?.name
                                        message.color_name_reply = childData.parent?.user?.member_detail?.color
                                        message.receiver_name = childData.user?.name
                                        message.color_name = childData.user?.member_detail?.color
                                        message.username_social = childData.user?.username
                                    } else {
                                        message.receiver_name = childData.user?.name
                                        message.color_name = childData.user?.member_detail?.color
                                        message.username_social = childData.user?.username
                                    }
                                    // read is set only when the value is exactly 1. Null or any
                                    // other value leaves the default.
                                    if (childData.read != null) {
                                        if (childData.read == 1) {
                                            message.read = true
                                        }
                                    }
                                    message.message_date = childData.created_at
                                    message.message_status_id = childData.message_status_id
                                    // A date separator follows this message when the next message
                                    // in the response falls on a different day, using
                                    // DATE_OUT_FORMAT_DEF7 and ignoring case. Indexes run over the
                                    // raw response, so messages skipped as duplicates still count
                                    // as neighbours. For the last message, the separator is added
                                    // only when the page came back short. With limit 20, a
                                    // 12-message page gets one after its last message and a
                                    // 20-message page does not.
                                    val isNextMessageHasDifferentDate =
                                        if (count_message + 1 < messages.size) {
                                            !Util
                                                .convertDate(
                                                    messages[count_message].created_at,
                                                    Constants.DATE_OUT_FORMAT_DEF1,
                                                    Constants.DATE_OUT_FORMAT_DEF7
                                                ).equals(
                                                    Util
                                                        .convertDate(
                                                            data.messages[count_message + 1].created_at,
                                                            Constants.DATE_OUT_FORMAT_DEF1,
                                                            Constants.DATE_OUT_FORMAT_DEF7
                                                        ), true
                                                )
                                        } else {
                                            messages.size < limit
                                        }
                                    // Message types not listed here leave type_message and
                                    // message_text at their defaults.
                                    when (childData.message_type_id) {
                                        1 -> {
                                            message.type_message = 1
                                            message.message_text = childData.content
                                            message.linkMeta = Util.checkUrlValidation(childData.content)
                                        }
                                        2 -> {
                                            message.type_message = 2
                                            message.message_text = childData.content
                                            message.photo = childData.url
                                        }
                                        3 -> {
                                            message.type_message = 3
                                            message.message_text = childData.content
                                            message.fileSize = childData.size
                                            message.fileType = childData.file_type
                                            message.url = childData.url
                                        }
                                        4 -> {
                                            message.type_message = 4
                                            message.message_text = childData.content
                                        }
                                        8 -> {
                                            message.type_message = 8
                                            message.message_text = childData.content
                                        }
                                        10 -> {
                                            message.type_message = 10
                                            message.message_text = childData.content
                                        }
                                        12 -> {
                                            message.type_message = 12
                                            message.message_text = childData.content
                                        }
                                        14 -> {
                                            message.type_message = 14
                                            message.message_text = childData.content
                                        }
                                    }
                                    message.store = childData.store
                                    message.parent = childData.parent
                                    message.demand_shipping = childData.escrow_shipping
                                    message.counter_like = childData.user?.like_count
                                    message.counter_dislike = childData.user?.dislike_count
                                    items.add(message.withIdentifier(childData.id))
                                    // Date separator item with a pseudo-unique id
                                    if (isNextMessageHasDifferentDate) {
                                        // Separator ids are the current time plus an entry of
                                        // randomList picked at a random index in [0, limit), so
                                        // randomList must hold at least limit entries.
                                        // Random.nextInt throws IllegalArgumentException if limit
                                        // is zero or negative.
                                        val id = Random().nextInt(limit)
                                        val milis = System.currentTimeMillis() + randomList[id]
                                        val date = AdapterMessageChatSocialGeneral(
                                            this@DetailChatSocialGroupRevActivity,
                                            this@DetailChatSocialGroupRevActivity
                                        )
                                        date.id = milis
                                        date.message_date = childData.created_at
                                        date.date = true
                                        items.add(date.withIdentifier(milis))
                                    }
                                }
                            }
                            // The adapter contents are replaced by items, matched by identifier.
                            // Message ids and separator millis share that identifier space, so
                            // they must not collide.
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                        }
                        // offset becomes the size of this response, including zero when nothing
                        // came back.
                        offset = messages.size
                        setLoadingReply(true)

                        val handler = Handler()

                        // The parent message is located only after a 1000 ms delay, after the list
                        // set above. When parent_id is found, the view scrolls to it and the
                        // reply-loading flag is cleared 1500 ms later.
                        handler.postDelayed(
                            {
                                for (item in adapter.adapterItems) {
                                    if (item.id == parent_id) {
                                        val index = adapter.getAdapterPosition(item)
                                        findAndScrollReply(index)

                                        Handler().postDelayed(
                                            {
                                                setLoadingReply(false)
                                            },
                                            1500
                                        )

                                        break
                                    }
                                }
                            },
                            1000
                        )
                    } else {
                        setLoadingReply(false)
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "${repos.message}",
                            true,
                            10
                        )
                    }
                } else {
                    setLoadingReply(false)
                    showCustomSnackbar(
                        this@DetailChatSocialGroupRevActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            // The reply-loading flag is cleared before the failure dialog is shown.
            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                setLoadingReply(false)
                checkDialogDismissable(dialog)
                handleLoadFailure(t, { retry() }, { backToList() })
            }

        })

    }

    /**
     * Fetches the group's detail and opens NewGroupDetailActivity with it. The result comes back
     * under CODE_GROUP_INFO.
     */
    fun getNewestInfoGroupSocial()
    {

        fun retry() {
            dialog!!.dismiss()
            getNewestInfoGroupSocial()
        }

        fun backToList()
        {
            dialog!!.dismiss()
        }

        showLoading()
        callbackGetDetailMessageSocial = service.DetailMessageSocial("bearer $token",
            id_chat, 0, 1
        )
        callbackGetDetailMessageSocial!!.enqueue(object :
            Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val repos = response.body()!!
                    if (repos.statusCode == 200) {
                        val data = repos.data

                        // A null data block shows the failed-to-get-data message instead of
                        // opening the detail screen.
                        if( data != null )
                        {
                            // The member list is emptied on the response object before it is put
                            // in the intent. The detail screen therefore receives no members from
                            // this call.
                            data.member.clear()
                            val intent = Intent(
                                this@DetailChatSocialGroupRevActivity,
                                NewGroupDetailActivity::class.java
                            )
                            // The cast throws ClassCastException if the data type does not
                            // implement Serializable.
                            intent.putExtra("group_info", data as Serializable)
                            // isForceDetail is passed on unchanged as isForceRequest.
                            intent.putExtra("isForceRequest", isForceDetail)
                            startActivityForResult(intent, CODE_GROUP_INFO)
                        }
                        else
                        {
                            showCustomSnackbar(
                                this@DetailChatSocialGroupRevActivity,
                                binding.root,
                                "${getString(R.string.text_failed_get_data)}",
                                true,
                                10
                            )

                        }

                    } else {
                        showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "${repos.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatSocialGroupRevActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            // Network failures clear the dialog and offer retry or dismissal through
            // handleLoadFailure.
            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, { retry() }, { backToList() })
            }

        })

    }

}
