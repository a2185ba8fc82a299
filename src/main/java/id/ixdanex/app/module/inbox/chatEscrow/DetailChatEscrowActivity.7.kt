package id.ixdanex.app.module.inbox.chatEscrow

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.User
import id.ixdanex.app.model.escrowBank.EscrowBank
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.PickLocationActivity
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

/**
 * Receives string-keyed callbacks from the message list and routes each key to navigation, message
 * menus, downloads or escrow actions.
 */
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    var loginUser: User? = null

    private var group_info: HistoryMessageSocial? = null
    private var isOpenAttachment = false
    private var isAttachStore = false
    private var isAttachProduct = false
    private var isLongClick = false

    private var escrow_bank: ArrayList<EscrowBank>? = null
    /**
     * Must only be true while escrow_bank is non-null, because the accept_escrow branch
     * dereferences escrow_bank with !! when this is set.
     */
    private var isBankExist = false

    private var url: String? = null
    private var file_name: String? = null
    private var format_file: String? = null
    private var folder_name: String? = null
    private var position_adapter: Int = 0

    /**
     * type 1 requests camera access for the image picker, 2 requests file access, and 3 requests
     * location for the place picker. Any other value does nothing.
     */
    fun permission(type: Int) {
        val manifestNames: MutableList<String> = ArrayList()
        when (type) {
            1 -> {
                manifestNames.add(Manifest.permission.CAMERA)
                // On API 33 and above READ_MEDIA_IMAGES replaces the two external-storage
                // permissions. The camera permission is requested on every version.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else false) manifestNames.add(
                    Manifest.permission.READ_MEDIA_IMAGES
                ) else {
                    manifestNames.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    manifestNames.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                Util.getPermissionManifest(this, manifestNames,
                    { imagePicker() },
                    getString(R.string.text_for_accessing_your_camera)
                )
            }
            2 -> {
                // On API 33 and above the Storage Access Framework picker is used, which needs no
                // storage permission. Older versions request storage access and use
                // MaterialFilePicker.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else false) filePickerSaf() else {
                    manifestNames.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    manifestNames.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                    Util.getPermissionManifest(this, manifestNames,
                        { filePicker() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
            3 -> {
                manifestNames.add(Manifest.permission.ACCESS_FINE_LOCATION)
                manifestNames.add(Manifest.permission.ACCESS_COARSE_LOCATION)

                Util.getPermissionManifest(this, manifestNames,
                    { startNearbyActivity() },
                    getString(R.string.text_for_accessing_your_location)
                )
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

    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Only these MIME types are offered in the document picker. type is set as well because
        // ACTION_OPEN_DOCUMENT expects one.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
            "image/*",
            "application/msword", //doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //docx
            "application/vnd.ms-powerpoint", //ppt
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", //pptx
            "application/vnd.ms-excel", //xls
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", //xlsx
            "audio/*",
            "text/*",
            "application/pdf"
        ))
        intent.type = "file/*"
        startActivityForResult(intent, Constants.FILE_PICKER_SAF)
    }

    fun startNearbyActivity() {
        // The location picker opens only when the GPS check passes. Otherwise this call does
        // nothing here.
        if (Util.statusCheckGPS(this)) {
            startActivityForResult(
                Intent(this, PickLocationActivity::class.java),
                Constants.FINE_LOCATION_REQUEST_CODE
            )
        }
    }

    fun openHideAttachment() {
        // Each call flips the panel, so two calls restore the original state.
        // checkKeyboardMention() runs after every flip.
        isOpenAttachment = !isOpenAttachment

        if (isOpenAttachment) {
            binding.layoutAttachment.visibility = View.VISIBLE
        } else {
            binding.layoutAttachment.visibility = View.GONE
        }

        checkKeyboardMention()
    }

    fun showMoreOption(message_type: String?, isMe: Boolean) {
        isLongClick = true
        binding.menuOptionMessage.visibility = View.VISIBLE
        // Reply and delete are reset to GONE first, so each branch only turns on what its type
        // allows. The copy button is not reset, so a type with no branch, or null, keeps its
        // previous copy visibility.
        binding.buttonReplyMessage.visibility = View.GONE
        binding.buttonDeleteMessage.visibility = View.GONE

        // Opening the menu drops any pending store or product attachment. The send button tint is
        // cleared only when the input is also empty.
        if (isAttachStore) {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE

            isAttachStore = false

            checkKeyboardMention()

            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.colorFilter = null
            }
        }

        if (isAttachProduct) {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.line2.visibility = View.GONE

            isAttachProduct = false

            checkKeyboardMention()

            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.colorFilter = null
            }
        }

        Log.e("CheckMessageType", " => X $message_type")

        when (message_type) {
            "1" -> {
                binding.buttonCopyMessage.visibility = View.VISIBLE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE

                    // For types "1" and "2", other users' messages become deletable for login ids
                    // 1, 2 and 3, for user_type_id "4", and for id 165 outside production. A null
                    // loginUser matches none of these.
                    try {
                        if (loginUser?.id == 1L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 2L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 3L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }

                        if (loginUser?.user_type_id == "4") binding.buttonDeleteMessage.visibility =
                            View.VISIBLE

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) binding.buttonDeleteMessage.visibility =
                                View.VISIBLE
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            "2" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE

                    try {
                        if (loginUser?.id == 1L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 2L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 3L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }
                        if (loginUser?.user_type_id == "4") binding.buttonDeleteMessage.visibility =
                            View.VISIBLE

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) binding.buttonDeleteMessage.visibility =
                                View.VISIBLE
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            "3" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }
            "4" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }
            "6" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }
            "8" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }
            "10" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE
                // Type "10" never shows delete, not even for the sender's own message.
                binding.buttonDeleteMessage.visibility = View.GONE
            }
        }
    }

    override fun onMethodCallback(type: String) {
        // An empty type is ignored. The two named keys are checked before the fallback that parses
        // a file descriptor.
        if (!Util.isTextEmpty(type)) {
            if (type == "cancel_more_option") {
                cancelMoreOption()
            } else if (type == "visit_escrow") {
                val intent = Intent(this@DetailChatEscrowActivity, EscrowSelectGroupMemberActivity::class.java)
                intent.putExtra("message_id", group_info?.id)
                startActivity(intent)
            } else {
                // path:file_name:format
                val fileData = type.split(":")

                try {
                    // downloadFile() takes no arguments, so url, file_name and format_file are set
                    // on the activity before either download branch runs.
                    url = Constants.IMG_URL + fileData[0]

                    file_name = fileData[1]
                    format_file = fileData[2]

                    if (FileDownloaders.isFileExists(
                            this,
                            folder_name,
                            file_name!!,
                            format_file!!
                        )
                    ) {
                        FileDownloaders.viewDoc(
                            this,
                            folder_name,
                            file_name!!,
                            format_file!!
                        )
                    } else {
                        // API 33 and above skip the storage permission request and download
                        // directly. Older versions download only after WRITE and
                        // READ_EXTERNAL_STORAGE are granted.
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else false) {
                            downloadFile()
                        } else {
                            val manifestNames: MutableList<String> = ArrayList()
                            manifestNames.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            manifestNames.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                            Util.getPermissionManifest(this, manifestNames,
                                { downloadFile() },
                                getString(R.string.text_for_accessing_your_file)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Gagal mengunduh berkas",
                        true,
                        10
                    )
                }
            }
        }
    }

    override fun onMethodCallback(type: String, value: Long?) {
        when (type) {
            "scroll_reply" -> {
                if (value != null) {
                    var isFound = false

                    for (item in adapter.adapterItems) {
                        if (item.id == value) {
                            isFound = true

                            val position = adapter.getAdapterPosition(item)
                            findAndScrollReply(position)
                            break
                        }
                    }

                    // Only the loaded adapter items are searched. A reply target that is not
                    // loaded is requested through getReplyMessageSocial instead.
                    if (!isFound) {
                        getReplyMessageSocial(value)
                    }
                }
            }
        }
    }

    override fun onMethodCallback(type: String, value1: Long?, value2: String?) {
        when (type) {
            "selected_item" -> {
                if (value1 != null) {
                    val status = value2?.split(":")
                    // value2 must be "messageType:isMe", for example "1:true" gives type "1" with
                    // isMe true. The menu is shown before the loop below, so the toggle-off branch
                    // relies on cancelMoreOption() to hide it again.
                    val isMe = status!![1].equals("true", ignoreCase = true)

                    showMoreOption(status[0], isMe)

                    // Every other item is cleared, so at most one message is marked as
                    // long-clicked at a time. Tapping the marked item again unmarks it and closes
                    // the menu.
                    for (item in adapter.adapterItems) {
                        if (item.id == value1) {
                            position_adapter = adapter.getAdapterPosition(item)

                            Log.e(
                                "ReplyEkos",
                                " => $position_adapter"
                            )

                            try {
                                if (item.isLongClick) {
                                    item.setLongClickGeneral(false)

                                    cancelMoreOption()
                                } else {
                                    item.setLongClickGeneral(true)
                                }
                            } catch (_: Exception) {
                            }
                        } else {
                            try {
                                item.setLongClickGeneral(false)
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
            "visit_link" -> {
                if (value2 != null) {
                    var webAddress = SensorChatSocialUtil.checkSensored(value2, value1)

                    if (!webAddress!!.startsWith("http://") && !webAddress.startsWith("https://")) {
                        webAddress = "https://$webAddress"
                    }

                    try {
                        val isForceExternalBrowser =
                            SensorChatSocialUtil.forceExternalApps(
                                webAddress
                            )

                        // forceExternalApps decides between the system browser and the in-app
                        // WebView. A failed startActivity, such as no app handling the link, lands
                        // in the snackbar below.
                        if (isForceExternalBrowser) {
                            val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(webAddress))
                            startActivity(openLink)
                        } else {
                            val intent = Intent(this, WebviewTimelineActivity::class.java)
                            intent.putExtra("url", webAddress)
                            intent.putExtra("user_id", value1)
                            startActivity(intent)
                        }
                    } catch (_: Exception) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Gagal memuat pada browsermu",
                            true,
                            10
                        )
                    }
                }
            }
            "visit_profile" -> {
                if (value2 != null) {
                    val intent = Intent(this, DetailUserActivity::class.java)
                    intent.putExtra("username", value2)
                    startActivity(intent)

                    // The analytics event is sent only in production builds. Navigation happens
                    // either way.
                    if (Constants.IS_PRODUCTION) {
                        Util.sendDataToFirebase(
                            this,
                            Bundle(),
                            "GroupChat_ClickProfile"
                        )
                    }
                }
            }
            "visit_store" -> {
                if (value2 != null) {
                    val intent = Intent(this, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", value2)
                    startActivity(intent)
                }
            }
            "visit_product" -> {
                if (value2 != null) {
                    val intent = Intent(this, DetailProductActivity::class.java)
                    intent.putExtra("slug", value2)
                    startActivity(intent)
                }
            }
            "swipe_reply" -> {
                if (value1 != null) {
                    for (item in adapter.adapterItems) {
                        // Items with a null id are skipped. The loop stops at the first match, and
                        // position_adapter keeps that position for showSwipeReply().
                        if (item.id != null && item.id!! == value1) {
                            position_adapter = adapter.getAdapterPosition(item)

                            showSwipeReply()
                            break
                        }
                    }
                }
            }
            "accept_escrow" -> {
                if (value1 != null && value2 != null) {
                    try {
                        // value2 is "negotiationId:flag", for example "42:true". A non-numeric id
                        // or a missing flag throws, and the catch drops the action without
                        // feedback.
                        val value = value2.split(":")

                        val escrow_negotiation_id = value[0].toLong()
                        val isBankAccountExist = value[1]

                        // A "true" flag fetches the bank account first. Otherwise the cached list
                        // is offered only when isBankExist is set, else the confirmation is sent
                        // straight away. Accept passes 1 here, reject passes 2.
                        if (isBankAccountExist == "true") {
                            getBankAccount(value1, escrow_negotiation_id, 1)
                        } else {
                            if (isBankExist) {
                                showDialogPopUp(value1, escrow_negotiation_id, 1, escrow_bank!!)
                            } else {
                                sendEscrowConfirmation(value1, escrow_negotiation_id, 1)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            "reject_escrow" -> {
                if (value1 != null && value2 != null) {
                    try {
                        val escrow_negotiation_id = value2.toLong()

                        sendEscrowConfirmation(value1, escrow_negotiation_id, 2)
                    } catch (_: Exception) {
                    }
                }
            }
            "payment_escrow" -> {
                // value1 carries the negotiation id and value2 the payment method id, the reverse
                // of accept_escrow. A null group_info or a non-numeric value2 throws, and the
                // catch skips the transaction silently.
                if (value1 != null && value2 != null) {
                    try {
                        val payment_method_id = value2.toInt()
                        val escrow_negotiation_id = value1
                        // The local copy lets group_info.id be read after the !! check without
                        // re-reading the mutable field.
                        val group_info = group_info
                        group_info!!.id

                        createTransactionEscrow(
                            escrow_negotiation_id,
                            payment_method_id,
                            group_info.id!!
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
