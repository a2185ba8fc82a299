package id.ixdanex.app.module.inbox.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class DetailChatMarketplaceActivity : BaseActivity() {
    lateinit var binding: ActivityDetailChatMarketplaceBinding

    private var isReply: Boolean = false
    private var isOpenAttachment: Boolean = false

    private var base64_photo: String? = null
    private var file_name_photo: String? = null
    private var file_type_photo: String? = null
    private var file_size_photo: String? = null
    private var base64_file: String? = null

    private var selectedProduct: ResponseProduct? = null
    private var selectedTransaction: ResponseTransaction? = null
    private var mSocket: Socket? = null
    private var idChat: Int = -1
    /**
     * -1 means the next message has no parent to reply to.
     */
    private var idParentReply: Long = -1
    private var mTyping: Boolean = false

    /**
     * Clears the reply state together with its preview, so no stale parent id is sent with the
     * next message.
     */
    fun closeReply() {
        isReply = false
        idParentReply = -1
        binding.layoutReply.visibility = View.GONE
        binding.nameReply.text = ""
        binding.descriptionReply.text = ""
        binding.imageReply.setImageResource(0)
        // Each close helper hides this divider, even if another preview is still visible.
        binding.line21.visibility = View.INVISIBLE
    }

    fun closeTempSelectedImage() {
        base64_photo = null
        file_name_photo = null
        file_type_photo = null
        file_size_photo = null

        binding.layoutSelectedImage.visibility = View.GONE
        binding.image.setImageResource(0)
        binding.line21.visibility = View.INVISIBLE
    }

    fun closeTempSelectedProduct() {
        selectedProduct = null

        binding.layoutSelectedProduct.visibility = View.GONE
        binding.imageProduct.setImageResource(0)
        binding.nameProduct.text = ""
        binding.priceProduct.text = ""
        binding.line21.visibility = View.INVISIBLE
    }

    fun closeTempSelectedInvoice() {
        selectedTransaction = null

        binding.layoutSelectedInvoice.visibility = View.GONE
        binding.imageProductInvoice.setImageResource(0)
        binding.nameProductInvoice.text = ""
        binding.noInvoice.text = ""
        binding.statusInvoice.text = ""
        binding.dateInvoice.text = ""
        binding.totalPriceInvoice.text = ""
        binding.line21.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val bitmapTmp = realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmapTmp.size != 0) {
                    // A null realPath means the picker stored only base64, so it is used as is and
                    // no file size is known.
                    if (bitmapTmp[0]!!.realPath == null) {
                        base64_photo = bitmapTmp[0]!!.base64
                        // The name has minute precision, so two images picked within the same
                        // minute get the same name.
                        val tmstp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        file_name_photo = tmstp
                        file_type_photo = "jpg"
                        file_size_photo = null
                        // openHideAttachment is called only while the panel is open, so here it
                        // always closes it before the preview shows.
                        if (isOpenAttachment) {
                            openHideAttachment()
                        }
                        openTempSelectedImage()

                    } else {
                        val filePath = bitmapTmp[0]!!.realPath
                        val f = File(filePath)
                        // Size is whole kilobytes by integer division, e.g. 2560 bytes gives 2 and
                        // anything under 1024 bytes gives 0.
                        val size: Int = (f.length() / 1024).toString().toInt()
                        val uri = Uri.fromFile(f)

                        // Resizing runs on a worker thread so the main thread is not blocked;
                        // every field and view update is posted back to the main looper, because
                        // openTempSelectedImage touches views.
                        Thread {
                            try {
                                val result = ImagePickerHelper.resizeImage(this, uri)!!
                                Handler(Looper.getMainLooper()).post {
                                    base64_photo = ImagePickerHelper.convertBase64(result)
                                    val tmstp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                                    file_name_photo = tmstp
                                    file_type_photo = "jpg"
                                    file_size_photo = "${size}KB"
                                    if (isOpenAttachment) {
                                        openHideAttachment()
                                    }
                                    openTempSelectedImage()
                                }

                            }catch (e: Exception) {
                                Log.d("BITMAP"," => ${e.message}")

                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }.start()
                    }
                }

            }
        }
        else if (requestCode == Constants.FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val filePath = data!!.getStringExtra("result_file_path")
                Log.d("FILE_PATH", " => $filePath")
                val file = File(filePath)
                val size: Int = (file.length() / 1024).toString().toInt()
                // With no '/' the whole path is the name; with no '.' the whole name becomes the
                // type.
                val fileName = filePath?.substring(filePath.lastIndexOf("/") + 1)
                val fileType = fileName?.substring(fileName.lastIndexOf(".") + 1)

                Thread {
                    try {
                        base64_file = Util.getStringFile(file, this)
                        // An empty result shows no preview and no toast, so the pick is silently
                        // dropped.
                        if (base64_file != ""){
                            Handler(Looper.getMainLooper()).post {
                                Log.d("FILE", " => Upload $base64_file")
                                file_name_photo = fileName
                                file_type_photo = fileType
                                file_size_photo = "${size}KB"
                                if (isOpenAttachment) {
                                    openHideAttachment()
                                }
                                openTempSelectedImage()
                            }
                        }

                    }catch (e: Exception) {
                        Log.d("FILE"," => ${e.message}")

                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, resources.getString(R.string.text_failed_to_load_file), Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            }
        }
        else if (requestCode == Constants.ATTACHMENT_PRODUCT) {
            // Without isFinish set to true the picker result is ignored and the current selection
            // is kept.
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                if (data.getSerializableExtra("product") != null) {

                    if (isOpenAttachment) {
                        openHideAttachment()
                    }

                    selectedProduct = data.getSerializableExtra("product") as ResponseProduct
                    openTempSelectedProduct()
                }
            }
        }
        else if (requestCode == Constants.ATTACHMENT_INVOICE) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                if (data.getSerializableExtra("transaction") != null) {

                    if (isOpenAttachment) {
                        openHideAttachment()
                    }

                    selectedTransaction = data.getSerializableExtra("transaction") as ResponseTransaction

                    // The invoice preview opens only when the transaction has at least one item;
                    // null items count as zero, though selectedTransaction stays set either way.
                    if ((selectedTransaction!!.items?.size ?: 0) > 0) {
                        openTempSelectedInvoice()
                    }
                }
            }
        }
    }

    // Tells the room that this user stopped typing
    private val onTypingTimeout = Runnable {
        // The early return means stop_typing is emitted at most once per typing run, even if this
        // runnable fires repeatedly.
        if (!mTyping){
            return@Runnable
        }
        Log.d("OKsocketIo", "typing = false")
        mTyping = false
        val obj = JSONObject()
        // idChat starts as -1, so this sends -1 as the room until a chat id is assigned.
        obj.put("room", idChat)
        mSocket!!.emit("stop_typing", obj)
    }

}
