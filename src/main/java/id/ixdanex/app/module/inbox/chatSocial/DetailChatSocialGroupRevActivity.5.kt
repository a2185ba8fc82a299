package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MessageSwipeController
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SwipeControllerActions
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.util.ArrayList

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.json.JSONObject

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {
    var isMax: Boolean = false

    var isLoading: Boolean = false

    var isLoadingReply: Boolean = false

    var isLongClick: Boolean = false

    var isReply: Boolean = false

    var isAttachProduct: Boolean = false

    var isAttachDemandShipping: Boolean = false

    private var mSocket: Socket? = null

    private var mTyping: Boolean = false

    var storeUser: Store? = null

    private var mTypingHandler: Handler = Handler()

    private var TYPING_TIMER_LENGTH: Int = 3000

    private lateinit var onTypingTimeout: Runnable

    lateinit var mentioned_user: ArrayList<MentionUserSpy>

    override fun setListener() {

        setListenerToolbar()

        binding.apply {

            buttonBack.setOnClickListener { onBackPressed() }

            // While a long-click selection is active, taps on the header do not open group info.
            buttonMoreOption.setOnClickListener { if (!isLongClick) getNewestInfoGroupSocial() }

            photo.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { if (!isLongClick) getNewestInfoGroupSocial() }
            })

            layoutInfoGroup.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { if (!isLongClick) getNewestInfoGroupSocial() }
            })

            KeyboardVisibilityEvent.setEventListener(this@DetailChatSocialGroupRevActivity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        // Opening or closing the keyboard changes the space for the list, so its
                        // height is recalculated.
                        resetHeightRevList()

                        checkKeyboardMention()
                    }
                })

            revListDetailChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This cast runs once, when the listener is created. The list must already have a
                // LinearLayoutManager, because a failed cast is thrown from setListener, outside
                // the try below.
                var linearLayoutManager: LinearLayoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Any exception here is swallowed, so a failed paging check just skips this
                    // scroll event.
                    try {
                        val last_item_last: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        val total_item: Int = linearLayoutManager.itemCount
                        // last_position keeps the first visible row, not the last.
                        last_position = linearLayoutManager.findFirstVisibleItemPosition()

                        checkButtonGoBottom(linearLayoutManager)

                        // Each page request must set isLoading, and isMax must stop paging, or
                        // every scroll-state change sends another request.
                        if (!isLoadingReply && !isLoading) {
                            if (!isMax) {
                                // Loads the next page once the last fully visible row is within
                                // three rows of the end. With 20 items, index 16 fully visible
                                // gives 17 <= 17, so it loads. While nothing is fully visible, the
                                // position is -1, so only lists of three items or fewer trigger a
                                // load.
                                if (total_item - 3 <= last_item_last + 1) {
                                    getDetailMessageSocial(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            })

            buttonGoBottom.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { scrollDown() }
            })

            showAttention.setOnClickListener {
                textAttention.visibility = View.VISIBLE
                hideAttention.visibility = View.VISIBLE
                showAttention.visibility = View.GONE

                resetHeightRevList()
            }

            hideAttention.setOnClickListener {
                textAttention.visibility = View.GONE
                hideAttention.visibility = View.GONE
                showAttention.visibility = View.VISIBLE

                resetHeightRevList()
            }

            btnAttachment.setOnClickListener { openHideAttachment() }

            btnImage.setOnClickListener { openHideAttachment() }

            btnFile.setOnClickListener { openHideAttachment() }

            btnLocation.setOnClickListener { openHideAttachment() }

            btnStore.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    storeUser = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).storeUser

                    if (storeUser != null) {
                        if (storeUser!!.store_type != null) {
                            // A store type with id 1 shows no badge. Any other type shows its name
                            // and image.
                            if (storeUser!!.store_type!!.id != null && storeUser!!.store_type!!.id!! == 1) {
                                storeInfo.visibility = View.GONE
                            } else {
                                storeInfo.visibility = View.VISIBLE

                                storeType.text = storeUser!!.store_type?.name

                                Util.loadCircleImage(this@DetailChatSocialGroupRevActivity, Constants.IMG_URL + storeUser!!.store_type?.image, storeBadge, "")
                            }
                        }

                        Util.loadCircleImage(this@DetailChatSocialGroupRevActivity, Constants.IMG_URL + storeUser!!.photo?.url, storePhoto, storeUser!!.photo?.updated_at.toString() + "")

                        storeName.text = storeUser?.name

                        storeDesc.text = storeUser?.description

                        layoutAttachStore.visibility = View.VISIBLE
                        line2.visibility = View.VISIBLE
                        // A store attachment excludes the product, demand-shipping and reply
                        // states, so those are cleared below.
                        isAttachStore = true

                        // set send button
                        btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                        checkKeyboardMention()

                        // untuk mendeteksi apakah attach product sudah pernah diisi ?
                        if (isAttachProduct) {
                            layoutAttachProduct.visibility = View.GONE
                            isAttachProduct = false
                        }

                        // untuk mendeteksi apakah attach demand shipping sudah pernah diisi ?
                        if (isAttachDemandShipping) {
                            layoutAttachDemandShipping.visibility = View.GONE
                            isAttachDemandShipping = false
                        }

                        // untuk mendeteksi apakah status reply sebelumnya ?
                        if (isReply) {
                            // -1 means no reply target.
                            position_adapter_reply = -1
                            layoutReply.visibility = View.GONE
                            isReply = false
                        }
                    } else {
                        // A user without a store gets a prompt leading to CreateStoreActivity
                        // instead of an attachment.
                        this@DetailChatSocialGroupRevActivity.showPrompt(getString(R.string.text_confirmation), getString(R.string.text_you_dont_have_store), View.OnClickListener {
                            dialog!!.dismiss()

                            startActivity(Intent(this@DetailChatSocialGroupRevActivity, CreateStoreActivity::class.java))
                        })
                    }
                }
            })

            buttonCloseAttachStore.setOnClickListener { openHideAttachment() }

            buttonCloseAttachProduct.setOnClickListener { openHideAttachment() }

            buttonCloseAttachDemandShipping.setOnClickListener { openHideAttachment() }

            btnSearchProduct.setOnClickListener {  }

            btnSend.setOnClickListener {  }

            // implementasi fitur reply message
            val messageSwipeController = MessageSwipeController(this@DetailChatSocialGroupRevActivity, object : SwipeControllerActions {
                override fun showReplyUI(position: Int) {
                    // A row still selected by long-click has its option state cancelled before the
                    // reply UI opens.
                    if (adapter.getAdapterItem(position).isLongClick) {
                        cancelMoreOption()
                    }

                    position_adapter = position
                    showSwipeReply()
                }
            })
            // The swipe controller reads rows from the same adapter used in showReplyUI.
            messageSwipeController.setItemAdapterMessageChatSocialGeneralRev(adapter)

            val itemTouchhelper = ItemTouchHelper(messageSwipeController)
            itemTouchhelper.attachToRecyclerView(revListDetailChat)

            // action keyboard
            inputMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

                }

                override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                    // Whitespace-only text counts as empty: it resets the send button and does not
                    // restart the typing timer.
                    if (cs.toString().trim().length > 0) {
                        // start_typing is emitted once per typing burst. Each later non-blank
                        // change only pushes the timeout back, so onTypingTimeout runs 3000 ms
                        // after the last keystroke.
                        if (!mTyping) {
                            Log.d("OKsocketIo", "typing = true")
                            mTyping = true
                            val data: JSONObject = JSONObject()
                            data.put("room", id_chat)
                            // mSocket and onTypingTimeout must be set before the first non-blank
                            // text, or this throws.
                            mSocket!!.emit("start_typing", data)
                        }

                        mTypingHandler.removeCallbacks(onTypingTimeout)
                        mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())

                        // set send button color primary
                        btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                        // Suggestions are hidden on every non-blank change and reopened through
                        // checkKeyboardMention.
                        if (isDisplayingSuggestions()) {
                            displaySuggestions(false)
                        }
                    } else {
                        btnSend.colorFilter = null
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // for mentions
                    if (!Util.isTextEmpty(s.toString())) {
                        // current_cursor holds the text length, not the real cursor position.
                        // Emptying the field leaves the previous value in place.
                        current_cursor = s.toString().length
                    }
                }
            })

            // set click listener for input text
            inputMessage.setOnClickListener {
                lastScrollCursor = current_cursor
                checkKeyboardMention()
            }

            // mention config
            inputMessage.addMentionWatcher(object : MentionsEditText.MentionWatcher {
                override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                    // A mention moves out of the suggestion list when added and back in when
                    // deleted, so a user is never in both lists.
                    mentioned_user.add(mention as MentionUserSpy)

                    // delete data from arraylist
                    deleteSuggestionFromArray(mention)
                }

                override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                    mentioned_user.remove(mention as MentionUserSpy)

                    // add data to arraylist
                    addSuggestionToArray(mention)
                }

                override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                    try {
                        if (!Util.isTextEmpty((mention as MentionUserSpy).name)) {
                            // A partial deletion drops only single-word names (no space after
                            // trimming). Multi-word mentions stay in mentioned_user. A failed cast
                            // or null name is swallowed.
                            val mention_username: Boolean = mention.name?.trim()?.indexOf(" ") == -1
                            if (mention_username) {
                                mentioned_user.remove(mention as MentionUserSpy)
                                // add data to arraylist
                                addSuggestionToArray(mention)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })

            buttonJoinPayment.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { checkUserLandingFeature(2) }
            })
        }

        // Registered after the binding listeners so the mention input is already wired.
        setMentionListener()

        setListenerAdapter()

    }

}
