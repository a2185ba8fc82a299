package id.ixdanex.app.module.inbox.chatSocial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialRevBinding
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import io.socket.emitter.Emitter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class DetailChatSocialRevActivity : BaseActivity(),
    AdapterCallbackInterface,
    ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {

    lateinit var binding: ActivityDetailChatSocialRevBinding
    lateinit var service: APIHelper
    lateinit var adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>

    private var mSocket: Socket? = null
    private var gson: Gson? = null
    var CODE_ATTACH_PRODUCT = 100

    var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null
    var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null
    var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    var callbackDownloadFile: Call<ResponseBody>? = null
    var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null

    private var isLongClick: Boolean = false

    private val onOnline = Emitter.Listener { args ->
        isWebsocketConnected = true
        Log.e("OKsocketIo", "onOnline")

        val data = args[0] as JSONObject
        Log.e("OKsocketIo", data.toString())

        runOnUiThread {
            val online = data.getInt("id")

            try {
                // The user's own online event is ignored. Only the other side's presence clears
                // the last-seen status.
                if (online != loginUser.id.toInt()) {
                    lastOnline = ""
                    otherStatus = ""
                    setToolbarStatusChat()
                    Log.e("LogIxdanex", " => 3")
                    // loop_check limits the reply "online" emit to once, so two clients don't echo
                    // each other forever.
                    if (loop_check < 1) {
                        val obj = JSONObject()
                        obj.put("room", id_chat)
                        mSocket?.emit("online", obj)

                        loop_check += 1
                    }
                }
            } catch (e: Exception) {
            }
            try {
                // An online event means the socket is up, so the connecting overlay is hidden.
                binding.layoutConnecting.visibility = View.GONE
            } catch (e: Exception) {
            }

        }
    }

    private val onSendError = OnSendErrorListener()

    private val onTypingTimeout = Runnable {
        runOnUiThread {
        }
    }

    private val onMessageDeleted = Emitter.Listener { args ->

        runOnUiThread {
            val id_deleted = args[0].toString()

            for (general in adapter.adapterItems) {
                try {
                    // A non-numeric id throws here, is caught, and the loop moves on to the next
                    // item.
                    if (general.id == java.lang.Long.parseLong(id_deleted)) {
                        general.setDeletedMessageGeneral()
                        // The more-options menu is closed only when the deleted message is one of
                        // the user's own and a long-click selection is active.
                        if (general.isMe && isLongClick) {
                            cancelMoreOption()
                        }
                        // Message ids are matched once, so the scan stops at the first hit.
                        break
                    }
                } catch (e: Exception) {
                }

            }

            Log.e("OKsocketIo", "onDelete :$id_deleted")
        }
    }

    private val onDeleteError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDeleteError")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {

                val msgReceived = intent?.getSerializableExtra("data")
                if (msgReceived != null) {
                    // The extra prints as "{key=value, ...}"; rebuild it as a JSON object
                    val minimal =
                        msgReceived.toString().substring(1, msgReceived.toString().length - 1)
                    // Entries are split on ", " and then on "=". Pairs without an "=" are skipped,
                    // and every value stays a string, so "id" is parsed with toLong below.
                    val json = minimal.split(", ")
                    val map = HashMap<String, String>()

                    for (l in json) {
                        val data = l.split("=").toTypedArray()
                        if (data.size > 1) {
                            map[data[0].trim { it <= ' ' }] = data[1].trim { it <= ' ' }
                        }
                    }
                    val obj = JSONObject(map as Map<*, *>)

                    // Only events for this chat that carry a "data" payload are handled. A
                    // non-numeric id throws, and the outer catch drops the event.
                    if (obj.has("id") && obj.getString("id").toLong() == id_chat && obj.has("data")) {

                        val item: MessageSocial? = gson?.fromJson(
                            obj.getString("data"), MessageSocial::class.java
                        )
                        // Only message_type_id 3 is added to the list here.
                        if (item != null && item.message_type_id != null && item.message_type_id == 3) {

                            // Drop the placeholder item kept at the top before adding new ones
                            if (items.size > 1 && items[0].isDummyData) {
                                items.removeAt(0)
                            }

                            readAllMessageSocial()

                            val message = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                            val is_sticky_header_to_add: Boolean

                            if (adapter.adapterItemCount == 0) {
                                is_sticky_header_to_add = true
                            } else {
                                val last_chat = adapter.getAdapterItem(0) as AdapterMessageChatSocialGeneral
                                // A date header is added when the new message's day, formatted
                                // with DATE_OUT_FORMAT_DEF7, differs from the day of the item at
                                // index 0. An empty list always gets one.
                                is_sticky_header_to_add = !Util.convertDate(
                                    item.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7).equals(Util.convertDate(last_chat.message_date, Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF7),
                                        ignoreCase = true)
                            }

                            if (is_sticky_header_to_add) {
                                // The current time in milliseconds gives each header a fresh
                                // identifier.
                                val idSticky = System.currentTimeMillis()
                                val stkyHeader = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                stkyHeader.id = idSticky
                                stkyHeader.message_date = item.created_at
                                stkyHeader.setDate(is_sticky_header_to_add)
                                // The header, then the message, then the placeholder are each
                                // inserted at index 0, so the final order is placeholder, message,
                                // header.
                                items.add(0, stkyHeader.withIdentifier(idSticky))
                            }

                            message.id = item.id
                            message.login_user_id = loginUser.id
                            message.creator_user_id = item.user_id
                            if (loginUser.id == item.user_id) {
                                message.isMe = true
                                message.setColor_name_reply(color_name_reply_me)
                            } else {
                                message.setColor_name_reply(color_name_reply_you)
                            }
                            message.setReceiver_name_reply(receiver_name)
                            message.isSeller = false

                            message.message_date = item.created_at
                            message.type_message = item.message_type_id
                            message.message_text = item.content
                            message.fileSize = item.size
                            message.fileType = item.file_type

                            message.photo = item.url
                            message.url = item.url
                            message.parent = item.parent

                            items.add(0, message.withIdentifier(item.id))

                            val cek = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                            cek.id = item.id
                            cek.message_date = item.created_at
                            cek.setDummyData(true)
                            // A placeholder item always ends up at index 0. It carries the newest
                            // message's id and date, so the next receive reads the previous date
                            // from it and removes it before adding again.
                            items.add(0, cek.withIdentifier(0))

                            // Diffing against the current items lets the adapter apply only the
                            // changes, not a full reset.
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)

                            offset  = offset + 1
                            // Own messages scroll into view. Messages from others raise the
                            // new-message counter and update the go-to-bottom button.
                            if (message.isMe) {
                                scrollDown(2)
                            } else {
                                counter_new_msg += 1
                                checkButtonGoBottom(
                                    binding.revListDetailChat.layoutManager as LinearLayoutManager,
                                    true
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
