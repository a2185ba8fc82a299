package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.module.inbox.chatSocial.AttachmentProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    private var adapter_mention: CustomAdapterMention? = null
    private var isAttachProduct = false
    private var isAttachStore = false
    private var isKeyboardOpen = false

    private var isReply = false
    private var isSendingNow = false
    lateinit var loginUser: User
    private var mSocket: Socket? = null

    private var mTyping = false
    var search_user: String? = null
    private var timer: Timer? = null
    private var token: String? = null
    private var url: String? = null

    private var isOpenAttachment: Boolean = false
    private var CODE_ATTACH_PRODUCT = 101
    private var id_chat = -1L
    private var limit = 10
    private var group_member_size: Int? = null
    private var all_friend_mention: java.util.ArrayList<MentionUserSpy> = java.util.ArrayList()
    private var mentioned_user: java.util.ArrayList<MentionUserSpy> = ArrayList()
    private var all_friend_mention_origin: java.util.ArrayList<MentionUserSpy> = java.util.ArrayList()
    private var all_friend_mention_simple: java.util.ArrayList<MentionUserSpy> = java.util.ArrayList()
    private var current_cursor: Int? = null
    private var isButtonGoAllowedVisible = false
    private val DELAY: Long

     private fun onPermissionClick1(activity: DetailChatEscrowActivity, v: View?) {
         activity.permission(1)
    }

     private fun onPermissionClick2(activity: DetailChatEscrowActivity, v: View?) {
         activity.permission(2)
    }

     private fun onPermissionClick3(activity: DetailChatEscrowActivity, v: View?) {
         activity.permission(3)
    }

     private fun onCloseStoreClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.binding.layoutAttachStore.setVisibility(View.GONE)
         activity.binding.line2.setVisibility(View.GONE)
         activity.isAttachStore = false
         activity.checkKeyboardMention()
        // The send button tint is cleared only when the input is empty, since nothing is left to
        // send.
        if (Util.isTextEmpty(activity.binding.inputMessage.text.toString())) {
             activity.binding.btnSend.setColorFilter(null)
        }
    }

     private fun onCloseProductClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.binding.layoutAttachProduct.setVisibility(View.GONE)
         activity.binding.line2.setVisibility(View.GONE)
         activity.isAttachProduct = false
         activity.checkKeyboardMention()
        if (Util.isTextEmpty(activity.binding.inputMessage.text.toString())) {
             activity.binding.btnSend.setColorFilter(null)
        }
    }

     private fun onAttachProductClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.startActivityForResult(
            Intent(
                activity,
                AttachmentProductActivity::class.java
            ), activity.CODE_ATTACH_PRODUCT
        )
    }

     private fun onSendClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.isSendingNow = true
        val text_message =  activity.binding.inputMessage.text.toString()
        // Only one message type is sent per click. Store attachment wins over product, then text.
        // Whitespace-only text sends nothing.
        if ( activity.isAttachStore) {
             activity.sendAttachStoreMessage()
        } else if ( activity.isAttachProduct) {
             activity.sendAttachProductMessage()
        } else if (text_message.trim().length > 0) {
             activity.sendTextMessage()
        }
         // The mention list is cleared even when nothing was sent.
         activity.all_friend_mention.clear()
    }

     private fun onCursorMoved(activity: DetailChatEscrowActivity,d: View?) {
        val current_cursor =  activity.binding.inputMessage.selectionStart
        val last_cursor =  activity.binding.inputMessage.selectionEnd
        // Hides suggestions whenever the stored cursor is null or differs from selectionStart.
        if (activity.current_cursor == null || activity.current_cursor != current_cursor) {
            if ( activity.isDisplayingSuggestions()) {
                 activity.binding.layoutSuggestion.setVisibility(View.GONE)
                 activity.binding.revListMention.setVisibility(View.GONE)
            }
        }
    }

    fun checkKeyboardMention() {
        if (isKeyboardOpen) {
            if (isDisplayingSuggestions()) {
                // The shortest panel (180dp) is used when the keyboard is open and a reply or
                // attachment bar also takes space. The go-to-bottom button is hidden then too.
                if (isOpenAttachment && (isReply || isAttachStore || isAttachProduct)) {
                    setHeightMention(180)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                    binding.buttonGoBottom.setVisibility(View.GONE)
                } else {
                    setHeightMention(250)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                }
            }
        } else {
            // With the keyboard closed, the panel gets 300dp and the chat button shows again, even
            // if no suggestions are displayed.
            setHeightMention(300)
            isButtonGoAllowedVisible = true
            binding.buttonChatCs.setVisibility(View.VISIBLE)
        }
    }

    private fun scrollDown() {
        // Posting defers the scroll until pending layout passes have run, so the newest content is
        // measured first.
        binding.nestedScrollView.post(Runnable {
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        })
    }

    // Reduces the value by limit until it falls below limit
    private fun subract(value: Int): Int {
        // limit must be positive, or the recursion never ends. With limit 10, 25 goes to 15, then
        // 5. Negative values come back unchanged.
        return if (value >= limit) subract(value - limit) else value
    }

    fun setMentionListener() {
        // "@" starts a query. The query is allowed up to two words and fires after one character.
        val config = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2)
            .setThreshold(1)
            .build()
        binding.inputMessage.setTokenizer(WordTokenizer(config))
        binding.inputMessage.setQueryTokenReceiver(this)
        binding.inputMessage.setSuggestionsVisibilityManager(this)
    }

    fun requestAllFriend(tmp: java.util.ArrayList<MemberMessageSocial>) {
        if (tmp.size != 0) {
            all_friend_mention.clear()
            for (social in tmp) {
                // Skips the logged-in user and members with no user object.
                if (social.user != null && social.user?.id != loginUser?.getId()) {
                    if (mentioned_user.size == 0) {
                        val mt = MentionUserSpy(
                            social.user?.id.toString(),
                            social.user?.name,
                            social.user?.username,
                            if (social.user!!.photo != null) social.user!!.photo!!.url else null,
                            if (social.user!!.photo != null) social.user!!.photo!!.updated_at else null
                        )
                        all_friend_mention.add(mt)
                    } else {
                        // Leaves out members whose id already appears in mentioned_user. Ids are
                        // compared as strings, case-sensitive.
                        var is_mentioned = false
                        for (data in mentioned_user) {
                            if (data.id.equals(social.user?.id.toString(), ignoreCase = false)) {
                                is_mentioned = true
                            }
                        }
                        if (!is_mentioned) {
                            val mt = MentionUserSpy(
                                social.user?.id.toString(),
                                social.user?.name,
                                social.user?.username,
                                if (social.user!!.photo != null) social.user!!.photo!!.url else null,
                                if (social.user!!.photo != null) social.user!!.photo!!.updated_at else null
                            )
                            all_friend_mention.add(mt)
                        }
                    }
                }
            }
            // If every member was filtered out, no result is delivered and the current suggestion
            // view stays as it is.
            if (all_friend_mention.size != 0) {
                if (!Util.isTextEmpty(search_user)) {
                    val query = QueryToken(search_user!!)
                    onReceiveSuggestionsResult(
                        SuggestionsResult(query, all_friend_mention),
                        query.tokenString.toString()
                    )
                } else {
                    // Uses a non-empty placeholder bucket because onReceiveSuggestionsResult hides
                    // the list when the bucket is empty.
                    val query = QueryToken("suggestion")
                    onReceiveSuggestionsResult(
                        SuggestionsResult(query, all_friend_mention),
                        query.tokenString.toString()
                    )
                }
            }
        }
    }

    fun requestAllFriendSimple(tmp: java.util.ArrayList<MemberMessageSocial>) {
        if (tmp.size != 0) {
            all_friend_mention_simple.clear()
            all_friend_mention_origin.clear()
            // An empty member list leaves both lists untouched. Both lists receive the same
            // objects, so origin keeps the full set while simple is edited by the add and delete
            // methods.
            for (social in tmp) if (social.user != null && social.user?.id != loginUser?.getId()) {
                val mt = MentionUserSpy(
                    social.user?.id.toString(),
                    social.user?.name,
                    social.user?.username,
                    if (social.user!!.photo != null) social.user!!.photo!!.url else null,
                    if (social.user!!.photo != null) social.user!!.photo!!.updated_at else null
                )
                all_friend_mention_simple.add(mt)
                all_friend_mention_origin.add(mt)
            }
        }
    }

    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        try {
            // Removal matches by equals. An item that is not in the list is a no-op.
            all_friend_mention_simple.remove(data)
        } catch (ex: Exception) {
        }
    }

    fun addSuggestionToArray(data: MentionUserSpy) {
        try {
            all_friend_mention_simple.add(data)
        } catch (ex: Exception) {
        }
    }

    /**
     * Groups under 11 members filter the cached member list locally. Larger groups run a debounced
     * member search instead. Results always go through onReceiveSuggestionsResult, so the returned
     * list is always empty.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        if (group_member_size != null) {
            if (group_member_size!! < 11) {
                val suggestions = MentionUtil.getSuggestionFromData(
                    queryToken,
                    all_friend_mention_simple
                ) ?: ArrayList()
                onReceiveSuggestionsResult(
                    SuggestionsResult(queryToken, suggestions),
                    queryToken.tokenString.toString()
                )
            } else {
                val content: String = queryToken.tokenString
                if (content.length > 0) {
                    if (content.contains("@")) {
                        if (timer != null) {
                            timer!!.cancel()
                            // A cancelled java.util.Timer cannot schedule again, so each keystroke
                            // needs a new Timer. This also drops the search still pending from the
                            // previous keystroke.
                            timer = Timer()
                            val task: TimerTask = object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the timer's background thread, so view and
                                    // field access is posted to the UI thread.
                                    runOnUiThread {
                                        if (!content.trim().equals(search_user)) {
                                            // Keeps only the text after the first "@". For
                                            // example, "@ann" gives "ann".
                                            search_user =
                                                content.substring(content.indexOf("@") + 1)
                                            if (!Util.isTextEmpty(search_user)) {
                                                searchGroupChatMember()
                                            } else {
                                                // A bare "@" leaves an empty string, which is stored
                                                // as null so the search gets no filter text.
                                                search_user = null
                                                searchGroupChatMember()
                                            }
                                        }
                                    }
                                }
                            }
                            timer!!.schedule(task, DELAY)
                        }
                    }
                }
            }
        }
        return java.util.ArrayList()
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // An empty bucket always hides the suggestions, whatever the result holds.
        if (bucket.length > 0) {
            val suggestions: List<Mentionable> = result.getSuggestions()
            // The unchecked cast requires every suggestion to be a MentionUserSpy. Any other
            // Mentionable fails later when the adapter reads an item.
            adapter_mention = CustomAdapterMention(
                this,
                result.getSuggestions() as List<MentionUserSpy>,
                this
            )
            binding.revListMention.swapAdapter(adapter_mention, true)
            val display = suggestions.size > 0
            displaySuggestions(display)
        } else {
            displaySuggestions(false)
        }
    }

    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.setVisibility(View.VISIBLE)
            binding.revListMention.setVisibility(View.VISIBLE)
            if (isKeyboardOpen) {
                if (isOpenAttachment && (isReply || isAttachProduct || isAttachStore)) {
                    setHeightMention(180)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                    binding.buttonGoBottom.setVisibility(View.GONE)
                } else {
                    setHeightMention(240)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                }
            } else {
                setHeightMention(300)
                isButtonGoAllowedVisible = true
                binding.buttonChatCs.setVisibility(View.VISIBLE)
            }
        } else {
            isButtonGoAllowedVisible = true
            binding.buttonChatCs.setVisibility(View.VISIBLE)
            binding.layoutSuggestion.setVisibility(View.GONE)
            binding.revListMention.setVisibility(View.GONE)
        }
    }

    fun setHeightMention(height: Int) {
        if (adapter_mention != null) {
            // More than 3 suggestions get a fixed height, given in dp and converted to pixels.
            // With 3 or fewer, the panel wraps its content. Nothing changes before the first
            // adapter exists.
            if (adapter_mention!!.getItemCount() > 3) {
                val dpAsPixels = Util.convertDpToPx(height, this)
                binding.layoutSuggestion.getLayoutParams().height = dpAsPixels
            } else {
                try {
                    binding.layoutSuggestion.getLayoutParams().height =
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }

    override fun isDisplayingSuggestions(): Boolean {
        // Suggestion state is read from the list's visibility, so any code that hides
        // revListMention also counts as closing the suggestions.
        return binding.revListMention.getVisibility() == View.VISIBLE
    }

    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputMessage.insertMention(mention)
        // Swaps in an empty adapter so the previous matches cannot reappear before the next query.
        binding.revListMention.swapAdapter(
            CustomAdapterMention(
                this,
                java.util.ArrayList<MentionUserSpy>(),
                this
            ), true
        )
        displaySuggestions(false)
        // The trailing space ends the mention token, so further typing does not start a new query
        // on the inserted name.
        binding.inputMessage.text.append(" ")
        binding.inputMessage.requestFocus()
    }

    private fun onTypingTimeout(activity: DetailChatEscrowActivity) {
        // Sends stop_typing at most once per typing session. It requires mSocket to be non-null
        // once mTyping is true.
        if (!activity.mTyping) return
        Log.e("OKsocketIo", "typing = false")
        activity.mTyping = false
        val data = JSONObject()
        data.put("room", activity.id_chat)
        activity.mSocket!!.emit("stop_typing", data)
    }

    fun setToolbarStatusChat(otherStatus: String) {
        var message: String = otherStatus
        val aint = Util.amountAdapterBig(group_member_size.toString())
        if (message == "") message = ""
        binding.counterParticipant.setText(message)
    }
}
