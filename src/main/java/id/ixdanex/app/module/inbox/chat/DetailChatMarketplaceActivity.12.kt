package id.ixdanex.app.module.inbox.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import org.json.JSONObject

class DetailChatMarketplaceActivity : BaseActivity() {
    private lateinit var binding: ActivityDetailChatMarketplaceBinding

    private var idChat = -1
    private var titleChat = ""
    private var isReply = false

    private var mSocket: Socket? = null

    private var base64_photo: String? = null

    private var selectedTransaction: ResponseTransaction? = null

    private var indexMessageOption = -1
    private var idParentReply: Long = -1

    //region SEND MESSAGE

    fun sendProductNegoMessage(price: String, quantity: Int, productId: Int, bottomDialog: BottomSheetDialog) {
        // Both room and store_message_id carry the chat id; it stays -1 until a chat is set.
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_id", idChat)
        // Negotiation messages use type 6, the same type openReply shows as "Tawar Harga".
        json.put("message_type_id", 6)
        json.put("product_id", productId)

        val nego = JSONObject()
        nego.put("price", price)
        nego.put("quantity", quantity)

        json.put("nego", nego)

        // Throws if the socket has not been created yet.
        mSocket!!.emit("send_message", json)
        Log.d("OKsocketIo", "btnSendClick:$json")

        bottomDialog.dismiss()
    }

    fun sendInvoiceMessage() {
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_id", idChat)
        json.put("message_type_id", 5)
        json.put("transaction_id", selectedTransaction!!.id)

        mSocket!!.emit("send_message", json)
        Log.d("OKsocketIo", "btnSendClick:$json")

        closeTempSelectedInvoice()
    }

    fun sendApproveNegoMessage(historyId: Int) {
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_history_id", historyId)

        mSocket!!.emit("approve_nego", json)
        Log.d("OKsocketIo", "sendApproveNego:$json")

        closeTempSelectedInvoice()
    }

    fun sendRejectNegoMessage(historyId: Int) {
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_history_id", historyId)

        mSocket!!.emit("decline_nego", json)
        Log.d("OKsocketIo", "sendRejectNego:$json")

        closeTempSelectedInvoice()
    }

//endregion

//region OPERATION MESSAGE

    fun selectReply() {
        // -1 means no message has been picked from the options menu.
        if (indexMessageOption == -1) return

        openReply(adapter.getAdapterItem(indexMessageOption))
    }

    fun openReply(item: AdapterMessageChat) {
        isReply = true
        // Throws if the chosen message has no id.
        idParentReply = item.id!!

        // Only one pending item is shown at a time, so starting a reply clears any selected
        // product, invoice or image.
        closeTempSelectedProduct()
        closeTempSelectedInvoice()
        closeTempSelectedImage()

        binding.line21.visibility = View.VISIBLE
        binding.layoutReply.visibility = View.VISIBLE
        binding.nameReply.text = if (item.isMe) "Kamu" else titleChat
        var desc = ""
        var image: String? = null

        // Message types not listed here leave desc empty and image null, so the reply shows no
        // picture.
        when (item.typeMessage!!) {
            5 -> {
                desc = Util.checkSensored(item.product!!.title)
                image = Constants.IMG_URL + item.product!!.photo
            }
            2 -> {
                desc = "Gambar"
                image = Constants.IMG_URL + item.photo
            }
            1 -> {
                desc = Util.checkSensored(item.messageText!!)
            }
            7 -> {
                desc = item.transaction!!.code!!
                // The reply preview uses the first item of the transaction; if that product has no
                // photo, the URL ends with "null".
                image = if (item.transaction!!.items!![0].product!!.photo != null)
                    Constants.IMG_URL + item.transaction!!.items!![0].product!!.photo!!.url
                else
                    Constants.IMG_URL + "null"
            }
            6 -> {
                desc = "Tawar Harga : " + Util.checkSensored(item.product!!.title)
                image = Constants.IMG_URL + item.product!!.photo
            }
        }

        binding.descriptionReply.text = desc

        val width = binding.imageReply.width
        if (image != null) {
            binding.imageReply.visibility = View.VISIBLE
            Util.loadRoundedImageWithScale(this, image, binding.imageReply, 8, 1, "", false, width)
        } else {
            binding.imageReply.visibility = View.GONE
        }

        setChatLongClick()

        binding.inputMessage.requestFocus()
        Util.showKeyboard(this, binding.inputMessage)
    }

    fun openTempSelectedImage() {
        // Other pending attachments and the reply are cleared only when a photo is present, so the
        // image preview is the only one shown.
        if (base64_photo != null) {
            closeReply()
            closeTempSelectedInvoice()
            closeTempSelectedProduct()
        }

        binding.line21.visibility = View.VISIBLE
        // base64_photo must be set before this is called; a null value throws here.
        val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)

        binding.layoutSelectedImage.visibility = View.VISIBLE

        val width = binding.image.width
        Util.loadRoundedImageWithScale(this, bitmap, binding.image, 8, 1, "", false, width)

        scrollDown()
    }

    //endregion
}
