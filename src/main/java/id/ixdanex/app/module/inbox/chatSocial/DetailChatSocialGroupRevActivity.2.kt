package id.ixdanex.app.module.inbox.chatSocial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import org.json.JSONObject

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    var CODE_GROUP_INFO = 100
    var CODE_ATTACH_PRODUCT = 101
    private var group_member_size: Int? = 0
    private var folder_name = Constants.LOCATION_FILE
    private var position_adapter: Int = -1
    private var position_adapter_reply: Int = -1
    private var all_friend_mention = ArrayList<MentionUserSpy>()
    private var mentioned_user = ArrayList<MentionUserSpy>()
    private var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    private var all_friend_mention_simple = ArrayList<MentionUserSpy>()
    private var current_cursor: Int? = 0
    private var isButtonGoAllowedVisible = true

    private val DELAY: Long = 200

    var gson: Gson? = null
    var isLongClick: Boolean = false
    var isScrollUp: Boolean = false
    var items = mutableListOf<AdapterMessageChatSocialGeneral>()
    var randomList = ArrayList<Int>()
    private var isFirstUserGuide = true

    private var mSocket: Socket? = null
    private val onConnect = Emitter.Listener {
        runOnUiThread {
            // Joining the room has to come before the online emit, which is sent with the same
            // room id.
            mSocket!!.emit("join", id_chat)
            val jsonObject = JSONObject()
            jsonObject.put("room", id_chat)
            mSocket!!.emit("online", jsonObject)
            Log.e("OKsocketIo", "OnConnect")
            try {
                // The connecting banner stays up until the server answers with the online event,
                // handled in onOnline.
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
    private val onConnectError = Emitter.Listener {
        // This callback does not touch views, so it needs no switch to the UI thread.
        Log.e("OKsocketIo", "onConnectError")
    }
    private val onReceive = Emitter.Listener { data ->
        runOnUiThread {
            try {
                // The payload arrives as a map's toString text. Stripping the outer braces and
                // splitting on ", " then "=" rebuilds it, so "{id=12, data=x}" gives id to "12"
                // and data to "x". Tokens without "=" are dropped, and only the text between the
                // first and second "=" is kept as the value.
                val groupSendName = data[2].toString().substring(1, data[2].toString().length - 1)
                val keyValuePairs = groupSendName.split(", ")
                val map = HashMap<String, String>()

                for (token in keyValuePairs) {
                    val boom = token.split("=")
                    if (boom.size > 1)
                        map[boom[0].trim { it <= ' ' }] = boom[1].trim { it <= ' ' }
                }

                val jsonObject = JSONObject(map)
                // A non-numeric id throws here. The catch at the end then drops the event
                // silently, as it does for any failure in this block.
                if (jsonObject.has("id") && jsonObject.getString("id").toLong() == id_chat
                        && jsonObject.has("data")) {
                    val result = gson?.fromJson(jsonObject.getString("data"), MessageSocial::class.java)
                    // Only message_type_id 3 is rendered. Any other type, or a null type, is
                    // ignored without touching the list.
                    if (result != null && result.message_type_id != null && result.message_type_id == 3) {
                        // Index 0 holds the trailing dummy row from the previous insert. It is
                        // removed so that only one dummy stays at the head after the new rows are
                        // prepended.
                        if (items.size > 1) {
                            if (items[0].isDummyData) {
                                items.removeAt(0)
                            }
                        }
                        //read
                        readAllMessageSocial()
                        //setup
                        val adapterGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        val created_at = result.created_at

                        //cek paling atas adaterItem punya date atau tidak
                        val isDateShow = if (adapter.adapterItemCount != 0) {
                            val adapterGeneral1 = adapter.getAdapterItem(0)
                            val date1 = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7)
                            val date2 = Util.convertDate(adapterGeneral1.message_date,
                                Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            !date1.equals(date2, ignoreCase = true)
                        } else {
                            true
                        }
                        //add date
                        if (isDateShow) {
                            // Random().nextInt(limit) throws when limit is zero or negative.
                            // randomList must hold at least limit entries, or the lookup throws.
                            // Either way the message is lost through the catch.
                            val random = Random().nextInt(limit)
                            val randomNumberInRange = randomList[random]
                            // Header and dummy rows have no server id, so the current millis plus
                            // a random offset stands in as their identifier. The diff below
                            // matches rows by identifier, so two rows sharing one would be treated
                            // as the same item.
                            val idDate = System.currentTimeMillis() + randomNumberInRange
                            val dateGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                                this@DetailChatSocialGroupRevActivity)
                            dateGeneral.id = idDate
                            dateGeneral.message_date = result.created_at
                            dateGeneral.date = isDateShow
                            // Each row is inserted at 0, so the final head order is dummy,
                            // message, date header, then older rows.
                            items.add(0, dateGeneral.withIdentifier(idDate))
                        }
                        //add data
                        adapterGeneral.id = result.id
                        adapterGeneral.login_user_id = loginUser.id
                        if (loginUser.id == result.user_id) {
                            adapterGeneral.isMe = true
                        }
                        val receiverName = result.user?.name
                        val colorName = result.user?.member_detail?.color
                        adapterGeneral.isSeller = false
                        adapterGeneral.message_date = result.created_at
                        adapterGeneral.type_message = result.message_type_id
                        adapterGeneral.message_text = result.content
                        adapterGeneral.fileSize = result.size
                        adapterGeneral.fileType = result.file_type
                        adapterGeneral.photo = result.url
                        adapterGeneral.url = result.url
                        adapterGeneral.parent = result.parent
                        adapterGeneral.receiver_name = receiverName
                        adapterGeneral.isGroup = true
                        adapterGeneral.color_name = colorName

                        // The server id is the identifier, so the delete handler can find this row
                        // by the same id.
                        items.add(0, adapterGeneral.withIdentifier(result.id))

                        val random = Random().nextInt(limit)
                        val randomNumberInRange = randomList[random]
                        val idDummy = System.currentTimeMillis() + randomNumberInRange
                        val dummyGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        dummyGeneral.id = idDummy
                        dummyGeneral.message_date = result.created_at
                        dummyGeneral.isDummyData = true
                        items.add(0, dummyGeneral.withIdentifier(idDummy))

                        //set adapter
                        FastAdapterDiffUtil.set(adapter.itemAdapter as ModelAdapter<AdapterMessageChatSocialGeneral, AdapterMessageChatSocialGeneral>,
                            items)

                        // Each received message moves offset on by one.
                        offset += 1
                        // Own messages scroll to the end. Others only bump the unread counter and
                        // refresh the jump button while the user is scrolled away.
                        if (adapterGeneral.isMe) {
                            scrollDown()
                        } else {
                            //count
                            if (isScrollUp) {
                                counter_new_msg++
                                checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
    private val onStartTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStartTyping")
        val data = it[0] as JSONObject
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try {
                // Typing events from the logged-in user are skipped so the toolbar never shows the
                // user's own status. A missing name leaves the prefix empty.
                if (loginUser.id != data.getLong("id")) {
                    var name = ""
                    if (data.has("name")) {
                        name = data.getString("name")
                    }
                    setToolbarStatusChat(name + " sedang mengetik...")
                }
            } catch (e: Exception) {

            }
        }
    }
    private val onStopTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStopTyping")
        val data = it[0] as JSONObject
        Log.e("OKsocketIo", data.getString("name"))
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try {
                if (loginUser.id != data.getLong("id")) {
                    // Clearing is skipped for the user's own stop event, which matches the start
                    // handler.
                    setToolbarStatusChat("")
                }
            } catch (e: Exception) {
            }
        }
    }
    private val onOnline = Emitter.Listener {
        runOnUiThread {
            try {
                binding.layoutConnecting.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }
    private val onSendError = Emitter.Listener {
        Log.d("OKsocketIo", "onSendError")
        val data = it[0] as JSONObject
        Log.d("OKsocketIo", data.getString("data"))
    }
    /**
     * Runs handleTypingTimeout with this activity. It is scheduled elsewhere.
     */
    private val onTypingTimeout = Runnable {
        handleTypingTimeout(this@DetailChatSocialGroupRevActivity)
    }

    private val onMessageDeleted = Emitter.Listener { args: Array<Any?> ->
        runOnUiThread {
            // Prefixing with "" turns a number or string argument into text. A non-numeric value
            // makes every toLong throw, so no row is marked.
            val id = "" + args[0]
            //mark the matching message in adapter as deleted
            for (item in adapter.adapterItems) {
                try {
                    if (item.id != null && item.id == id.toLong()) {
                        item.setDeletedMessageGeneral()
                        // If the deleted message is the user's own and the long-press options are
                        // open, they are closed so they cannot act on a deleted row.
                        if (item.isMe && isLongClick) {
                            cancelMoreOption()
                        }
                        // Ids are unique per message, so the loop stops at the first match.
                        break
                    }
                } catch (e: Exception) {
                }
            }
            Log.e("OKsocketIo", "onDelete :$id")
        }
    }
    private val onDeleteError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDeleteError")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // A broadcast without a "data" extra is ignored.
                val extraData = intent?.getSerializableExtra("data") ?: return
                // This parses the same map-text format as the socket onReceive listener and
                // follows the same steps. Changes to either copy need to be mirrored in the other.
                val groupSendName: String = extraData
                    .toString().substring(1, extraData.toString().length - 1)
                val keyValuePairs = groupSendName.split(", ")
                val map = HashMap<String, String>()

                for (pairs in keyValuePairs) {
                    var entry = pairs.split("=".toRegex()).toTypedArray()
                    if (entry.size > 1) {
                        map.put(entry[0].trim { it <= ' ' }, entry[1].trim { it <= ' ' })
                    }
                }

                // The cast picks the JSONObject(Map) constructor. The values stay strings, so
                // "data" is read back as JSON text for Gson.
                val jsonObject = JSONObject(map as Map<*, *>)
                if (jsonObject.has("id") && jsonObject.getString("id").toLong() == id_chat
                        && jsonObject.has("data")) {
                    val result = gson?.fromJson(jsonObject.getString("data"), MessageSocial::class.java)
                    if (result != null && result.message_type_id != null && result.message_type_id == 3) {
                        // This block works like the socket path: it removes the old dummy,
                        // prepends the message and an optional date header, re-adds a fresh dummy
                        // at the head, and then diffs.
                        if (items.size > 1) {
                            if (items[0].isDummyData) {
                                items.removeAt(0)
                            }
                        }
                        //read
                        readAllMessageSocial()
                        //setup
                        val adapterGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        val created_at = result.created_at

                        //cek paling atas adaterItem punya date atau tidak
                        val isDateShow = if (adapter.adapterItemCount != 0) {
                            val adapterGeneral1 = adapter.getAdapterItem(0)
                            val date1 = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7)
                            val date2 = Util.convertDate(adapterGeneral1.message_date,
                                Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            !date1.equals(date2, ignoreCase = true)
                        } else {
                            true
                        }
                        //add date
                        if (isDateShow) {
                            val random = Random().nextInt(limit)
                            val randomNumberInRange = randomList[random]
                            val idDate = System.currentTimeMillis() + randomNumberInRange
                            val dateGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                                this@DetailChatSocialGroupRevActivity)
                            dateGeneral.id = idDate
                            dateGeneral.message_date = result.created_at
                            dateGeneral.date = isDateShow
                            items.add(0, dateGeneral.withIdentifier(idDate))
                        }
                        //add data
                        adapterGeneral.id = result.id
                        adapterGeneral.login_user_id = loginUser.id
                        if (loginUser.id == result.user_id) {
                            adapterGeneral.isMe = true
                        }
                        val receiverName = result.user?.name
                        val colorName = result.user?.member_detail?.color
                        adapterGeneral.isSeller = false
                        adapterGeneral.message_date = result.created_at
                        adapterGeneral.type_message = result.message_type_id
                        adapterGeneral.message_text = result.content
                        adapterGeneral.fileSize = result.size
                        adapterGeneral.fileType = result.file_type
                        adapterGeneral.photo = result.url
                        adapterGeneral.url = result.url
                        adapterGeneral.parent = result.parent
                        adapterGeneral.receiver_name = receiverName
                        adapterGeneral.isGroup = true
                        adapterGeneral.color_name = colorName

                        items.add(0, adapterGeneral.withIdentifier(result.id))

                        //nambah dummy
                        val random = Random().nextInt(limit)
                        val randomNumberInRange = randomList[random]
                        val idDummy = System.currentTimeMillis() + randomNumberInRange
                        val dummyGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        dummyGeneral.id = idDummy
                        dummyGeneral.message_date = result.created_at
                        dummyGeneral.isDummyData = true
                        items.add(0, dummyGeneral.withIdentifier(idDummy))

                        //set adapter
                        FastAdapterDiffUtil.set(adapter.itemAdapter as ModelAdapter<AdapterMessageChatSocialGeneral, AdapterMessageChatSocialGeneral>,
                            items)

                        offset += 1
                        if (adapterGeneral.isMe) {
                            scrollDown()
                        } else {
                            //count
                            if (isScrollUp) {
                                counter_new_msg++
                                checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

}
