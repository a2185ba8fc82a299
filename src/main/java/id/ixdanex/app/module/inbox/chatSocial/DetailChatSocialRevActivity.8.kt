package id.ixdanex.app.module.inbox.chatSocial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.io.Serializable
import org.json.JSONObject

class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {

    var isAttachStore = false
    var isAttachDemand = false
    private var isReply = false
    var isLongClick = false
    private var isWebsocketConnected = false

    private var mSocket: Socket? = null
    private var id_chat: Long = -1
    private var folder_name: String = Constants.LOCATION_FILE
    private var file_name: String? = null
    private var format_file: String? = null
    private var position_adapter = -1

    override fun onMethodCallback(type: String, position: Long?, value: String?) {
        when (type) {
            "selected_item" -> {
                if (position == null) return

                // value holds "<message_type>:<is_me>"
                val split = value?.split(":")!!
                showMoreOption(split[0], split[1].equals("true", ignoreCase = true))
                // Only one message stays selected: every other item loses its long-click state,
                // and the tapped one toggles. Toggling it off also closes the option menu that was
                // just opened.
                adapter.adapterItems.forEach {
                    if (it.id != position) {
                        try {
                            it.setLongClickGeneral(false)
                        } catch (e: Exception) {
                        }
                    } else {
                        // The copy and delete buttons act on this stored position;
                        // cancelMoreOption resets it to -1.
                        position_adapter = adapter.getAdapterPosition(it)
                        Log.e("PositionEko", " => $position_adapter")

                        try {
                            if (it.isLongClick) {
                                it.setLongClickGeneral(false)

                                cancelMoreOption()
                            } else
                                it.setLongClickGeneral(true)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            "swipe_reply" -> {
                if (position == null) return

                adapter.adapterItems.forEach {
                    if (it.id == position) {
                        position_adapter = adapter.getAdapterPosition(it)
                        showSwipeReply()
                        // Returns from onMethodCallback itself, so only the first item with a
                        // matching id is used.
                        return
                    }
                }
            }
            "visit_product" -> {
                if (value == null) return

                startActivity(Intent(this, DetailProductActivity::class.java).putExtra("slug", value))
            }
            "visit_store" -> {
                if (value == null) return

                startActivity(Intent(this, DetailStoreNewActivity::class.java).putExtra("slug", value))
            }
            "visit_link" -> {
                if (value == null) return

                var sensored: String = SensorChatSocialUtil.checkSensored(value, position)!!
                if (!sensored.startsWith("http://") && !sensored.startsWith("https://"))
                    sensored = "https://$sensored"

                // This also catches the case where no installed app can handle ACTION_VIEW, and
                // shows a snackbar instead of crashing.
                try {
                    if (SensorChatSocialUtil.forceExternalApps(sensored)) {
                        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(sensored)))
                    } else {
                        startActivity(Intent(this, WebviewTimelineActivity::class.java).putExtra("url", sensored).putExtra("user_id", position as Serializable?))
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(this, binding.root, "Gagal memuat pada browsermu", true, 10)
                }
            }
            "visit_demand" -> {
                if (value != null)
                    getMySubscription(value)
            }
        }
    }

    fun parseToDownload() {
        try {
            // file_name and format_file must be set before this is called. If either is null, the
            // exception is caught below and the failure snackbar is shown.
            if (!FileDownloaders.isFileExists(this, folder_name, file_name!!, format_file!!)) {
                // From Android 13 on, the download starts with no storage permission request. On
                // older versions it starts only after the permission callback runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadFile()
                } else {
                    Util.getPermissionManifest(this, arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                            { downloadFile() }, getString(R.string.text_for_accessing_your_file))
                }
            } else {
                // A file that is already on the device is opened instead of downloaded again.
                FileDownloaders.viewDoc(this, folder_name, file_name!!, format_file!!)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            showCustomSnackbar(this, binding.root, "Gagal mengunduh berkas", true, 10)
        }
    }

    fun showMoreOption(message_type: String?, isMe: Boolean) {
        isLongClick = true
        binding.toolbar.menuOptionMessage.visibility = View.VISIBLE
        binding.toolbar.buttonReplyMessage.visibility = View.GONE
        binding.toolbar.buttonDeleteMessage.visibility = View.GONE

        // Opening the option menu drops any store or demand attachment. The send button tint is
        // cleared only when the input text is also empty.
        if (isAttachStore) {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachStore = false

            if (Util.isTextEmpty(binding.inputMessage.text.toString()))
                binding.btnSend.colorFilter = null
        }
        if (isAttachDemand) {
            binding.layoutAttachDemand.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachDemand = false

            if (Util.isTextEmpty(binding.inputMessage.text.toString()))
                binding.btnSend.colorFilter = null
        }

        // Only type "1" can be copied. Types not listed here show neither reply nor delete.
        when (message_type) {
            "1" -> {
                binding.toolbar.buttonCopyMessage.visibility = View.VISIBLE
                binding.toolbar.buttonReplyMessage.visibility = View.VISIBLE

                // Delete is offered only for the user's own messages.
                if (isMe)
                    binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
                else
                    binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            }
            "2", "3", "4", "6", "8", "9" -> {
                binding.toolbar.buttonCopyMessage.visibility = View.GONE
                binding.toolbar.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe)
                    binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
                else
                    binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            }
        }
    }

    fun cancelMoreOption() {
        isLongClick = false
        position_adapter = -1
        binding.toolbar.menuOptionMessage.visibility = View.GONE

        adapter.adapterItems.forEach {
            try {
                it.setLongClickGeneral(false)
            } catch (e: Exception) {
            }
        }
    }

    fun setListenerToolbar() {
        binding.toolbar.buttonReplyMessage.visibility = View.GONE

        binding.toolbar.buttonCloseMenuoption.setOnClickListener { cancelMoreOption() }
        binding.toolbar.buttonCopyMessage.setOnClickListener {
            if (position_adapter != -1) {
                // The <b> tags are removed and the text is passed through checkSensored with the
                // creator id before it goes to the clipboard.
                Util.copyToClipboard(this@DetailChatSocialRevActivity, SensorChatSocialUtil.checkSensored(adapter.getAdapterItem(position_adapter).message_text.toString().replace("<b>", "").replace("</b>", ""), adapter.getAdapterItem(position_adapter).creator_user_id))
                showCustomSnackbarFaster(this, binding.root, "Pesan disalin", false, 10)

                cancelMoreOption()
            }
        }
        binding.toolbar.buttonDeleteMessage.setOnClickListener {
            if (position_adapter != -1) {
                showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus pesan ini?") {
                    dialog!!.dismiss()
                    // The item is read when the user confirms, using the position stored at that
                    // moment.
                    val id_message = adapter.getAdapterItem(position_adapter).id

                    // When the websocket is connected, the deletion is sent over it. Otherwise
                    // deleteMessageSocial is used with the id and the adapter position.
                    if (isWebsocketConnected) {
                        val data = JSONObject()
                        data.put("room", id_chat)
                        data.put("message_history_id", id_message)
                        mSocket?.emit("delete_message", data)
                    } else {
                        deleteMessageSocial(id_message!!, position_adapter)
                    }
                }
            }
        }
        binding.toolbar.buttonReplyMessage.setOnClickListener { showSwipeReply() }

        binding.buttonCloseReply.setOnClickListener {
            binding.layoutReply.visibility = View.GONE

            isReply = false

            resetHeightRevList()
        }
    }

}
