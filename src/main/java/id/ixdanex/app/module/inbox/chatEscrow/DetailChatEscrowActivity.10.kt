package id.ixdanex.app.module.inbox.chatEscrow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.util.ArrayList
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface{


    private var mSocket:Socket? = null

    private var isOpenAttachment = false

    private var isSendingNow = false

    private var isReply = false
    private var position_adapter_reply = 0
    private var message_reply_id: Long? = null

    private var id_chat = -1L

    private var isAttachProduct = false
    private var isAttachStore = false

    private var storeUser: Store? = null
    private var product: ResponseProduct? = null
    private var base64_photo: String? = null

    private var mentioned_user = ArrayList<MentionUserSpy>()
    private var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    private var all_friend_mention_simple = ArrayList<MentionUserSpy>()


    fun sendTextMessage(){
        val json = JSONObject()
        json.put("room", id_chat)
        // message_id carries the same value as room.
        json.put("message_id", id_chat)
        json.put("message_type_id", 1)

        val mentionJsonArray = JSONArray()

        val input = MentionsEditable(binding.inputMessage.mentionsText)

        // Each mention span becomes a [MENTION]name:username[/MENTION] tag in the sent text
        val mentionSpans = input.mentionSpans
        for (mentionSpan in mentionSpans) {
            // Spaces in the display name become underscores so the tag stays one token, e.g. "Ann
            // Lee" with username annlee gives [MENTION]Ann_Lee:annlee[/MENTION].
            val replaceWith = ("[MENTION]"
                    + input.subSequence(input.getSpanStart(mentionSpan), input.getSpanEnd(mentionSpan))
                .toString()
                    .replace(" ", "_")
                    + ":" + (mentionSpan.mention as MentionUserSpy).username + "[/MENTION]")
            // Span bounds are read again from the editable on each pass, so earlier replacements
            // that lengthen the text do not misplace later spans.
            input.replace(input.getSpanStart(mentionSpan), input.getSpanEnd(mentionSpan),
                replaceWith)

            val mentionedUser = JSONObject()

            // A mention id that is not numeric throws here; the attachment senders swallow that,
            // but other callers get the exception.
            mentionedUser.put("user_id", (mentionSpan.mention as MentionUserSpy).id.toString().toLong())
            mentionJsonArray.put(mentionedUser)
        }

        json.put("content", input.toString().trim())

        json.put("mention",mentionJsonArray)

        try {
            // This mention event fires only in production, and any failure in it is ignored so the
            // message still goes out.
            if (mentionJsonArray.length() > 0 && Constants.IS_PRODUCTION){
                val bundle = Bundle()
                Util.sendDataToFirebase(this,bundle,"send_chat_group_mention")
            }
        }catch (e:Exception){

        }

        // org.json drops a key whose value is null, so a reply with no message_reply_id is sent
        // without parent_id.
        if(isReply) json.put("parent_id",message_reply_id)

        // Throws if mSocket was never set; nothing below runs in that case, so the input and reply
        // state stay as they were.
        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        binding.inputMessage.setText("")

        // The suggestion list goes back to the full friend list for the next message.
        mentioned_user.clear()
        all_friend_mention_simple.clear()
        all_friend_mention_simple.addAll(all_friend_mention_origin)

        if (isOpenAttachment) openHideAttachment()

        if(isReply){
            // -1 marks that no adapter row is being replied to.
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    fun sendImageFileMessage(messageType:Int,fileName:String,fileType:String,fileSize:String?){

        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", messageType)
        json.put("file_type",fileType)
        json.put("size", fileSize)
        json.put("content", fileName)
        json.put("src", base64_photo)

        if(isReply) json.put("parent_id",message_reply_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (isOpenAttachment) openHideAttachment()

        if(isReply){
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    fun sendLocationMessage(content:String){

        isSendingNow = true


        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 4)
        json.put("content", content)

        if(isReply) json.put("parent_id",message_reply_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (isOpenAttachment) openHideAttachment()

        if(isReply){
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }


    fun sendAttachStoreMessage(){
        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 8)
        json.put("content", binding.inputMessage.text.toString().trim())
        // A null storeUser leaves store_id out of the payload.
        json.put("store_id", storeUser?.id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        // The typed text goes both in this message's content and, when not empty, in a separate
        // text message, which also clears the input.
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())){
            try {
                // A failure in the text send is swallowed so the attachment preview below is still
                // hidden.
                sendTextMessage()
            }catch (e:Exception){

            }
        }else{
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()

        binding.layoutAttachStore.visibility = View.GONE
        isAttachStore = false

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        // Two events are logged: one specific to the store card, then the general send event.
        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group_store")
        }


        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    fun sendAttachProductMessage(){

        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 6)
        json.put("content", binding.inputMessage.text.toString().trim())
        // A null product leaves product_id out of the payload.
        json.put("product_id", product?.id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        // Same order as the store card: product message first, then any typed text as its own
        // message.
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())){
            try {
                sendTextMessage()
            }catch (e:Exception){

            }
        }else{
            binding.btnSend.colorFilter = null
        }
        if (isOpenAttachment) openHideAttachment()

        binding.layoutAttachProduct.visibility = View.GONE
        isAttachProduct = false

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group_product")
        }


        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    /**
     * Null ids are omitted from the payload. Unlike the other senders, this one leaves the reply
     * state and the input untouched.
     */
    fun sendEscrowConfirmation(message_history_id:Long?,escrow_negotiation_id:Long?=null,escrow_confirmation:Int?=0,
        bank_id: Int? = null, user_bank_id: Long? = null
    ){

        isSendingNow = true


        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id",10)
        // Escrow confirmations carry no text, only the fields below.
        json.put("content", "")
        json.put("escrow_negotiation_id",escrow_negotiation_id)
        json.put("escrow_confirmation",escrow_confirmation)
        json.put("message_history_id",message_history_id)
        json.put("bank_id", bank_id)
        json.put("user_bank_id", user_bank_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (isOpenAttachment) openHideAttachment()

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION) {
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity, bundle, "confirmation_escrow")
        }
    }

    fun getRandomColor(): Int {

        val random = Random()

        // Alpha is fixed at 255, so the color is always opaque; each channel is 0 to 255 because
        // nextInt(256) excludes 256.
        return Color.argb(
            255, random.nextInt(256), random
                .nextInt(256), random.nextInt(256)
        )
    }

    fun loadCircleImage(context:Context, uri:Any, view:ImageView, signature:String){
        // A non-empty signature becomes part of the Glide cache key, so a new signature reloads
        // the image; an empty one caches by uri alone.
        if (!signature.equals("",true)) {
            GlideApp.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .signature(ObjectKey(signature))
                .circleCrop()
                .placeholder(R.drawable.ic_group_white)
                .error(R.drawable.ic_group_white)
                .into(view)
        } else {
            GlideApp.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .circleCrop()
                .placeholder(R.drawable.ic_group_white)
                .error(R.drawable.ic_group_white)
                .into(view)
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered here and unregistered in onPause, so each unregister has a matching register;
        // broadcasts sent while paused are not received.
        registerReceiver(
            broadcastReceiver,
            IntentFilter("chat_social")
        )
    }

    override fun onPause() {
        super.onPause()

        unregisterReceiver(broadcastReceiver)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, result: Intent?) {
            try {
                val chat_id = result?.getStringExtra("chat_id")
                // The match is exact and case-sensitive; a missing chat_id extra gives null, which
                // never equals the chat id.
                if (chat_id.equals(
                        id_chat.toString(),
                        false
                    )){

                }
            }catch (e:Exception){

            }
        }

    }

}
