package id.ixdanex.app.module.inbox.chatSocial

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.message.social.ReceiverMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.ArrayList
import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatSocialRevActivity : BaseActivity(),
    AdapterCallbackInterface,
    ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {

    private var base64_photo              : String? = null
    private var callbackSendMessageSocial : Call<ResponseSendMessageSocialSchema>? = null
    private var callbackCreateMessageSocialGroupRekber : Call<GeneralSchema>? = null
    var isReply                           : Boolean = false
    private var isSendingNow              : Boolean = false
    private var message_reply_id          : Long? = null
    private var receiver                  : ReceiverMessageSocial? = null
    private var token                     : String? = null
    private var id_chat                   : Long = -1

    /**
     * Sends a file or image message for chat id_chat, attaching the reply parent when isReply is
     * set. On success it inserts the returned message at the top of the list.
     */
    fun requestSendMessageSocialImageFile(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val onRetry = View.OnClickListener {
            dialog!!.dismiss()
            // Retry calls this method again with the same arguments. base64_photo and the reply
            // state are read again at that time.
            requestSendMessageSocialImageFile(messageType, fileName, fileType, fileSize)
        }

        val onCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val request = SendMessageSocialSchema()
        request.message_id = id_chat
        request.message_type_id = messageType
        request.file_type = fileType
        request.size = fileSize
        request.content = fileName
        request.src = base64_photo

        if (isReply) {
            request.parent_id = message_reply_id
        }

        isSendingNow = true
        callbackSendMessageSocial = service.sendMessageSocialFile("bearer $token", request)
        callbackSendMessageSocial?.enqueue(object: Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(call: Call<ResponseSendMessageSocialSchema>, response: Response<ResponseSendMessageSocialSchema>) {
                checkDialogDismissable(dialog)

                // Reply state is cleared on any server response, including error responses.
                // onFailure leaves it set, so Retry resends the message as a reply.
                if (isReply) {
                    position_adapter_reply = -1
                    binding.layoutReply.visibility = View.GONE
                    isReply = false
                }

                if (response.isSuccessful) {
                    val responseSendMessageSocialFileSchema = response.body()!!
                    if (responseSendMessageSocialFileSchema.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(this@DetailChatSocialRevActivity, params, "send_chat")
                        }

                        // A placeholder row left at index 0 by an earlier send is removed first,
                        // so only one fresh placeholder sits above the new rows after this send.
                        if (items.size > 1 && items[0].isDummyData) {
                            items.removeAt(0)
                        }

                        val it = responseSendMessageSocialFileSchema.data!!
                        val adapterChatSocialGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)

                        // handle divider date
                        var statusDate: Boolean
                        // Rows are always inserted at index 0, so adapter position 0 holds the
                        // newest row. If the list is empty, a date divider is always shown.
                        if (adapter.adapterItemCount == 0) {
                            statusDate = true
                        } else {
                            val adapterChatSocialGeneral_ = adapter.getAdapterItem(0)
                            val date1 = Util.convertDate(it.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            val date2 = Util.convertDate(adapterChatSocialGeneral_.message_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            // Both dates are reduced to the DEF7 format and compared ignoring
                            // case. A different value means the new message falls on a new day and
                            // needs a divider above it.
                            statusDate = !date1.equals(date2, true)
                        }

                        if (statusDate) {
                            // The current time is used as both the divider's id and its
                            // identifier, so the diff treats each divider as a new row.
                            val randomDate = System.currentTimeMillis()
                            val adapterSocialDate = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                            adapterSocialDate.id                = randomDate
                            adapterSocialDate.message_date      = it.created_at
                            adapterSocialDate.date              = statusDate
                            items.add(0, adapterSocialDate.withIdentifier(randomDate))
                        }

                        adapterChatSocialGeneral.id                 = it.id
                        adapterChatSocialGeneral.login_user_id      = loginUser!!.id
                        if (loginUser!!.id == it.user_id) {
                            adapterChatSocialGeneral.isMe = true
                            adapterChatSocialGeneral.color_name_reply = color_name_reply_me
                        } else {
                            adapterChatSocialGeneral.color_name_reply = color_name_reply_you
                        }
                        adapterChatSocialGeneral.receiver_name      = receiver_name
                        adapterChatSocialGeneral.isSeller           = false
                        adapterChatSocialGeneral.message_date       = it.created_at
                        adapterChatSocialGeneral.type_message       = it.message_type_id
                        adapterChatSocialGeneral.message_text       = it.content
                        adapterChatSocialGeneral.fileSize           = it.size
                        adapterChatSocialGeneral.fileType           = it.file_type
                        adapterChatSocialGeneral.photo              = it.url
                        adapterChatSocialGeneral.url                = it.url
                        adapterChatSocialGeneral.parent             = it.parent
                        // Each add(0) pushes earlier rows down. After a send on a new day the top
                        // of the list reads: placeholder (0), new message (1), divider (2), then
                        // older rows.
                        items.add(0, adapterChatSocialGeneral.withIdentifier(it.id))

                        // dummy
                        val adapterDummy = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                        // The placeholder always uses identifier 999L and carries the latest
                        // message date, so the next send's divider check compares against this
                        // message's day.
                        adapterDummy.id               = 999L
                        adapterDummy.isDummyData      = true
                        adapterDummy.message_date     = it.created_at
                        items.add(0, adapterDummy.withIdentifier(999L))

                        // The diff matches rows by identifier, so rows that keep their identifiers
                        // are kept rather than rebuilt.
                        FastAdapterDiffUtil.set(adapter.itemAdapter, items)

                        // Advanced by one for the single message added. Divider and placeholder
                        // rows are not counted.
                        offset ++

                        if (adapterChatSocialGeneral.isMe) {
                            scrollDown(2)
                        } else {
                            counter_new_msg ++
                            val linearLayoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager
                            checkButtonGoBottom(linearLayoutManager, true)
                        }

                        isDataUpdated = true
                    }
                    else {
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + responseSendMessageSocialFileSchema.message, true, 10)
                    }
                }
                else {
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + message, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }

    /**
     * Creates a group chat with the current receiver and opens it using the id returned by the
     * server. Retry repeats the whole request.
     */
    fun createMessageSocialGroupRekber() {
        showLoading()

        val onRetry = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocialGroupRekber()
        }

        val onCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val request = CreateMessageSocialGroupSchema()
        request.group_type_id = 3
        request.title        = loginUser?.name + ", " + receiver?.user?.name
        request.description  = "Transaksi : ${loginUser?.name}, ${receiver?.user?.name}"
        request.admin_id = 1
        request.user_profile_id = receiver?.user?.id

        callbackCreateMessageSocialGroupRekber = service.createMessageSocialGroupRekber("bearer $token", request)
        callbackCreateMessageSocialGroupRekber!!.enqueue(object: Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful()) {
                    val generalSchema = response.body()!!
                    if (generalSchema.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(this@DetailChatSocialRevActivity, params, "create_group_rekber")
                        }

                        if (generalSchema.data != null) {
                            // data must hold a numeric string. Any other value makes toLong()
                            // throw NumberFormatException.
                            val id = (generalSchema.data as String).toLong()

                            val intent = Intent(this@DetailChatSocialRevActivity, DetailChatSocialGroupRevActivity::class.java)
                            intent.putExtra("id_chat", id)
                            startActivity(intent)
                        }
                    }
                    else {
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + generalSchema.message, true, 10)
                    }
                }
                else {
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + message, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }

    @SuppressLint("InflateParams")
    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val builder = android.app.AlertDialog.Builder(this@DetailChatSocialRevActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent because the dialog supplies its own container once
        // setView is applied.
        val dialogView = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(dialogView)

        val frameLayout       = dialogView.findViewById<FrameLayout>(R.id.frameLayout)
        val ivClose           = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val ivPhotoProduct    = dialogView.findViewById<ImageView>(R.id.photoBanner)
        val btnComplete       = dialogView.findViewById<TextView>(R.id.buttonComplete)
        btnComplete.visibility = View.GONE

        var position = 0
        // banner must not be empty, because Random().nextInt(0) throws IllegalArgumentException.
        // With exactly one banner, index 0 is used and no random number is drawn.
        if (banner.size != 1) {
            position = Random().nextInt(banner.size)
        }
        val photo = banner[position].image
        val updated_at = banner[position].updated_at
        val action = banner[position].action
        val slug = banner[position].slug

        Glide.with(this as FragmentActivity)
            .asBitmap()
            .load(Constants.IMG_URL + photo)
            .signature(ObjectKey("" + updated_at))
            .into(BannerPopUpTarget(this@DetailChatSocialRevActivity, frameLayout, ivPhotoProduct, photo, updated_at))

        val dialog = builder.create()

        ivPhotoProduct.setOnClickListener(BannerPopUpClickListener(dialog, action, this@DetailChatSocialRevActivity, slug))
        dialog.setOnDismissListener {
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Back presses and outside taps do not close the popup. The close button dismisses it.
        dialog.setCancelable(false)

        dialog.show()

        val window = dialog.window
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
