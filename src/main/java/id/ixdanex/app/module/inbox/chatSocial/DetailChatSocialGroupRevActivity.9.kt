package id.ixdanex.app.module.inbox.chatSocial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowSelectGroupMemberActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import org.json.JSONObject

class DetailChatSocialGroupRevActivity :  BaseActivity(),
    AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface{
        private var id_chat: Long = -1
        private var mTyping = false
        private var mSocket: Socket? = null
        private var url : String? = null
        private var file_name : String? = null
        private var format_file: String? = null
        private var isOpenAttachment: Boolean = false
        private var folder_name: String? = null
        private var group_info: HistoryMessageSocial? = null

        private var position_adapter = 0


        private var group_member_size:Int? = null

        private var group_type_id: Int? = null

    // Tells the room that this user stopped typing
    private val onTypingTimeout = Runnable {
        if (!mTyping) return@Runnable
        Log.e("OKsocketIo","typing = false")
        mTyping = false
        val sendData = JSONObject()
        sendData.put("room", id_chat)
        mSocket!!.emit("stop_typing", sendData)
    }

    fun setToolbarStatusChat(otherStatus:String){
        var status_text = Util.amountAdapterBig(group_member_size.toString()) + " Anggota"
        // Group types 3 and 4 show no member count. A non-empty otherStatus still replaces the
        // text below.
        if((group_type_id != null && group_type_id == 3)){
            status_text = ""
        }else if((group_type_id != null && group_type_id == 4)){
            status_text = ""
        }
        // Any non-empty status, such as a typing notice, takes priority over the member count.
        if(!otherStatus.equals("")){
            status_text = otherStatus
        }
        binding.counterParticipant.text = status_text
    }

    fun permission(type: Int) {
        val permissions: MutableList<String> = ArrayList()
        when (type) {
            1 -> {
                permissions.add(Manifest.permission.CAMERA)
                // From API 33, READ_MEDIA_IMAGES replaces the two external-storage permissions for
                // the camera and gallery path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions.add(
                    Manifest.permission.READ_MEDIA_IMAGES
                ) else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                Util.getPermissionManifest(
                    this,
                    permissions,
                    { imagePicker() },
                    getString(R.string.text_for_accessing_your_camera)
                )
            }
            2 -> {
                // From API 33 the system document picker is used, which needs no storage
                // permission, so the request is skipped.
                if (Build.VERSION.SDK_INT >= 33) {
                    filePickerSaf()
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(
                        this,
                        permissions,
                        { filePicker() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
            3 -> {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                Util.getPermissionManifest(
                    this,
                    permissions,
                    { startNearbyActivity() },
                    getString(R.string.text_for_accessing_your_location)
                )
            }
            else -> {}
        }
    }

    fun imagePicker(){
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    fun filePicker(){
        MaterialFilePicker()
                .withActivity(this)
                .withRequestCode(Constants.FILE_PICKER)
                .withFilterDirectories(true)
                .withHiddenFiles(false)
                .start();
    }

    fun filePickerSaf(){
        val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        // EXTRA_MIME_TYPES limits the picker to images, Office documents, audio, text and PDF.
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/*" ,
                "application/msword",  //.doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  //.docx
                "application/vnd.ms-powerpoint",  //.ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",  //.pptx
                "application/vnd.ms-excel",  //.xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  //.xlsx
                "audio/*", "text/*", "application/pdf"
        ))
        chooseFile.type="file/*";
        startActivityForResult(chooseFile, Constants.FILE_PICKER_SAF)
    }

    fun startNearbyActivity() {
        // The location picker opens only when the GPS check passes; otherwise nothing is started.
        if (Util.statusCheckGPS(this)) {
            val nearbyIntent = Intent(this, PickLocationActivity::class.java)
            startActivityForResult(nearbyIntent, Constants.FINE_LOCATION_REQUEST_CODE)
        }
    }

    fun openHideAttachment(){
        isOpenAttachment = !isOpenAttachment

        if(isOpenAttachment){
            binding.layoutAttachment.visibility = View.VISIBLE
        }else{
            binding.layoutAttachment.visibility = View.GONE
        }
        // The panel's visibility changes the space left for the mention list and the message list,
        // so both are recalculated after every toggle.
        checkKeyboardMention()
        resetHeightRevList()
    }

    override fun onMethodCallback(type: String) {
        if(!Util.isTextEmpty(type)){
            if(type == "cancel_more_option"){
                cancelMoreOption()
            }else if(type == "visit_escrow"){
                val visit_escrow = Intent(this, EscrowSelectGroupMemberActivity::class.java)
                visit_escrow.putExtra("message_id", group_info?.id)
                startActivity(visit_escrow)
            }else{
                try{
                    // The payload is "path:name:format" and is split on every colon. For example,
                    // "abc:report:pdf" gives url IMG_URL + "abc", file_name "report" and format
                    // "pdf". Fewer than three fields throws, the catch ignores it, and nothing is
                    // downloaded.
                    val splitFile = type.split(":")
                    url = Constants.IMG_URL + splitFile[0]
                    file_name = splitFile[1]
                    format_file = splitFile[2]
                    parseToDownload()
                }catch (e:Exception){
                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
        // Only "scroll_reply" is handled here; other types are ignored.
        if(type == "scroll_reply"){
            if(id != null){
                var isFound = false
                for (message in adapter.adapterItems) {
                    if (message.id == id) {
                        isFound = true
                        findAndScrollReply(adapter.getAdapterPosition(message))
                        break
                    }
                }
                // The replied-to message is not in the loaded items, so it is fetched instead of
                // scrolled to.
                if (!isFound) {
                    getReplyMessageSocial(id)
                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        if(type == "visit_link"){
            if (state != null) {
                var url = SensorChatSocialUtil.checkSensored(state, id);
                if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://$url"
                }

                // startActivity throws when no app can handle the URI; the snackbar reports the
                // failure instead of crashing.
                try {
                    if(SensorChatSocialUtil.forceExternalApps(url)){
                        val chooseBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(chooseBrowser)
                    }else{
                        val visit_webview = Intent(this, WebviewTimelineActivity::class.java)
                        visit_webview.putExtra("url", url)
                        visit_webview.putExtra("user_id", id)
                        startActivity(visit_webview)
                    }
                }catch(e:Exception){
                    showCustomSnackbar(this, binding.root, "Gagal memuat pada browsermu", true, 10)
                }

            }

        }else if(type == "reject_escrow"){
            if(id != null && state != null){
                // The state must parse as a Long message id. If it does not, the exception is
                // swallowed and no confirmation is sent. The last argument is 2 for reject and 1
                // for accept.
                try{
                    sendEscrowConfirmation(id, state.toLong(), 2)
                }catch (e:Exception){
                }
            }
        }else if(type == "accept_escrow"){
            if(id != null && state != null) {
                try {
                    sendEscrowConfirmation(id, state.toLong(), 1)
                } catch (e: Exception) {
                }
            }
        }else if(type == "swipe_reply"){
            if(id != null){
                for (message in adapter.adapterItems) {
                    if (message.id == id) {
                        // The position is stored before showSwipeReply is called.
                        position_adapter = adapter.getAdapterPosition(message)
                        showSwipeReply()
                        break
                    }
                }
            }
        }else if(type == "visit_store"){
            if(state != null){
                val visit_store = Intent(this, DetailStoreNewActivity::class.java)
                visit_store.putExtra("slug", state)
                startActivity(visit_store)
            }
        }else if(type == "visit_profile"){
            if(state != null){
                goToProfile(state)
            }
        }else if(type == "visit_product"){
            if(state != null){
                val visit_product = Intent(this, DetailProductActivity::class.java)
                visit_product.putExtra("slug", state)
                startActivity(visit_product)
            }
        }else if(type == "selected_item"){
            if(id != null){
                var split: List<String>? = null
                // The state is "value:isMe". The second field is compared to "true" ignoring case.
                if(state != null) split = state.split(":")

                val isMe = split!![1].equals("true", true)
                showMoreOption(split[0], isMe)

                // Only the tapped message can stay long-clicked and every other message is
                // cleared. Tapping an already selected message deselects it and closes the
                // options.
                for (message in adapter.adapterItems) {
                    try {
                        if (message.id == id) {
                            position_adapter = adapter.getAdapterPosition(message)
                            Log.e("ReplyEkos"," => "+position_adapter)
                            if(message.isLongClick){
                                message.setLongClickGeneral(false)
                                cancelMoreOption()
                            }else{
                                message.setLongClickGeneral(true)
                            }
                        }else{
                            message.setLongClickGeneral(false)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun parseToDownload(){
        try{
            // A file already on the device is opened instead of being downloaded again.
            if(FileDownloaders.isFileExists(this, folder_name, file_name!!, format_file!!)){
                FileDownloaders.viewDoc(this, folder_name, file_name!!, format_file!!)
            }else{
                // From API 33 the download starts without asking for storage permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    downloadFile()
                } else {
                    val permissions: MutableList<String> = ArrayList()
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(
                        this,
                        permissions,
                        { downloadFile() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
        }catch (e:Exception){
            // Any failure, including a missing file name or format, ends in the "download failed"
            // snackbar.
            e.printStackTrace()
            showCustomSnackbar(this, binding.root, "Gagal mengunduh berkas", true, 10);
        }
    }
}
