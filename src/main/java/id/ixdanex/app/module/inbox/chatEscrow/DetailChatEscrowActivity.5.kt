package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.io.Serializable
import java.util.ArrayList

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONObject

class DetailChatEscrowActivity : BaseActivity(),
        AdapterCallbackInterface,
        QueryTokenReceiver,
        SuggestionsResultListener,
        SuggestionsVisibilityManager,
        AdapterMentionInterface {

    lateinit var loginUser: User
    private var storeUser: Store? = null
    private var isLongClick = false

    private var isScrollUp = false
    private var isLoading = false
    private var isMax = false
    private var isLoadingReply = false
    private var isReply = false
    private var isAttachProduct = false

    private var mentioned_user: ArrayList<MentionUserSpy>? = null
    private var mTyping = false
    private var mTypingHandler = Handler()
    private val onTypingTimeout: Runnable
    private var TYPING_TIMER_LENGTH = 3000
    private var counter_new_msg = 0
    private var mSocket: Socket? = null

    override fun setListener() {
        setListenerToolbar()
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonMoreOption.setOnClickListener {
            // Taps that come right after a long press are ignored, so the info screen does not
            // open on top of the long-press action.
            if (!isLongClick) {
                getNewestInfoGroupSocial()
            }
        }
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!isLongClick()) {
                    getNewestInfoGroupSocial()
                }
            }

        })
        binding.layoutInfoGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!isLongClick()) {
                    getNewestInfoGroupSocial()
                }
            }

        })

        KeyboardVisibilityEvent.setEventListener(this,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (isOpen) {
                            setKeyboardOpen(true)
                        } else {
                            setKeyboardOpen(false)
                        }
                        // The keyboard state is stored first so the mention check sees the new
                        // value.
                        checkKeyboardMention()
                    }
                })

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                isScrollUp = false
                // This is the distance left to the bottom: content height minus viewport height
                // minus scrollY. For example, 2000 - 800 - 1150 = 50, which is under 100, so the
                // jump button hides and the unread counter resets.
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 100) {
                    binding.buttonGoBottom.visibility = View.GONE
                    counter_new_msg = 0
                } else {
                    binding.buttonGoBottom.visibility = View.VISIBLE
                    // The cast throws if the button's parent is not a RelativeLayout; the margin
                    // is then silently left as it was.
                    try {
                        val params = binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams

                        params.topMargin = -30
                    } catch (e: Exception) {

                    }
                }
            } else {
                isScrollUp = true
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 100) {
                    binding.buttonGoBottom.visibility = View.GONE
                    counter_new_msg = 0
                } else {
                    binding.buttonGoBottom.visibility = View.VISIBLE

                    try {
                        val params = binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams

                        params.topMargin = -30
                    } catch (e: Exception) {

                    }
                }
            }

            // Runs after the near-bottom check above, so reaching the bottom clears the badge in
            // the same pass.
            if (counter_new_msg == 0) {
                binding.counterNewMessage.visibility = View.GONE
            } else {
                binding.counterNewMessage.visibility = View.VISIBLE

                binding.counterNewMessage.setText(counter_new_msg.toString())
            }

            // Reaching the top loads older messages
            if (!isLoadingReply && !isLoading && !isMax) {
                if (scrollY == 0) {
                    getDetailMessageSocial(true)
                }
            }
        })

        binding.buttonGoBottom.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                scrollDown()
            }

        })

        binding.showAttention.setOnClickListener {
            binding.textAttention.visibility = View.VISIBLE
            binding.hideAttention.visibility = View.VISIBLE
            binding.showAttention.visibility = View.GONE
        }
        binding.hideAttention.setOnClickListener {
            binding.textAttention.visibility = View.GONE
            binding.hideAttention.visibility = View.GONE
            binding.showAttention.visibility = View.VISIBLE
        }
        binding.btnAttachment.setOnClickListener {
            openHideAttachment()
        }

        binding.btnImage.setOnClickListener {

        }
        binding.btnFile.setOnClickListener {

        }
        binding.btnLocation.setOnClickListener {

        }

        binding.btnStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The store is read again on each click, so a store created in CreateStoreActivity
                // is picked up without restarting this screen.
                storeUser = IxdanexApplication.getInstance(this@DetailChatEscrowActivity).getStoreUser()
                if (storeUser != null) {
                    // When store_type is null, storeInfo keeps whatever visibility it had before.
                    // A type id of 1 hides the badge.
                    if (storeUser!!.store_type != null) {
                        if (storeUser!!.store_type!!.id != 1) {
                            binding.storeInfo.visibility = View.VISIBLE
                            binding.storeType.text = storeUser!!.store_type?.name
                            Util.loadCircleImage(this@DetailChatEscrowActivity, Constants.IMG_URL + storeUser!!.store_type?.image, binding.storeBadge, "")
                        } else {
                            binding.storeInfo.visibility = View.GONE
                        }
                    }

                    Util.loadCircleImage(this@DetailChatEscrowActivity, Constants.IMG_URL + storeUser!!.photo?.url, binding.storePhoto
                            , storeUser!!.photo?.updated_at.toString() + "")
                    binding.storeName.text = storeUser?.name
                    binding.storeDesc.text = storeUser?.description

                    binding.layoutAttachStore.visibility = View.VISIBLE
                    binding.line2.visibility = View.VISIBLE
                    setAttachStore(true)

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    checkKeyboardMention()

                    // A store attachment excludes a product attachment and a reply. The reply
                    // position is reset to -1 so no message stays marked as the reply target.
                    if (isAttachProduct()) {
                        binding.layoutAttachProduct.visibility = View.GONE
                        setAttachProduct(false)
                    }

                    if (isReply()) {
                        setPosition_adapter_reply(-1)
                        binding.layoutReply.visibility = View.GONE
                        setReply(false)
                    }
                } else {
                    showPrompt(getString(R.string.text_confirmation), getString(R.string.text_you_dont_have_store)) {
                        dialog!!.dismiss()
                        startActivity(Intent(this@DetailChatEscrowActivity, CreateStoreActivity::class.java))
                    }
                }
            }

        })

        binding.buttonCloseAttachStore.setOnClickListener {
            binding.layoutAttachStore.visibility = View.GONE
            setAttachStore(false)
        }
        binding.buttonCloseAttachProduct.setOnClickListener {
            binding.layoutAttachProduct.visibility = View.GONE
            setAttachProduct(false)
        }

        binding.btnSearchProduct.setOnClickListener {

        }

        binding.btnSend.setOnClickListener {
            // A product attachment is sent even when the text box is empty. Plain messages need
            // non-blank text.
            if (isAttachProduct) {
                sendAttachProduct()
            } else {
                if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
                    sendMessage(false)
                }
            }
        }

        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The cursor is only updated for non-empty text, and it is set to the text length,
                // so it always points at the end.
                if (!Util.isTextEmpty(s.toString())) {
                    setCurrent_cursor(s.toString().length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is only whitespace counts as empty: no typing event is sent and the
                // send tint is cleared.
                if (s.toString().trim().isNotEmpty().equals(true)) {
                    // mSocket!! throws if the socket is null, so the socket must be set before the
                    // user can type.
                    if (!mTyping) {
                        Log.d("OKsocketIo", "typing = true")
                        mTyping = true
                        val jsonObject = JSONObject()
                        jsonObject.put("room", id_chat)
                        mSocket!!.emit("start_typing", jsonObject)
                    }
                    // The timeout is cancelled and re-posted on every non-blank change, so it only
                    // runs once TYPING_TIMER_LENGTH (3000 ms) passes with no further edits.
                    // "start_typing" goes out once per burst because mTyping stays true until
                    // then.
                    mTypingHandler.removeCallbacks(onTypingTimeout)
                    mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    if (isDisplayingSuggestions()) {
                        displaySuggestions(false)
                    }
                } else {
                    binding.btnSend.setColorFilter(null)
                }
            }
        })

        binding.inputMessage.setOnClickListener {

        }

        binding.inputMessage.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            // The mentioned list and the suggestion array are kept mutually exclusive. An added
            // mention leaves the suggestions, and a deleted one returns to them.
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                getMentioned_user().add((mention as MentionUserSpy))

                deleteSuggestionFromArray((mention as MentionUserSpy))
            }

            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                getMentioned_user().remove((mention as MentionUserSpy))

                addSuggestionToArray((mention as MentionUserSpy))
            }

            // A partly deleted mention is released only when its trimmed name has no space.
            // Multi-word names stay in the mentioned list. Any exception here is swallowed.
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                try {
                    if (!Util.isTextEmpty((mention as MentionUserSpy).name)) {
                        if ((((mention as MentionUserSpy).name != null && (mention as MentionUserSpy).name.toString().trim().indexOf(" ") == -1))) {
                            getMentioned_user().remove((mention as MentionUserSpy))

                            addSuggestionToArray((mention as MentionUserSpy))
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })

        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Only the first member found is used. That member must not be the logged-in user,
                // must not have user id 1, and must not have type id 4. The break ensures at most
                // one form is opened.
                if (members_temp_mention.size != 0) {
                    for (data_member in members_temp_mention) {
                        if (data_member.user?.id != loginUser?.id) {
                            if (data_member.user?.id != 1L && data_member.user?.type?.id != 4) {
                                val intent = Intent(this@DetailChatEscrowActivity, NewEscrowFormActivity::class.java)
                                intent.putExtra("receiver_id", data_member.user?.id as Serializable?)
                                intent.putExtra("receiver_name", data_member.user?.name)
                                intent.putExtra("isFromChatEscrow", true)
                                startActivityForResult(intent, CODE_ESCROW)
                                break
                            }
                        }
                    }
                }
            }

        })

        setMentionListener()
    }
}
