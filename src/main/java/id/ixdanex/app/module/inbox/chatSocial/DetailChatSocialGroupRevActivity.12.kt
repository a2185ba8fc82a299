package id.ixdanex.app.module.inbox.chatSocial

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.util.ArrayList

import kotlin.UninitializedPropertyAccessException

import org.json.JSONArray
import org.json.JSONObject

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    private var base64_photo: String? = null
    private var file_name: String? = null
    private var format_file: String? = null
    private var isAttachProduct: Boolean = false
    private var isAttachStore: Boolean = false
    private var isOpenAttachment: Boolean = false
    private var isReply: Boolean = false
    private var isSendingNow: Boolean = false
    private var mSocket: Socket? = null
    private var message_reply_id: Long? = null
    private var product: ResponseProduct? = null
    private var storeUser: Store? = null
    private var url: String? = null

    private var isLoadingReply: Boolean = false
    private var position_adapter_reply: Int = 0

    fun sendAttachProductMessage() {
        // send product
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        // Type ids used in this file are 1 for text, 4 for location, 6 for product and 8 for
        // store. Image and file types come from the caller.
        obj2.put("message_type_id", 6)
        obj2.put("content", binding.inputMessage.text.toString().trim())
        obj2.put("product_id", product?.id)
        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        // send message
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                // The product message is emitted first. The input text is then sent again as a
                // separate type 1 message. A failure there is swallowed, so the product stays sent
                // and the attachment UI still resets.
                sendTextMessage()
            } catch (e: java.lang.Exception) {
            }
        } else {
            binding.btnSend.setColorFilter(null)
        }

        if (isOpenAttachment) {
            openHideAttachment()
        }

        binding.layoutAttachProduct.visibility = View.GONE
        isAttachProduct = false
        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group_product")
        }

        // When input text is present, sendTextMessage has already logged its own send_chat_group,
        // so this event fires twice for one send.
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    fun sendTextMessage() {
        val obj = JSONObject()
        obj.put("room", id_chat)
        obj.put("message_id", id_chat)
        obj.put("message_type_id", 1)

        val array = JSONArray()
        val mentionede = MentionsEditable(binding.inputMessage.mentionsText)
        val allSpans = mentionede.mentionSpans
        for (span in allSpans) {
            val start = mentionede.getSpanStart(span)
            val end = mentionede.getSpanEnd(span)
            val data = mentionede.subSequence(start, end)

            // the mention tag uses underscores instead of spaces
            val datadata = data.toString().replace(" ", "_")
            val mention = span.mention as MentionUserSpy
            // Each span is rewritten in place as a tag, with spaces in the shown text turned into
            // underscores. For example, "First Last" with username fl becomes
            // [MENTION]First_Last:fl[/MENTION]. Start and end are read again on every pass.
            mentionede.replace(start,end,"[MENTION]${datadata}:${mention.username}[/MENTION]")

            val idUser = JSONObject()
            // The id goes through its string form to a Long. A non-numeric id throws here, before
            // anything is emitted. The attach senders that call this method swallow that
            // exception.
            idUser.put("user_id", (span.mention as MentionUserSpy).id.toString().toLong())
            array.put(idUser)
        }

        obj.put("content", mentionede.toString().trim())
        obj.put("mention", array)
        try {
            // The mention event is logged only when at least one mention was tagged.
            if (array.length() > 0) {
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    Util.sendDataToFirebase(
                        this@DetailChatSocialGroupRevActivity,
                        bundle,
                        "send_chat_group_mention"
                    )
                }
            }
        } catch (e: Exception) {

        }

        // parent_id is added only while a reply is pending. The reply state is cleared only after
        // the emit.
        if (isReply) {
            obj.put("parent_id", message_reply_id)
        }

        mSocket!!.emit("send_message", obj)
        Log.e("OKsocketIo", "btnSendClick:" + obj)

        binding.inputMessage.setText("")

        // The suggestion list is refilled from the full list, so users mentioned in this message
        // can be suggested again.
        mentioned_user.clear()
        all_friend_mention_simple.clear()
        all_friend_mention_simple.addAll(all_friend_mention_origin)

        if (isOpenAttachment) {
            openHideAttachment()
        }

        if (isReply) {
            // -1 means there is no reply target.
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this)
        var bundle: Bundle

        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    /**
     * base64_photo must already hold the encoded file before this call, because it is sent as src.
     */
    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", messageType)
        obj2.put("file_type", fileType)
        obj2.put("size", fileSize)
        obj2.put("content", fileName)
        obj2.put("src", base64_photo)
        if (isReply) {
            obj2.put("parent_id", message_reply_id)
        }

        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        if (isOpenAttachment) {
            openHideAttachment()
        }

        if (isReply) {
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    fun sendAttachStoreMessage() {
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", 8)
        obj2.put("content", binding.inputMessage.text.toString().trim())
        obj2.put("store_id", storeUser?.id)

        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        // send message
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                // The store message is emitted first. The input text is then sent again as a
                // separate type 1 message. A failure there is swallowed, so the store stays sent
                // and the attachment UI still resets.
                sendTextMessage()
            } catch (e: java.lang.Exception) {
            }
        } else {
            binding.btnSend.setColorFilter(null)
        }

        if (isOpenAttachment) {
            openHideAttachment()
        }

        binding.layoutAttachStore.visibility = View.GONE
        isAttachStore = false
        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group_store")
        }

        // When input text is present, sendTextMessage has already logged its own send_chat_group,
        // so this event fires twice for one send.
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    fun sendLocationMessage(content: String) {
        // send location
        isSendingNow = true
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", 4)
        obj2.put("content", content)
        if (isReply) {
            obj2.put("parent_id", message_reply_id)
        }

        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        if (isOpenAttachment) {
            openHideAttachment()
        }

        if (isReply) {
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    // Removes the temporary highlight of the replied message; retries once after a delay if the item isn't ready yet
    private fun clearReplyColor(activity: DetailChatSocialGroupRevActivity, position: Int) {
        try {
            val item = activity.adapter.getAdapterItem(position)
            item.setColorTemporaryGeneral(false)
            // isLoadingReply is reset only after the highlight is actually cleared.
            activity.isLoadingReply = false
        } catch (e: UninitializedPropertyAccessException) {
            try {
                Handler().postDelayed({
                    clearReplyColorLater(activity, position)
                }, 500)
            } catch (e: Exception) {

            }
        }
    }

    private fun clearReplyColorLater(activity: DetailChatSocialGroupRevActivity, position: Int) {
        val item = activity.adapter.getAdapterItem(position)
        item.setColorTemporaryGeneral(false)
        activity.isLoadingReply = false
    }

    private fun scrollToReply(activity: DetailChatSocialGroupRevActivity, position: Int) {
        activity.findAndScrollReply(position)
    }

    fun downloadFile() {
        // A null url becomes the string "null" here. file_name and format_file must be set before
        // this call, or it throws.
        downloadFileFromUrl(this.url + "", file_name!!, format_file!!)
    }

    private var group_info: HistoryMessageSocial? = null

    /**
     * -1 stays in place until a chat id is assigned, and any send before that carries -1 as room
     * and message_id.
     */
    private var id_chat = -1L
    private var mentioned_user = arrayListOf<MentionUserSpy>()
    private var all_friend_mention_origin = arrayListOf<MentionUserSpy>()
    private var all_friend_mention_simple = arrayListOf<MentionUserSpy>()

    fun showDialogRateMember(user_id: Long? = null, fullname:String? = null, isAllowedRate: Boolean = false){
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout: View = inflater.inflate(id.ixdanex.app.R.layout.custom_dialog_rate_member, null)
        builder.setView(dialogLayout)

        val name: TextView = dialogLayout.findViewById(R.id.name)
        val buttonLike: LinearLayout = dialogLayout.findViewById(R.id.buttonLike)
        val buttonDislike: LinearLayout = dialogLayout.findViewById(R.id.buttonDislike)
        val iconLike: ImageView = dialogLayout.findViewById(R.id.iconLike)
        val iconDislike: ImageView = dialogLayout.findViewById(R.id.iconDislike)
        val button_close: ImageView = dialogLayout.findViewById(R.id.buttonClose)
        val text_description: TextView = dialogLayout.findViewById(R.id.description)

        val alertDialog: AlertDialog = builder.create()

        // Binding
        if (!Util.isTextEmpty(fullname)){
            name.text = fullname
        }

        try {
            // When rating is not allowed, both icons are greyed and the description is shown. In
            // that case the like and dislike clicks do nothing.
            if (isAllowedRate) {
                iconLike.setColorFilter(null)
                text_description.visibility = View.GONE
            } else {
                iconLike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                iconDislike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                text_description.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
        }


        // Listener
        buttonLike.setOnClickListener {
            if (isAllowedRate) {
                // The dialog is dismissed before the rating call, so the dialog is closed whatever
                // the result.
                alertDialog.dismiss()
                rateGroupMember(user_id, true)
            }
        }

        buttonDislike.setOnClickListener {
            if (isAllowedRate) {
                alertDialog.dismiss()
                rateGroupMember(user_id, false)
            }
        }

        button_close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setCancelable(true)

        alertDialog.show()
        // The transparent window background lets only the inflated layout's own background show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // send analytics
        try {
            val array = ArrayList<Any>()
            // A missing group_info is sent as the text "null".
            array.add(Util.generateInsiderData("double", "group_id", group_info?.id.toString()))

            Util.sendDataToInsider(this, "pop_up_rate_member", array)
        } catch (e: java.lang.Exception) {
        }
    }

    fun showDialogRateMemberGuide(){
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout: View = inflater.inflate(id.ixdanex.app.R.layout.custom_dialog_rate_member_guide, null)
        builder.setView(dialogLayout)

        val image_guide: ImageView = dialogLayout.findViewById(R.id.imageGuide)
        val button_ok: TextView = dialogLayout.findViewById(R.id.buttonOk)
        val button_close: ImageView = dialogLayout.findViewById(R.id.buttonClose)

        val alertDialog: AlertDialog = builder.create()

        // Binding
        try {
            Util.loadImage(this, R.drawable.placeholder_guide_rate_member, image_guide, 2, "placeholder_guide_rate_member")
        } catch (e: Exception) {

        }

        // Listener
        button_ok.setOnClickListener {
            alertDialog.dismiss()
        }

        button_close.setOnClickListener {
            alertDialog.dismiss()
        }

        setGuideMessageSocial()

        alertDialog.setCancelable(true)

        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    }
}
