package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.User
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

/**
 * Group chat screen. It also acts as the mention suggestion source, receiver and visibility
 * manager for the spyglass input.
 */
class DetailChatSocialGroupRevActivity : BaseActivity(),
    AdapterCallbackInterface,

    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface


{

    var loginUser: User? = null

    // Index of the long-pressed message in adapter, or -1 when none is selected.
    private var position_adapter = -1

    private var isLongClick = false
    private var isReply = false
    private var isAttachProduct = false
    private var isAttachStore = false
    private var isAttachDemandShipping = false

    // Before the menu opens, any pending store, product or demand-shipping attachment is dropped.
    // Reply and delete are hidden first so each message-type branch decides them itself. Copy is
    // not reset here, so a type not listed below keeps the copy state from the previous call.
    fun showMoreOption(message_type: String?, isMe: Boolean) {
        Log.e("CheckMessageType", " => Y " + message_type)
        isLongClick = true
        binding.menuOptionMessage.visibility = View.VISIBLE

        binding.buttonReplyMessage.visibility = View.GONE
        binding.buttonDeleteMessage.visibility = View.GONE

        if (isAttachStore) {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachStore = false
            checkKeyboardMention()

            // With the attachment gone and no text typed, the send button's colour filter is
            // cleared. If text remains, the button keeps its current filter.
            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.setColorFilter(null)
            }
        }

        if (isAttachProduct) {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachProduct = false
            checkKeyboardMention()
            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.setColorFilter(null)
            }
        }

        if (isAttachDemandShipping) {
            binding.layoutAttachDemandShipping.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachDemandShipping = false
            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.setColorFilter(null)
            }
        }


        when(message_type) {
            "1" -> {
                binding.buttonCopyMessage.visibility = View.VISIBLE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE

                    // Certain accounts may delete other members' messages
                    try {
                        if (loginUser?.id == 1L || loginUser?.id == 2L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        else if (loginUser?.id == 3L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE

                        if (loginUser?.user_type_id.equals("4")) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }

                        // This extra account is granted delete only when IS_PRODUCTION is false.
                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) {
                                binding.buttonDeleteMessage.visibility = View.VISIBLE

                            }
                        }

                    } catch (e: Exception) {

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
                        if (loginUser?.id == 1L || loginUser?.id == 2L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        else if (loginUser?.id == 3L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE

                        if (loginUser?.user_type_id.equals("4")) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) {
                                binding.buttonDeleteMessage.visibility = View.VISIBLE

                            }
                        }

                    }
                    catch (e: Exception) {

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

            "14" -> {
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

            "6" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }




        }

    }

    fun cancelMoreOption() {

        isLongClick = false
        // -1 means no message is selected. The copy and delete handlers do nothing while it holds.
        position_adapter = -1

        binding.menuOptionMessage.visibility = View.GONE

        // Every item's long-click flag is cleared, not only the selected one. A failure on one
        // item is ignored and the loop goes on.
        for (adapter_item in adapter.adapterItems) {
            try {
                adapter_item.isLongClickGeneral = false
            } catch (e: Exception) {

            }
        }


    }

    fun goToProfile(username: String? = null) {
        val intent = Intent(this@DetailChatSocialGroupRevActivity, DetailUserActivity::class.java)
        intent.putExtra("username", username)
        startActivity(intent)

        // The profile-click event goes to Firebase only in production builds, with an empty
        // bundle.
        if (Constants.IS_PRODUCTION) {
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatSocialGroupRevActivity, bundle, "GroupChat_ClickProfile")
        }
    }

    fun setListenerToolbar() {



        // Reply starts hidden and is shown only by showMoreOption for the listed message types.
        binding.buttonReplyMessage.visibility = View.GONE

        binding.buttonCloseMenuoption.setOnClickListener {
            cancelMoreOption()
        }

        binding.buttonCopyMessage.setOnClickListener {

            if (position_adapter != -1) {
                Util.copyToClipboard(
                    this@DetailChatSocialGroupRevActivity,
                    SensorChatSocialUtil.checkSensored(
                        (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral).message_text.toString().replace("<b>", "").replace("</b>", ""),
                        (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral).creator_user_id
                    )
                )

                showCustomSnackbarFaster(
                    this@DetailChatSocialGroupRevActivity,
                    binding.root,
                    "Pesan disalin",
                    false,
                    10
                )
                // Closing the menu also clears the selection and the items' long-click flags.
                cancelMoreOption()
            }



        }

        binding.buttonDeleteMessage.setOnClickListener {
            if (position_adapter != -1) {
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus pesan ini?",

                ) {
                    dialog!!.dismiss()
                    // position_adapter is read when the prompt is confirmed, not when it opened.
                    // The !! throws if the item has no id.
                    val id_message = (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral).id!!
                    deleteMessageSocial(id_message, position_adapter)

                }
            }
        }

        binding.buttonReplyMessage.setOnClickListener {

            showSwipeReply()
        }

        binding.buttonCloseReply.setOnClickListener{
            // Hiding the reply bar clears isReply and resizes the list to fill the freed space.
            binding.layoutReply.visibility = View.GONE

            isReply = false
            resetHeightRevList()

        }

    }



}
