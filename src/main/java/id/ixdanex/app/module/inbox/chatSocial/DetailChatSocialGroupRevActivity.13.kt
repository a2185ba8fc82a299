package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {

    private lateinit var broadcastReceiver: BroadcastReceiver
    private var isAttachDemandShipping: Boolean = false

    private var id_chat: Long = -1
    private var mSocket: Socket? = null

    /**
     * These request codes must differ from every other request code handled in onActivityResult,
     * or results would go to the wrong branch.
     */
    private var CODE_GROUP_INFO = 100
    private var CODE_ATTACH_PRODUCT = 101

    /**
     * The receiver is registered here and unregistered in onPause, so "chat_social" broadcasts
     * arrive only while the screen is in the foreground. The two calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(broadcastReceiver, IntentFilter("chat_social"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }

    fun sendAttachDemandShippingMessage() {
        val jsonObject = JSONObject()
        jsonObject.put("room", id_chat)
        jsonObject.put("message_id", id_chat)
        jsonObject.put("message_type_id", 14)
        jsonObject.put("content", binding.inputMessage.text.toString().trim())
        // org.json drops a key whose value is null, so escrow_shipping_id is left out when
        // data_demand_shipping is null.
        jsonObject.put("escrow_shipping_id", data_demand_shipping?.id)

        mSocket!!.emit("send_message", jsonObject)
        Log.e("OKsocketIo", "btnSendClick:$jsonObject")

        // Typed text is not part of the attachment payload. It is sent as a separate text message
        // after the attachment; otherwise the send button tint is cleared.
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (ignored: Exception) {
            }
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) {
            openHideAttachment()
        }

        binding.layoutAttachDemandShipping.visibility = View.GONE
        isAttachDemandShipping = false
        Util.hideKeyboard(this)

        val bundle = Bundle()
        bundle.putString("item_id", "${data_demand_shipping?.id}")

        try {
            val list = ArrayList<InsiderDataType>()
            list.add(
                Util.generateInsiderData(
                    "double",
                    "demand_shipping_id", data_demand_shipping?.id.toString()
                )
            )
            Util.sendDataToInsider(this, "share_demand_shipping", list, bundle)
        } catch (ignored: Exception) {
        }
    }

    private var isSendingNow = false
    fun sendEscrowConfirmation(message_history_id: Long?, escrow_negotiation_id: Long? = null, escrow_confirmation: Int? =0) {
        isSendingNow = true
        val jsonObject = JSONObject()
        jsonObject.put("room", id_chat)
        jsonObject.put("message_id", id_chat)
        jsonObject.put("message_type_id", 10)
        jsonObject.put("content", "")
        // When escrow_negotiation_id is null, org.json removes the key instead of sending null.
        jsonObject.put("escrow_negotiation_id", escrow_negotiation_id)
        jsonObject.put("escrow_confirmation", escrow_confirmation)
        jsonObject.put("message_history_id", message_history_id)

        mSocket!!.emit("send_message", jsonObject)
        Log.e("OKsocketIo", "btnSendClick:$jsonObject")

        if (isOpenAttachment) {
            openHideAttachment()
        }

        Util.hideKeyboard(this)

        // The analytics event is sent only in production builds.
        if (Constants.IS_PRODUCTION) {
            var bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "confirmation_escrow")
        }
    }

    private var isAttachStore: Boolean = false
    private var isReply: Boolean = false
    private var position_adapter_reply = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first stored BitmapTempBase64 row is sent. An empty result sends
                // nothing.
                val bitmaps = realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmaps.size != 0) {
                    if (bitmaps[0]!!.realPath == null) {
                        base64_photo = bitmaps[0]!!.base64
                        // The timestamp has minute precision, so two images sent within the same
                        // minute get the same date string.
                        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val extension = bitmaps[0]!!.extention
                        // A blank extension falls back to "jpg".
                        sendImageFileMessage(
                            2, date, if (Util.isTextEmpty(
                                    extension
                                )
                            ) "jpg" else extension!!, null
                        )
                    } else {
                        base64_photo = bitmaps[0]!!.base64
                        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val extension = bitmaps[0]!!.extention
                        sendImageFileMessage(
                            2, date, if (Util.isTextEmpty(
                                    extension
                                )
                            ) "jpg" else extension!!, null
                        )
                    }
                }
            }
        } else if (requestCode == Constants.FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading()
                val filePath = data!!.getStringExtra("result_file_path")
                Log.d("FILE_PATH"," => "+filePath)
                val file = File(filePath)
                val sizeLimitMB = 10

                val size = (file.length() / 1024).toInt() // Size in Kilobytes
                // The path must contain a '.' after the last '/', or substring throws. For
                // example, "/sdcard/Download/report.pdf" gives the name "report" and the extension
                // "pdf".
                val fileName = filePath!!.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
                val date = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                var size_mb = size

                // Reading and encoding the file happens off the main thread. UI work from the
                // failure path is posted back through a main-looper Handler.
                Thread(Runnable {
                    try {
                        // size holds kilobytes (bytes / 1024), while the limit is sizeLimitMB *
                        // 1000. For example, a 10,300,000-byte file gives 10058 KB, which is over
                        // 10000, so it is rejected.
                        if(size_mb > (sizeLimitMB*1000)){
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(this, binding.root, "Maksimum ukuran berkas ${sizeLimitMB}MB", true, 10)
                        } else{
                            base64_file = Util.getStringFile(file, this)
                        }
                    } catch (e: Exception) {
                        Handler(Looper.getMainLooper()).post {
                            checkDialogDismissable(getDialog())
                            Log.d("FILE"," => "+e.message)
                            showCustomSnackbar(this, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
                        }
                    } finally {
                        // finally runs after both the size check and a failed read, so the send is
                        // posted to the main thread only when base64_file is not the empty string.
                        if (base64_file != "") {
                            Handler(Looper.getMainLooper()).post {
                                base64_photo = base64_file
                                requestSendMessageSocialImageFile(3,"${fileName}", "${extension}", Util.getSize((size_mb)))
                            }
                        }
                    }
                }).start()
            }

        } else if (requestCode == Constants.FILE_PICKER_SAF) {
            if (resultCode == RESULT_OK) {
                showLoading()
                // The values are wrapped in Ref holders so the worker thread gets the same mutable
                // holders rather than copies of their values.
                val uri = Ref.ObjectRef<Uri?>()
                uri.element = data?.data
                if (uri.element != null) {
                    val mime = "${contentResolver.getType(uri.element!!)}"

                    // Get the extension from MIME type
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                    val size_mb = Ref.LongRef()
                    // Bytes are divided by 1000 here, so 2,500,000 bytes becomes 2500.
                    size_mb.element = getFileSizeFromDefaultFileChooser(uri.element!!)/1000
                    val title_mb = Ref.ObjectRef<String>()
                    // The string template turns a null file name into the literal text "null".
                    title_mb.element = "${getFileNameFromDefaultFileChooser(uri.element!!)}"
                    Thread(Runnable {
                        onActivityResultLambda40(
                            size_mb,
                            this,
                            uri,
                            title_mb,
                            extension,
                        )
                    }).start()
                } else{
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this, binding.root, "Gagal mendapatkan akses berkas", true, 10)
                }
            }
        } else if(requestCode == Constants.FINE_LOCATION_REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                val results = data!!
                if(results.getBooleanExtra("isFinish",false)){
                    val lat = results.getDoubleExtra("lat", 0.0)
                    val lng = results.getDoubleExtra("lng", 0.0)
                    // A missing "lat" extra defaults to 0.0, so 0.0 is treated as a failed pick.
                    // Only the latitude is checked.
                    if(lat == 0.0){
                        showCustomSnackbar(this, binding.root, "Gagal mendapatkan lokasi. Mohon pilih kembali", true, 10)
                    } else{
                        // Coordinates are sent as "lat:lng", for example "-6.2:106.8".
                        sendLocationMessage("$lat:$lng")
                    }
                }
            }
        }
        else if (requestCode == CODE_GROUP_INFO) {
            if (resultCode == RESULT_OK) {
                // isUpdated is checked first. isDeleted passes isDataUpdated=true back to the
                // caller and closes this screen instead of reloading.
                if (data != null && data.getBooleanExtra("isUpdated", false)) {
                    getDetailMessageSocial()
                } else if(data != null && data.getBooleanExtra("isDeleted", false)){
                    val results = Intent()
                    results.putExtra("isDataUpdated", true)
                    setResult(RESULT_OK, results)
                    finish()
                } else if(data != null && data.getBooleanExtra("isDataUpdated", false)){
                    getDetailMessageSocial()
                }

            }
        } else if (requestCode == CODE_ATTACH_PRODUCT) {
            if (resultCode == RESULT_OK) {
                if (data?.getSerializableExtra("product") != null) {
                    product = data.getSerializableExtra("product") as ResponseProduct
                    isAttachProduct = true
                    checkKeyboardMention()
                    binding.layoutAttachProduct.visibility = View.VISIBLE
                    binding.productName.text = product?.title

                    val unit_name = product?.unit?.name
                    // Both prices are force-unwrapped, so a product with a null price or alt_price
                    // throws here.
                    val price = product?.price!!.toLong()
                    val alt_price = product?.alt_price!!.toLong()

                    // If both prices are non-zero, the text shows a range "price -
                    // alt_price/unit". If only one is non-zero, it shows that one. If both are
                    // zero, it shows "-".
                    if (price != 0L) {
                        if (alt_price != 0L) {
                            binding.productPrice.text = "${getString(R.string.text_idr)} ${
                                Util.amountAdapterBig(
                                    price.toString()
                                )
                            } - ${Util.amountAdapterBig(alt_price.toString())}/$unit_name"
                        } else {
                            binding.productPrice.text = "${getString(R.string.text_idr)} ${
                                Util.amountAdapterBig(
                                    price.toString()
                                )
                            }/$unit_name"
                        }
                    } else {
                        if (alt_price != 0L) {
                            binding.productPrice.text = "${getString(R.string.text_idr)} ${
                                Util.amountAdapterBig(
                                    alt_price.toString()
                                )
                            }/$unit_name"
                        } else {
                            binding.productPrice.text = "${getString(R.string.text_idr)} - /$unit_name"
                        }
                    }

                    var updated_photo = ""
                    var url_photo = ""

                    // The first photo's updated_at becomes the image signature. With no photos,
                    // the URL is the bare IMG_URL and the signature is empty.
                    if (product?.photos != null) {
                        if (product?.photos!!.size != 0) {
                            url_photo = "${product?.photos?.get(0)?.url}"
                            updated_photo = "${product?.photos?.get(0)?.updated_at}"
                        }
                    }

                    Util.loadRoundedImage(
                        this, Constants.IMG_URL + url_photo, binding.productPhoto, 10, 1,
                        updated_photo
                    )

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    // Attaching a product cancels any reply, store or demand-shipping attachment,
                    // so only one of them is active at a time.
                    if (isReply) {
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }

                    if (isAttachStore) {
                        binding.layoutAttachStore.visibility = View.GONE
                        isAttachStore = false
                    }

                    if (isAttachDemandShipping) {
                        binding.layoutAttachDemandShipping.visibility = View.GONE
                        isAttachDemandShipping = false
                    }
                }
            }
        }
    }

    private var isOpenAttachment = false
    private var base64_photo: String? = null
    private var base64_file: String? = null

    private var product: ResponseProduct? = null
    private var data_demand_shipping: DemandShippingDetail? = null
    private var isAttachProduct = false

    fun getRandomColor(): Int {
        val rnd = Random()
        // Alpha is fixed at 255, so the color is always opaque. Each channel is 0 to 255.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }

    fun loadCircleImage(context: Context, uri: Any, view: ImageView, signature: String) {
        try {
            // With an empty signature the cache key is the URL alone. A changed signature forces
            // Glide to reload instead of reusing the cached image.
            if (!signature.equals("", true))
                GlideApp.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .signature(ObjectKey(signature))
                    .circleCrop()
                    .placeholder(R.drawable.ic_group_white)
                    .error(R.drawable.ic_group_white)
                    .into(view)

            else{
                GlideApp.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .placeholder(R.drawable.ic_group_white)
                    .error(R.drawable.ic_group_white)
                    .into(view)
            }
        } catch (ignored: Exception) {}
    }

}
