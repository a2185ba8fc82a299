package id.ixdanex.app.module.inbox.chatEscrow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

/**
 * Group chat screen with escrow negotiation messages, fed by a socket
 * connection and by FCM broadcasts.
 */
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface
{

    private var mSocket: Socket? = null
    var isScrollUp = false
    var isLongClick = false
    var isSendingNow = false
    var gson : Gson? = null
    private var group_member_size : Int? = 0
    private var folder_name : String = Constants.LOCATION_FILE
    private var position_adapter: Int = -1
    private var position_adapter_reply: Int = -1
    private var all_friend_mention: ArrayList<MentionUserSpy> = arrayListOf()
    private var mentioned_user: ArrayList<MentionUserSpy> = arrayListOf()
    private var all_friend_mention_origin: ArrayList<MentionUserSpy> = arrayListOf()
    private var all_friend_mention_simple: ArrayList<MentionUserSpy> = arrayListOf()
    private var current_cursor: Int? = 0
    private var isButtonGoAllowedVisible = true
    private val DELAY = 200L
    private var isFirstGetUserSubscription = true


    // Socket callbacks arrive off the main thread, so all view work is posted with runOnUiThread.
    // The room is joined before presence is announced. The connecting banner shown here is hidden
    // again by onOnline.
    private val onConnect = Emitter.Listener {
        runOnUiThread {

            mSocket!!.emit("join", id_chat)
            val obj = JSONObject()
            obj.put("room", id_chat)
            mSocket!!.emit("online", obj)
            Log.e("OKsocketIo", "OnConnect")


            // Any exception from touching the view here is swallowed.
            try {
                binding.layoutConnecting.visibility = View.VISIBLE
            } catch (e: Exception) {
            }


        }
    }
    private val onDisconnect = Emitter.Listener {
        runOnUiThread {
            Log.e("OKsocketIo", "onDisconnect")
        }
    }



    private val onConnectError = Emitter.Listener { it ->
        runOnUiThread {
            Log.e("OKsocketIo", "onConnectError :" + it[0].toString())
            var error = it[0] as JSONObject
            Log.e("OKsocketIo", "onConnectError: " + error)
        }


    }

    private val onReceive = Emitter.Listener {

        // Parsing runs on the socket thread and only the adapter work is posted to the UI thread.
        // A missing id, content, message_type_id or parent throws and the whole message is dropped
        // with a log.
        try {

            var datas = it[0]
            datas = datas as JSONObject
            Log.e("OKsocketIo", "onReceive:" + datas)
            var id : Long = datas.getLong("id")

            var message = datas.getString("content")

            var user_id : Long? = null
            if (datas.has("user_id")) {
                user_id = datas.getLong("user_id")
            }
            var sender_name : String? = null
            var receiver_name : String? = null //parent_name
            var color_name : String? = null
            var color_name_reply : String? = null //color_name_parent
            var username: String? = null

            var type_message = datas.getInt("message_type_id")
            var parent : ReplyMessageSocial? = null
            if (gson != null) {
                parent = gson!!.fromJson(datas.getString("parent"), ReplyMessageSocial::class.java)
            }
            var profile : UserProfile? = null
            // The sender profile is optional; an absent or unparsable "user" leaves the sender
            // name, colour and username null.
            try {
                profile = if (gson != null) gson!!.fromJson(datas.getString("user"), UserProfile::class.java) else null
            } catch (e: Exception) {
                profile = null
            }
            if (parent != null) {
                receiver_name = parent!!.user?.name
                color_name_reply = parent!!.user?.member_detail?.color

                if (profile != null) {
                    sender_name = profile!!.name
                    color_name = profile!!.member_detail?.color
                    username = profile!!.username
                }
            } else {
                if (profile != null) {
                    sender_name = profile!!.name
                    color_name = profile!!.member_detail?.color
                    username = profile!!.username
                }
            }


            // Without a server timestamp the current time is used, in the DEF1 format the date
            // comparison below expects.
            var created_at = if (datas.has("created_at")) {
                datas.getString("created_at")
            } else {
                Util.parseDateToString(Date(), Constants.DATE_OUT_FORMAT_DEF1)
            }

            var url : String? = null
            // Only types 2 and 3 carry a url; product, store and escrow_negotiation are read only
            // for types 6, 8 and 10 or 13.
            when (type_message) {
                2, 3 -> {
                    url = datas.getString("url")
                }

                else -> {
                    url = null
                }
            }


            var responseProduct : ResponseProduct? = null
            if (type_message == 6) {
                if (gson != null) {
                    responseProduct = gson!!.fromJson(datas.getString("product"), ResponseProduct::class.java)
                }
            }

            var store : Store? = null
            if (type_message == 8) {
                if (gson != null) {
                    store = gson!!.fromJson(datas.getString("store"), Store::class.java)
                }
            }

            var newOfferBargain: EscrowNegotiation? = null
            if (type_message == 10 || type_message == 13) {
                if (gson != null) {
                    newOfferBargain = gson!!.fromJson(datas.getString("escrow_negotiation"), EscrowNegotiation::class.java)
                }
            }

            var fileSize: String? = null
            if (datas.has("size")) {
                fileSize = datas.getString("size")
            }

            var fileType: String? = null
            if (datas.has("file_type")) {
                fileType = datas.getString("file_type")
            }

            Log.e("OKsocketIo", message)

            runOnUiThread {
                // A message arriving while our own send is in flight skips the read-all call once
                // and clears the flag, so the next incoming message marks the chat read again.
                if (!isSendingNow) {
                    readAllMessageSocial()
                }

                if (isSendingNow) {
                    isSendingNow = false
                }

                val data = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)
                var show_date = false
                // New rows go in at index 0, so item 0 is the newest. A date header is shown when
                // the list is empty or the day (DEF7 format) differs from the newest row's day.
                if (adapter.adapterItemCount == 0) show_date = true
                else {
                    val item: AdapterMessageChatSocial = adapter.getAdapterItem(0)
                    val chat_date: String = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                    val last_chat_date: String = Util.convertDate(item.message_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                    if (!chat_date.equals(last_chat_date, ignoreCase = true)) show_date = true
                }
                data.id = id
                data.isDate = show_date
                // A payload without user_id throws here and the message is dropped by the outer
                // catch.
                data.isMe = loginUser.id == user_id!!
                data.isSeller = false
                data.message_date = created_at
                data.type_message = type_message
                data.message_text = message
                data.photo = url
                data.receiver_name = sender_name
                data.isGroup = true
                data.fileSize = fileSize
                data.fileType = fileType
                data.url = url
                data.store = store
                data.responseProduct = responseProduct
                data.escrow_negotiation = newOfferBargain
                data.parent = parent
                data.receiver_name_reply = receiver_name
                data.color_name = color_name
                data.color_name_reply = color_name_reply
                data.login_user_id = loginUser.id
                data.username_social = username
                data.linkMeta = Util.checkUrlValidation(message)
                data.creator_user_id = user_id
                setDataUpdated(true)

                Log.e("MessageType", " => 1 = ${newOfferBargain?.id}")

                // For type 10, an offer whose escrow is not yet created updates the existing
                // message with the same id in place (status 1 accepts, 2 rejects) and adds
                // nothing; only an offer with the escrow created is inserted as a new row. A null
                // offer or status does nothing.
                if (type_message == 10) {
                    if (newOfferBargain != null && newOfferBargain!!.status != null) {
                        if (!newOfferBargain!!.is_escrow_created) {
                            Log.e("MessageType", " => 2")

                            val status = newOfferBargain?.status
                            if (status != null && status == 1) {
                                for (msg in adapter.adapterItems) {
                                    if (msg.id == id) {
                                        msg.acceptEscrowGeneral()
                                        break
                                    }
                                }

                            } else if (status != null && status == 2) {
                                for (msg in adapter.adapterItems) {
                                    if (msg.id == id) {
                                        msg.rejectEscrowGeneral()
                                        break
                                    }
                                }

                            }

                        } else {
                            Log.e("MessageType", " => 3")

                            adapter.add(0, data)
                            offset++

                            if (data.isMe) {
                                scrollDown()
                            } else {
                                // A message from someone else only bumps the unread counter while
                                // the user is scrolled up; own messages scroll to the bottom
                                // instead.
                                if (isScrollUp) {
                                    counter_new_msg += 1
                                    binding.counterNewMessage.visibility = View.VISIBLE
                                    binding.counterNewMessage.text = "$counter_new_msg"
                                }
                            }
                        }

                    }
                } else {
                    Log.e("MessageType", " => 4")

                    adapter.add(0, data)
                    offset++
                    if (data.isMe) {
                        scrollDown()
                    } else {
                        if (isScrollUp) {
                            counter_new_msg += 1
                            binding.counterNewMessage.visibility = View.VISIBLE
                            binding.counterNewMessage.text = "$counter_new_msg"
                        }
                    }
                }

            }
        } catch (e: Exception) {
            Log.e("SendErrors", " => " + e.message)
        }

    }

    private val onStartTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStartTyping")
        val data = it[0] as JSONObject
        Log.e("OKsocketIo", data.toString())
        runOnUiThread(Runnable {
            try {
                // Typing events from the logged-in user are ignored, so only other members appear
                // in the toolbar.
                if (loginUser.id != data.getLong("id")) {
                    var user_name_typing = ""
                    if (data.has("name")) user_name_typing = data.getString("name")
                    setToolbarStatusChat("$user_name_typing sedang mengetik...")
                }
            } catch (e: Exception) {
            }
        })
    }

    private val onStopTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStopTyping")

        val data = it.get(0) as JSONObject
        Log.e("OKsocketIo", data.getString("name"))

        Log.e("OKsocketIo", data.toString())

        runOnUiThread(Runnable {
            try {
                if (loginUser.id != data.getLong("id")) {
                    setToolbarStatusChat("")
                }
            } catch (e: Exception) {
            }
        })
    }

    private val onOnline = Emitter.Listener {
        Log.e("OKsocketIo", "onOnline")
        runOnUiThread(Runnable {
            try {
                binding.layoutConnecting.visibility = View.GONE
            } catch (e: Exception) {
            }
        })
    }

    private val onSendError = Emitter.Listener {
        runOnUiThread(Runnable {
            Log.e("OKsocketIo", "onSendError")
            val data = it[0] as JSONObject
            Log.e("OKsocketIo", data.getString("data"))


            try {
                // The server error names the failed sends in errors.message_type_id; a missing
                // field jumps to the catch below.
                val errorMsg = data.getJSONObject("data").getJSONObject("errors").getString("message_type_id")

                // Pending sends are own rows with no server id yet; every one of them is marked
                // deleted, whatever the error text says.
                var list_not_send : ArrayList<Long> = arrayListOf()
                for (item in adapter.adapterItems) {
                    if (item.id == null && item.isMe) {
                        list_not_send.add(item.creator_user_id!!)
                        item.setDeletedMessageGeneral()
                    }
                }

                // The sending flag is cleared here only when the error lists a single entry,
                // exactly one own row was pending, and that entry contains the logged-in user's
                // id.
                val index = errorMsg.indexOf(",")
                if (index == -1) {
                    if (list_not_send.size == 1) {
                        if (errorMsg.contains(loginUser.id.toString())) {
                            isSendingNow = false
                        }
                    }
                }
            } catch (e: Exception) {
                // If the error cannot be read, the flag is cleared and every row without an id is
                // marked deleted, own or not.
                isSendingNow = false

                for (item in adapter.adapterItems) {
                    if (item.id == null) {
                        item.setDeletedMessageGeneral()
                    }
                }
            }

        })
    }

    // Sends stop_typing, then puts the other party's status back in the toolbar unless a send is
    // in flight or the title is empty.
    private val onTypingTimeout = Runnable{
        mSocket!!.emit("stop_typing", id_chat)

        if (!isSendingNow && title.isNotEmpty()) {
            if (otherStatus.isNotEmpty() && otherStatus != "offline") {
                if (otherStatus == "online") {
                    setToolbarStatusChat("online")
                } else {
                    // A status such as "offline 10:00" becomes "terakhir dilihat  10:00".
                    val otherFinalStatus = otherStatus.replace("offline",
                        "terakhir dilihat ")
                    setToolbarStatusChat(otherFinalStatus)
                }
            } else {
                // An empty status shows "online"; the only other case reaching here is exactly
                // "offline", which becomes "terakhir dilihat ".
                if (otherStatus.isEmpty()) {
                    if (otherStatus != "offline") {
                        setToolbarStatusChat("online")
                    }
                } else {
                    val otherFinalStatus = otherStatus.replace("offline",
                        "terakhir dilihat ")
                    setToolbarStatusChat(otherFinalStatus)
                }
            }
        }
    }

    private val onMessageDeleted = Emitter.Listener {
        runOnUiThread {
            // The payload is the deleted message id as text; a non-numeric payload matches no row.
            val data = it[0].toString()
            for (msg in adapter.adapterItems) {
                try {
                    if (msg.id == data.toLong()) {
                        msg.setDeletedMessageGeneral()
                        // If the deleted message is the user's own and its long-press options are
                        // open, they are closed.
                        if (msg.isMe) {
                            if (isLongClick) {
                                cancelMoreOption()
                            }
                        }
                        break
                    }
                } catch (e: java.lang.Exception) {
                    continue
                }
            }
            Log.e("OKsocketIo", "onDelete :$data")
        }
    }

    private val onDeleteError = Emitter.Listener {
        runOnUiThread(Runnable {
            Log.d("OKsocketIo", "onDeleteError")
            var data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        })
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                val data = intent?.getSerializableExtra("data")
                Log.e("CheckIxdanexFCM", " => $data")
                if (data != null) {
                    // The extra is a map printed as text: {key1=value1, key2=value2}
                    val jsonData: String = data.toString().substring(1, data.toString().length - 1)
                    // Splitting on ", " also splits any value that itself contains a comma
                    // followed by a space.
                    val keyValuePairs: List<String> = jsonData.split(", ")
                    val jsonMap = HashMap<String, String>()
                    for (pair in keyValuePairs) {
                        // Only the text before the first "=" and the text up to the second "=" are
                        // kept, so a value containing "=" is cut there; pieces without "=" are
                        // dropped. Example: "{id=12, type=chat}" becomes
                        // {"id":"12","type":"chat"}.
                        val entry: Array<String> = pair.split("=".toRegex()).toTypedArray()
                        if (entry.size > 1) {
                            val first = entry[0].trim { it <= ' ' }
                            val second = entry[1].trim { it <= ' ' }
                            jsonMap[first] = second
                        }
                    }
                    val jsonObject = JSONObject(jsonMap)

                    // Only broadcasts for this chat are handled; a missing or non-numeric id ends
                    // in the outer catch.
                    if (jsonObject.has("id") && jsonObject.getString("id").toLong() == id_chat) {
                        if (jsonObject.has("data")) {
                            var msg: MessageSocial? = null
                            msg = if (gson != null) gson!!.fromJson(jsonObject.getString("data"), MessageSocial::class.java) else null
                            if (msg != null) {
                                // Only message type 3 is shown from a broadcast; every other type
                                // is ignored here.
                                when (msg.message_type_id) {
                                    3 -> {
                                        readAllMessageSocial()
                                        val adapterMsg = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)

                                        var show_date_2 = false
                                        if (adapter.adapterItemCount == 0) {
                                            show_date_2 = true
                                        } else {
                                            val item: AdapterMessageChatSocial = adapter.getAdapterItem(0)
                                            val chat_date : String = Util.convertDate(msg!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                            val last_chat_date : String = Util.convertDate(item.message_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                            if (!chat_date.equals(last_chat_date, ignoreCase = true)) show_date_2 = true
                                        }
                                        adapterMsg.id = msg.id
                                        adapterMsg.login_user_id = loginUser.id
                                        adapterMsg.isDate = show_date_2

                                        // isMe is only ever set to true here; otherwise it keeps
                                        // the adapter's default.
                                        if (loginUser.id == msg.user_id) {
                                            adapterMsg.isMe = true
                                        }

                                        val sender_name = msg.user?.name
                                        val color_name = msg.user?.member_detail?.color

                                        adapterMsg.isSeller = false

                                        adapterMsg.message_date = msg.created_at
                                        adapterMsg.type_message = msg.message_type_id
                                        adapterMsg.message_text = msg.content
                                        adapterMsg.fileSize = msg.getSize()
                                        adapterMsg.fileType = msg.getFile_type()
                                        adapterMsg.photo = msg.getUrl()
                                        adapterMsg.url = msg.getUrl()
                                        adapterMsg.parent = msg.parent
                                        adapterMsg.receiver_name = sender_name // receiver
                                        adapterMsg.isGroup = true
                                        adapterMsg.color_name = color_name
                                        adapter.add(0, adapterMsg)
                                        offset++
                                        if (adapterMsg.isMe) {
                                            scrollDown()
                                        } else {
                                            if (isScrollUp) {
                                                counter_new_msg += 1
                                                binding.counterNewMessage.visibility = View.VISIBLE
                                                binding.counterNewMessage.text = "$counter_new_msg"
                                            }
                                        }

                                    }

                                }
                            }

                        }
                    }

                }
            } catch (e: java.lang.Exception) {
            }
        }
    }


}
