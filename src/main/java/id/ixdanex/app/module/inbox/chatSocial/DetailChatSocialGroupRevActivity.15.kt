package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.module.inbox.chatEscrow.DetailChatEscrowActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Group chat screen that pages through a social group's messages by offset and limit, and also
 * receives mention suggestions and adapter callbacks.
 */
class DetailChatSocialGroupRevActivity: BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var items: MutableList<AdapterMessageChatSocialGeneral> = ArrayList()
    var offset = 0
    var limit = 20
    var isLoading = false
    var isMax = false
    var group_info: HistoryMessageSocial? = null
    var group_type_id: Int? = null
    var id_chat: Long = -1
    var isForceDetail = false
    var isGroupMemberExist = false
    private var token: String? = null
    var isFirstUserGuide = false

    // Loads a page of the group's messages; group type 3 is opened as an escrow chat instead
    fun getDetailMessageSocial(isLoadMore: Boolean = false) {
        // Set before the request and cleared in both onResponse and onFailure, so it marks exactly
        // one request in flight.
        isLoading = true

        //Check count load
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showLoading()
            binding.progressBarLoadMore.visibility = View.GONE
            adapter.clear()
            items.clear()
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }

        // Retry always reloads from the first page, even when the failed call was a load-more.
        val callbackRetry: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageSocial(false)
        }

        val callbackConfirm: View.OnClickListener = View.OnClickListener {
            dialog?.dismiss()
        }

        // Paging is offset based. With limit 20 the requests go offset 0, 20, 40 and so on, as
        // offset advances by each page's size.
        callbackGetDetailMessageSocial = service.DetailMessageSocial(
            "bearer " + token,
            id_chat,
            offset,
            limit
        )

        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                binding.progressBarLoadMore.visibility = View.GONE

                isLoading = false

                if (response.isSuccessful) {
                    val data = response.body()

                    // An HTTP success can still carry a non-200 status in the body. That case
                    // shows the body's message instead of the list.
                    val code = data!!.statusCode
                    when (code) {
                        200 -> {
                            if (data!!.data != null) {
                                val dataMessages = data.data
                                group_info = dataMessages
                                group_type_id = group_info!!.group_type_id

                                // Group type 3 is opened as an escrow chat with the same id_chat,
                                // and this screen finishes without rendering any messages.
                                if(group_type_id != null && group_type_id == 3){
                                    //Call Pop Out to Chat Escrow
                                    val pageMoveWithData = Intent(this@DetailChatSocialGroupRevActivity, DetailChatEscrowActivity::class.java)
                                    pageMoveWithData.putExtra("id_chat", id_chat)
                                    startActivity(pageMoveWithData)
                                    finish()
                                }else {
                                    val messages = dataMessages!!.messages
                                    binding.name.text = SensorChatSocialUtil.checkSensored(dataMessages.title)

                                    loadCircleImage(
                                        this@DetailChatSocialGroupRevActivity,
                                        Constants.IMG_URL + dataMessages.image,
                                        binding.photo,
                                        dataMessages.updated_at.toString()
                                    )

                                    // The member list is requested only while isGroupMemberExist
                                    // is false.
                                    if(!isGroupMemberExist)
                                        getGroupChatMember()

                                    if (messages!!.size > 0) {

                                        // Recorded before this page's items are added. It is -1
                                        // when the adapter is empty.
                                        current_last_item = adapter.adapterItemCount - 1

                                        for (position in 0..messages.size - 1) {

                                            val messageUser = messages[position]

                                            // Only on the first page, a dummy item flagged
                                            // dummyData and carrying the first message's date is
                                            // placed before that message.
                                            if ((offset == 0) && (position == 0)) {
                                                // nextInt(limit) returns 0 to limit-1, so randomList
                                                // must hold at least limit entries. With limit 20
                                                // that is indices 0 to 19.
                                                val getIdx = Random().nextInt(limit)
                                                val GenerateID: Int = randomList[getIdx]

                                                val timeInMillis = System.currentTimeMillis()
                                                val itemMessageDummy: AdapterMessageChatSocialGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity, this@DetailChatSocialGroupRevActivity)
                                                // The dummy identifier is the current time plus a
                                                // value from randomList. For example, 1000 ms plus 7
                                                // gives 1007.
                                                val dummyId = timeInMillis + GenerateID
                                                itemMessageDummy.id = dummyId
                                                itemMessageDummy.dummyData = true
                                                itemMessageDummy.message_date = messageUser.created_at
                                                items.add(itemMessageDummy.withIdentifier(dummyId))
                                            }

                                            //Artinya pesan Ada disini ==> Add
                                            val itemMessageDetail: AdapterMessageChatSocialGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity, this@DetailChatSocialGroupRevActivity)
                                            itemMessageDetail.id = messageUser.id
                                            itemMessageDetail.group = true
                                            itemMessageDetail.login_user_id = loginUser!!.id

                                            // Only type 2 groups show the more button and can
                                            // trigger the member rating guide.
                                            if(group_type_id == 2){
                                                itemMessageDetail.visibleButtonMore = true
                                                if(isFirstUserGuide){
                                                    // -1 stays in place when self or user_guide is null,
                                                    // so the guide dialog opens only when user_guide is
                                                    // exactly 0.
                                                    var user_guide_value: Int = -1
                                                    if(group_info!!.self != null)
                                                        if(group_info!!.self!!.user_guide != null)
                                                            user_guide_value = group_info!!.self!!.user_guide!!
                                                    if(user_guide_value == 0)
                                                        showDialogRateMemberGuide()
                                                    // Cleared after the first message of a type 2 group,
                                                    // so later messages and pages never check the guide
                                                    // again.
                                                    isFirstUserGuide = false
                                                }
                                            }

                                            if ((loginUser.id) == (messageUser.user_id)) {
                                                itemMessageDetail.me = true
                                            }

                                            itemMessageDetail.creator_user_id = messageUser.user_id

                                            if (messageUser.parent != null) {
                                                itemMessageDetail.receiver_name_reply =
                                                    messageUser.parent?.user?.name

                                                itemMessageDetail.color_name_reply =
                                                    messageUser.parent?.user?.member_detail?.color

                                                itemMessageDetail.receiver_name = messageUser.user?.name
                                                itemMessageDetail.color_name = messageUser.user?.member_detail?.color
                                                itemMessageDetail.username_social = messageUser.user?.username

                                            } else {
                                                itemMessageDetail.receiver_name = messageUser.user?.name
                                                itemMessageDetail.color_name = messageUser.user?.member_detail?.color
                                                itemMessageDetail.username_social = messageUser.user?.username
                                            }

                                            // Only a read value of exactly 1 marks the message
                                            // read. Null and any other value leave the default.
                                            if (messageUser.read != null && messageUser.read == 1) {
                                                itemMessageDetail.read = true
                                            }

                                            itemMessageDetail.message_date = messageUser.created_at
                                            itemMessageDetail.message_status_id = messageUser.message_status_id

                                            // A date divider goes below a message when the next
                                            // message in this page falls on a different day,
                                            // compared by the DEF7 formatted date ignoring case.
                                            // Example: messages on day A, A, B get one divider
                                            // after the second message.
                                            var showDate = false
                                            if (((position + 1) < messages.size)) {
                                                val headerSelf = Util.convertDate(
                                                    messages[position].created_at,
                                                    Constants.DATE_OUT_FORMAT_DEF1,
                                                    Constants.DATE_OUT_FORMAT_DEF7
                                                )

                                                val headerTarget = Util.convertDate(
                                                    messages[(position + 1)].created_at,
                                                    Constants.DATE_OUT_FORMAT_DEF1,
                                                    Constants.DATE_OUT_FORMAT_DEF7
                                                )
                                                showDate = !headerSelf.equals(headerTarget, ignoreCase = true)
                                            } else if ((messages.size < limit)) {
                                                showDate = true
                                            }

                                            // Each handled message type id is copied unchanged
                                            // into type_message. Any other id, such as 5 or 7,
                                            // leaves type_message and message_text at the item's
                                            // defaults.
                                            when (messageUser.message_type_id) {
                                                1 -> {
                                                    itemMessageDetail.type_message = 1
                                                    itemMessageDetail.message_text = messageUser.content
                                                    // Only text messages get link metadata derived from
                                                    // their content.
                                                    itemMessageDetail.linkMeta =
                                                        Util.checkUrlValidation(messageUser.content)
                                                }

                                                2 -> {
                                                    itemMessageDetail.type_message = 2
                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.photo = messageUser.url
                                                }

                                                3 -> {
                                                    itemMessageDetail.type_message = 3
                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.fileSize = messageUser.size
                                                    itemMessageDetail.fileType = messageUser.file_type
                                                    itemMessageDetail.url = messageUser.url
                                                }

                                                4 -> {
                                                    itemMessageDetail.type_message = 4
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                6 -> {
                                                    itemMessageDetail.type_message = 6

                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.responseProduct = messageUser.product
                                                }

                                                8 -> {
                                                    itemMessageDetail.type_message = 8
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                10 -> {
                                                    itemMessageDetail.type_message = 10
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                12 -> {
                                                    itemMessageDetail.type_message = 12
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                14 -> {
                                                    itemMessageDetail.type_message = 14
                                                    itemMessageDetail.message_text = messageUser.content
                                                }
                                            }

                                            itemMessageDetail.store = messageUser.store
                                            itemMessageDetail.parent = messageUser.parent
                                            itemMessageDetail.demand_shipping = messageUser.escrow_shipping
                                            itemMessageDetail.counter_like =
                                                messageUser.user?.like_count
                                            itemMessageDetail.counter_dislike =
                                                messageUser.user?.dislike_count

                                            // Real messages use the message id as their
                                            // identifier, while dividers use the time-based dummy
                                            // ids.
                                            items.add(itemMessageDetail.withIdentifier(messageUser.id))

                                            if (showDate) {
                                                //Add Divider on Bottom
                                                val getIdx = Random().nextInt(limit)
                                                val GenerateID: Int = randomList[getIdx]

                                                val timeInMillis = System.currentTimeMillis()
                                                val itemMessageDummy: AdapterMessageChatSocialGeneral = AdapterMessageChatSocialGeneral(
                                                    this@DetailChatSocialGroupRevActivity, this@DetailChatSocialGroupRevActivity
                                                )
                                                val dummyId = timeInMillis + GenerateID
                                                itemMessageDummy.id = dummyId
                                                itemMessageDummy.message_date = messageUser.created_at
                                                itemMessageDummy.date = showDate
                                                items.add(itemMessageDummy.withIdentifier(dummyId))
                                            }
                                        }

                                        // items keeps growing across load-more pages and is
                                        // cleared only on a fresh load, so the whole list is
                                        // diffed into the adapter each time. An empty page skips
                                        // this step and leaves the adapter unchanged.
                                        FastAdapterDiffUtil[adapter.itemAdapter] = items
                                    }

                                    // This must be read before offset is advanced below, or the
                                    // first page would never be recognised.
                                    val first = (offset == 0)

                                    // Advances by the count actually received. For example, 20
                                    // then 13 gives offset 33.
                                    offset += messages!!.size

                                    Log.e("MessageSize", " => " + messages.size)

                                    // A page shorter than limit, including an empty one, ends
                                    // paging. A final page of exactly limit items sets isMax only
                                    // after one more request returns fewer items.
                                    if ((messages.size < limit)) {
                                        Log.d("OkIsMax", "${messages.size}:${limit}")
                                        isMax = true
                                    }

                                    // The view scrolls down only after the first page. Load-more
                                    // keeps the current position.
                                    if (first) {
                                        scrollDown()
                                    }

                                    checkDialogDismissable(dialog)
                                }
                            } else {
                                checkDialogDismissable(dialog)
                                showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "" + getString(R.string.text_failed_get_data), true, 10)
                            }
                        }
                        else -> {
                            checkDialogDismissable(dialog)
                            showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "" + data.message, true, 10)
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

                // This runs after every response, including error statuses and the escrow
                // redirect. It does not run after onFailure.
                if (isForceDetail) {
                    getNewestInfoGroupSocial()
                }
            }

            // Network or parse failures clear the loading state and hand the retry and confirm
            // actions to handleLoadFailure. Retry reloads from scratch.
            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                checkDialogDismissable(dialog)

                handleLoadFailure(
                    t,
                    callbackRetry,
                    callbackConfirm
                )
            }
        })
    }
}
