package id.ixdanex.app.module.inbox.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.io.Serializable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends marketplace chat messages over a socket and turns product messages into cart or
 * direct-purchase flows through the REST service.
 */
class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var binding: ActivityDetailChatMarketplaceBinding
    lateinit var service: APIHelper

    var token: String? = null
    /**
     * Stays -1 until a chat is bound, and every socket payload sends it as both "room" and
     * "store_message_id".
     */
    private var idChat: Int = -1
    private var isReply: Boolean = false
    /**
     * Read only while isReply is true, so -1 never reaches the payload.
     */
    private var idParentReply: Long = -1
    private var base64_photo: String? = null
    private var isOpenAttachment = false

    private var responseStore: ResponseStore? = null
    private var selectedProduct: ResponseProduct? = null

    private var mSocket: Socket? = null
    private var callbackAddCart: Call<GeneralSchema>? = null
    private var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null

    fun viewImageMessage(image: String) {
        // The preview screen takes a list, so a single image is wrapped in a one-element list.
        var images = ArrayList<String>()
        images.add("$image")
        var intent = Intent(this@DetailChatMarketplaceActivity, PreviewMultipleImageActivity::class.java)
        intent.putExtra("image_array", images as Serializable)
        startActivity(intent)
    }

    /**
     * Returns false, and shows the warning, whenever responseStore is null, so nothing can be
     * added to the cart before store data arrives.
     */
    fun checkStoreAddress(): Boolean {
        var result = false
        var message = ""
        responseStore?.let {
            result = true
            message = getString(R.string.text_store_address_incomplete1) + " " + "${it.name}" + " " + getString(R.string.text_store_address_incomplete2)
            if (it.store_address != null) {
                with(it.store_address!!) {
                    if (street == null || street == "") {
                        result = false
                    }
                    // A coordinate of exactly 0.0 counts as unset, the same as null.
                    if (lat == null || lat == 0.toDouble()) {
                        result = false
                    }
                    if (lng == null || lng == 0.toDouble()) {
                        result = false
                    }
                }
            } else {
                result = false
            }
            // Checked only after the address passed, so an incomplete address keeps the address
            // message instead of the shipping one.
            if (result && (it.store_shipping == null || it.store_shipping!!.size == 0)) {
                result = false
                message = getString(R.string.text_store_has_not_shipping1) + " " + "${it.name}" + " " + getString(R.string.text_store_has_not_shipping2)
            }
        }
        if (!result) {
            showAlert(getString(R.string.text_warning), message, {
                checkDialogDismissable(getDialog())
            })
        }
        return result
    }

    fun addtoCart(buyDirectly: Boolean, productId: Int, productSlug: String, storeMessageHistoryId: Long?) {
        if (checkStoreAddress()) {
            showLoading()
            // Retry runs the whole method again, including the store check.
            val listener = View.OnClickListener {
                getDialog()!!.dismiss()
                addtoCart(buyDirectly, productId, productSlug, storeMessageHistoryId)
            }
            val listener2 = View.OnClickListener {
                getDialog()!!.dismiss()
            }
            val request = RequestCart()
            request.product_id = productId
            // When null, the field is left at its RequestCart default, which marks a plain add
            // rather than one from a chat offer.
            if (storeMessageHistoryId != null) {
                request.store_message_history_id = storeMessageHistoryId
            }
            callbackAddCart = service.addProductCart("bearer ${token!!}", request)
            callbackAddCart?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        val responseSchema = response.body()!!
                        if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                            showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, "Produk telah ditambahkan ke keranjang", false, 10)
                            // The loading dialog stays open here; getCartByProductSlug dismisses
                            // it when its own call finishes.
                            if (buyDirectly) {
                                // Analytics are sent only in production builds, and
                                // "chat_nego_buy" only when the product came from a chat message.
                                if (storeMessageHistoryId != null && Constants.IS_PRODUCTION) {
                                    val paramsAddToCart = Bundle()
                                    paramsAddToCart.putString("item_id", productId.toString())
                                    Util.sendDataToFirebase(this@DetailChatMarketplaceActivity, paramsAddToCart, "chat_nego_buy")

                                    val content_ids = productId.toString()
                                    val paramsFbAddToCart = Bundle()
                                    paramsFbAddToCart.putString("fb_content_type", "product")
                                    paramsFbAddToCart.putString("fb_content", "[{'product_type_id' : '2'}]")
                                    paramsFbAddToCart.putString("fb_content_id", "['$content_ids']")
                                    Util.sendDataToEventLog(this@DetailChatMarketplaceActivity, paramsFbAddToCart, "fb_mobile_add_to_cart")
                                }
                                // The slug is needed to fetch the cart entry just created for
                                // checkout.
                                getCartByProductSlug(productSlug)
                            } else {
                                checkDialogDismissable(getDialog())
                                if (Constants.IS_PRODUCTION) {
                                    val paramsAddToCart = Bundle()
                                    paramsAddToCart.putString("item_id", productId.toString())
                                    Util.sendDataToFirebase(this@DetailChatMarketplaceActivity, paramsAddToCart, "add_to_cart")

                                    val content_ids = productId.toString()
                                    val paramsFbAddToCart = Bundle()
                                    paramsFbAddToCart.putString("fb_content_type", "product")
                                    paramsFbAddToCart.putString("fb_content", "[{'product_type_id' : '2'}]")
                                    paramsFbAddToCart.putString("fb_content_id", "['$content_ids']")
                                    Util.sendDataToEventLog(this@DetailChatMarketplaceActivity, paramsFbAddToCart, "fb_mobile_add_to_cart")
                                }
                            }
                        } else {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, responseSchema.message!!, true, 10)
                        }
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, listener, listener2)
                }
            })
        }
    }

    fun getCartByProductSlug(slug: String) {
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getCartByProductSlug(slug)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Retry calls this method again with the same slug.
        callbackGetProductCartSlug = service.getCartByProductSlug("bearer ${token!!}", slug)
        callbackGetProductCartSlug!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            var cartList = ArrayList<ResponseProduct>()
                            // The checkout screen expects a cart list, so the single product
                            // becomes a one-item list.
                            cartList.add(responseSchema.data!!)
                            var intent = Intent(this@DetailChatMarketplaceActivity, TransactionResultActivity::class.java)
                            intent.putExtra("cartList", cartList as Serializable)
                            intent.putExtra("buyDirectly", true)
                            intent.putExtra("productSlug", slug)
                            startActivity(intent)
                        } else {
                            // Used only when the server returns no message of its own.
                            var message = "Produk $slug tidak dapat ditemukan."
                            if (responseSchema.message != null) {
                                message = responseSchema.message!!
                            }
                            showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, message, true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, responseSchema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    // socketIo
    fun sendTextMessage() {
        try {
            val obj = JSONObject()
            obj.put("room", idChat)
            obj.put("store_message_id", idChat)
            obj.put("message_type_id", 1)
            obj.put("content", binding.inputMessage.getText().toString())
            // parent_id is added only for replies; otherwise the key is absent.
            if (this.isReply) {
                obj.put("parent_id", this.idParentReply)
            }
            // Throws if the socket was never set.
            mSocket!!.emit("send_message", obj)
            with(binding.inputMessage) {
                Log.d("OKsocketIo", "btnSendClick:$obj")
                // The input is cleared only after the emit, because the payload reads its text
                // first.
                setText("")
            }
            if (this.isOpenAttachment) {
                openHideAttachment()
            }
            // closeReply runs after the payload is built, since it may reset the reply state read
            // above.
            if (this.isReply) {
                closeReply()
            }
            Util.hideKeyboard(this@DetailChatMarketplaceActivity)
        } catch (e: Throwable) {
            throw e
        }
    }

    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        try {
            val obj = JSONObject()
            obj.put("room", idChat)
            obj.put("store_message_id", idChat)
            obj.put("message_type_id", messageType)
            obj.put("file_type", fileType)
            // org.json drops the "size" key when fileSize is null, rather than sending a null
            // value.
            obj.put("size", fileSize)
            // Joins the name and type, for example "photo" and "jpg" give "photo.jpg".
            obj.put("content", "$fileName.$fileType")
            // Carries the encoded image held in base64_photo, so that field must be set before
            // this call.
            obj.put("src", base64_photo)
            mSocket!!.emit("send_message", obj)
            Log.d("OKsocketIo", "btnSendClick:$obj")
            if (this.isOpenAttachment) openHideAttachment()
            Util.hideKeyboard(this@DetailChatMarketplaceActivity)
            // The pending image preview is closed only after a successful emit; a thrown error
            // leaves it in place.
            closeTempSelectedImage()
        } catch (e: Throwable) {
            throw e
        }
    }

    fun sendProductMessage() {
        try {
            val obj = JSONObject()
            obj.put("room", idChat)
            obj.put("store_message_id", idChat)
            obj.put("message_type_id", 6)
            // selectedProduct must be set first, or this throws before anything is sent.
            obj.put("product_id", selectedProduct!!.id)
            mSocket!!.emit("send_message", obj)
            Log.d("OKsocketIo", "btnSendClick:$obj")
            closeTempSelectedProduct()
        } catch (e: Throwable) {
            throw e
        }
    }

}
