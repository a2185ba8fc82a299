package id.ixdanex.app.module.inbox.chatSocial

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import org.json.JSONObject

class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface,
    ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {

    private var id_chat = -1L
    private var counter_new_msg = 0

    private var isAttachStore = false
    private var isAttachProduct = false
    private var isAttachDemand = false
    private var isOpenAttachment = false
    private var isSendingNow = false
    private var isScrollUp = false

    private var base64_photo : String? = null

    private var file_name: String? = null
    private var format_file: String? = null

    private var url: String? = null

    private var mSocket: Socket? = null

    private var isReply = false
    private var message_reply_id: Long? = null
    private var position_adapter_reply = -1

    private var storeUser : Store? = null
    private var product: ResponseProduct? = null
    private var demand: DetailDemandProduct? = null

    private var last_position = 0

    private var keyboard_height = 0

    override fun onMethodCallback(type: String) {
        when {
            !Util.isTextEmpty(type) -> {
                when (type) {
                    "cancel_more_option" -> {
                        cancelMoreOption()
                    }
                    "maps_activity_not_found" -> {
                        showCustomSnackbar(this, binding.root, "Mohon pasang aplikasi map terlebih dahulu.", true, 10)
                    }
                    else -> {
                        // The type is "path:name:format". Fewer than three parts throws and is
                        // swallowed, so nothing downloads, though url may already hold the new
                        // path.
                        try {
                            // "path:name:format" of a file to download
                            val string_split = type.split(":")
                            // Only the path part is relative; the image base URL is prefixed here.
                            url = Constants.IMG_URL + string_split[0]
                            file_name = string_split[1]
                            format_file = string_split[2]

                            parseToDownload()
                        } catch (e: Exception){
                        }
                    }
                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "scroll_reply" -> {
                if (id != null){
                    var boo = false
                    // Only loaded messages are searched; the first id match wins.
                    for (message in adapter.adapterItems) {
                        if (message.id == id) {
                            findAndScrollReply(adapter.getAdapterPosition(message))
                            boo = true
                            break
                        }
                    }
                    // replied message not loaded yet
                    if (!boo) {
                        // The replied message is not in the loaded list, so it is fetched instead
                        // of scrolled to.
                        getReplyMessageSocial(id)
                    }
                }
            }
        }
    }

    fun getKeyboardHeight(rootLayout: View) {
        Log.e("KeyboardOpen", " => 2")
        try {
            // Posted so the visible frame is measured after the current layout pass.
            binding.revListDetailChat.post {
                try {
                    val r = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(r)
                    val screenHeight = rootLayout.rootView.height
                    val paddingBottom = Util.convertDpToPx(15, this)

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    val keypadHeight = screenHeight - (r.bottom + paddingBottom)
                    // Gaps of 100 px or less count as no keyboard. Example: screen 2000, r.bottom
                    // 1100, padding 45 gives 855, stored as keyboard_height. With r.bottom 1955
                    // the gap is 0.
                    if (keypadHeight > 100) {
                        keyboard_height = keypadHeight
                        resetHeightRevList()
                        Log.e("KeyboardOpen", " => 3")
                    } else {
                        keyboard_height = 0
                        resetHeightRevList()
                        Log.e("KeyboardOpen", " => 4")
                    }
                } catch (e: Exception) {
                    // Every path, failures included, resets the list height so it never keeps a
                    // stale keyboard offset.
                    keyboard_height = 0
                    resetHeightRevList()
                }
            }
            Log.e("KeyboardOpen", " => 5")
        } catch (e: Exception) {
            keyboard_height = 0
            resetHeightRevList()
            Log.e("KeyboardOpen", " => 6")
        }
    }

    fun checkButtonGoBottom(linearLayoutManager: LinearLayoutManager, isNewMessageArrived: Boolean = false) {
        // Position 0 is treated as being at the newest end. With no items this is -1 and takes the
        // "at bottom" branch.
        last_position = linearLayoutManager.findFirstVisibleItemPosition()
        // A newly arrived message shifts the visible item down by one index.
        if (isNewMessageArrived && last_position != 0) last_position++
        isScrollUp = false

        // The go-bottom button is only toggled with more than 5 items. With fewer, it keeps
        // whatever state it had.
        if (adapter.adapterItemCount > 5) {
            binding.revListDetailChat.post {
                // This runs after layout, so isScrollUp is false until the posted block sets it.
                if (last_position > 0) {
                    isScrollUp = true
                    try {
                        binding.buttonGoBottom.visibility = View.VISIBLE
                        (binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams).topMargin = -30
                    } catch (e: Exception) {}
                } else {
                    isScrollUp = false
                    // The unread counter only resets once the user is back at position 0.
                    counter_new_msg = 0
                    try {
                        binding.buttonGoBottom.visibility = View.GONE
                    } catch (e: Exception) {}
                }
            }
        }

        try {
            // This runs before the posted block, so the badge shows the counter as it was before
            // any reset.
            if (counter_new_msg == 0) {
                binding.counterNewMessage.visibility = View.GONE
            } else {
                binding.counterNewMessage.visibility = View.VISIBLE
                binding.counterNewMessage.text = counter_new_msg.toString()
            }
        } catch (e: Exception) {}
    }

    fun permission(type: Int) {
        val permissionManifest = arrayListOf<String>()
        // Type 1 is the camera, 2 a file, 3 location. Any other value does nothing.
        when (type) {
            1 -> {
                permissionManifest.add(Manifest.permission.CAMERA)
                // From Android 13, READ_MEDIA_IMAGES replaces the storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionManifest.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permissionManifest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionManifest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                Util.getPermissionManifest(this, permissionManifest, { imagePicker() }, getString(R.string.text_for_accessing_your_camera))
            }
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13, files come through the system document picker, which needs
                    // no runtime permission.
                    filePickerSaf()
                } else {
                    permissionManifest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionManifest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(this, permissionManifest, { filePicker() }, getString(R.string.text_for_accessing_your_file))
                }
            }
            3 -> {
                permissionManifest.add(Manifest.permission.ACCESS_FINE_LOCATION)
                permissionManifest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                Util.getPermissionManifest(this, permissionManifest, { startNearbyActivity() }, getString(R.string.text_for_accessing_your_location))
            }
        }
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    fun filePicker() {
        MaterialFilePicker()
            .withActivity(this)
            .withRequestCode(Constants.FILE_PICKER)
            .withFilterDirectories(true)
            .withHiddenFiles(false)
            .start()
    }

    fun startNearbyActivity() {
        if (Util.statusCheckGPS(this)) {
            val nearbyIntent = Intent(this, PickLocationActivity::class.java)
            startActivityForResult(nearbyIntent, Constants.FINE_LOCATION_REQUEST_CODE)
        }
    }

    fun openHideAttachment() {
        isOpenAttachment = !isOpenAttachment
        if (isOpenAttachment) {
            binding.layoutAttachment.visibility = View.VISIBLE
        } else {
            binding.layoutAttachment.visibility = View.GONE
        }
        resetHeightRevList()
    }

    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The actual filter is this MIME list. The type set below only satisfies
        // ACTION_OPEN_DOCUMENT.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*","application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "audio/*", "text/*", "application/pdf"))
        intent.type = "file/*"
        startActivityForResult(intent, Constants.FILE_PICKER_SAF)
    }

    fun downloadFile() {
        // Needs onMethodCallback to have set url, file_name and format_file first. A null name or
        // format throws here.
        downloadFileFromUrl(url.toString(), file_name!!, format_file!!)
    }

    fun sendTextMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        // Both room and message_id carry the chat id.
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 1)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        if (isReply) {
            // Sent only while replying. A null message_reply_id drops the key, since org.json
            // removes null values on put.
            mMessage.put("parent_id", message_reply_id)
        }
        // Throws if the socket has not been created.
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        // Clearing the input here matters to the attach senders, which call this after emitting
        // their own message.
        binding.inputMessage.setText("")

        if (isOpenAttachment) openHideAttachment()

        // Reply state is consumed by one message, so the next send is not a reply.
        if (isReply) {
            binding.layoutReply.visibility = View.GONE
            isReply = false
            position_adapter_reply = -1
        }

        Util.hideKeyboard(this)

        // Analytics events are sent only in production builds.
        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            Util.sendDataToFirebase(this, params, "send_chat")
        }
    }

    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", messageType)
        mMessage.put("file_type", fileType)
        // A null size or a null base64_photo omits the "size" or "src" key. base64_photo must be
        // set before calling.
        mMessage.put("size", fileSize)
        mMessage.put("content", fileName)
        mMessage.put("src", base64_photo)
        if (isReply) {
            mMessage.put("parent_id", message_reply_id)
        }
        mSocket!!.emit("send_message", mMessage)

        Log.e("OKsocketIo", " => $fileType")
        Log.e("OKsocketIo", " => $fileSize")
        Log.e("OKsocketIo", " => $fileName")
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (isOpenAttachment) openHideAttachment()

        if (isReply) {
            binding.layoutReply.visibility = View.GONE
            isReply = false
            position_adapter_reply = -1
        }

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            Util.sendDataToFirebase(this, params, "send_chat")
        }
    }

    fun sendLocationMessage(content: String) {
        // Only the location send sets this flag.
        isSendingNow = true

        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 4)
        mMessage.put("content", content)
        if (isReply) {
            mMessage.put("parent_id", message_reply_id)
        }
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (isOpenAttachment) openHideAttachment()

        if (isReply) {
            binding.layoutReply.visibility = View.GONE
            isReply = false
            position_adapter_reply = -1
        }

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            Util.sendDataToFirebase(this, params, "send_chat")
        }
    }

    fun sendAttachStoreMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 8)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        // If storeUser is null, store_id is omitted, and the analytics item_id becomes the text
        // "null".
        mMessage.put("store_id", storeUser?.id)
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        // typed text goes out as a separate message
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            // A failed text send is swallowed so the attachment panel below still closes.
            try {
                sendTextMessage()
            } catch (e: Exception) {}
        } else {
            binding.btnSend.colorFilter = null
        }

        // The panel is open here, so this call closes it and resizes the list.
        if (isOpenAttachment) openHideAttachment()
        binding.layoutAttachStore.visibility = View.GONE
        isAttachStore = false

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            params.putString("item_id", storeUser?.id.toString())
            Util.sendDataToFirebase(this, params, "share_store")
        }
    }

    fun sendAttachProductMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 6)
        // Attach messages never carry parent_id. A pending reply is only consumed by the text
        // message sent after.
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        mMessage.put("product_id", product?.id)
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (e: Exception) {}
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()
        binding.layoutAttachProduct.visibility = View.GONE
        isAttachProduct = false

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            params.putString("item_id", product?.id.toString())
            Util.sendDataToFirebase(this, params, "share_product")
        }
    }

    fun sendAttachDemandMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 9)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        // If demand is null, request_id is omitted.
        mMessage.put("request_id", demand?.id)
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (e: Exception) {}
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()
        binding.layoutAttachDemand.visibility = View.GONE
        isAttachDemand = false

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            params.putString("item_id", demand?.id.toString())
            Util.sendDataToFirebase(this, params, "share_demand")
        }
    }
}
