package id.ixdanex.app.module.inbox.chatSocial

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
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
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.Util
import java.util.Timer
import java.util.TimerTask

// This file holds one part of the group chat activity: the message list scrolling,
// keyboard height handling, and the mention suggestion and member search logic.
// The members below are declared in other parts of the class and are used here:
//   val binding: ActivityDetailChatSocialGroupRevBinding
//   val adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
//   fun searchGroupChatMember()
class DetailChatSocialGroupRevActivity : BaseActivity() , AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager,
    AdapterMentionInterface
{
    var loginUser : User? = null
    private var last_position : Int = 0

    private var token :String? = null
    private var url :String? = null
    var search_user :String? = null

    private var all_friend_mention : ArrayList<MentionUserSpy> = ArrayList()
    private var mentioned_user : ArrayList<MentionUserSpy> = ArrayList()
    private var all_friend_mention_origin : ArrayList<MentionUserSpy> = ArrayList()
    private var all_friend_mention_simple : ArrayList<MentionUserSpy> = ArrayList()
    private var group_member_size :Int? = null
    private var timer : Timer? = null
    private val DELAY : Long = 0

    private var keyboard_height = 0
    private var isScrollUp : Boolean = false
    private var counter_new_msg = 0
    private var adapter_mention : CustomAdapterMention? = null
    private var isButtonGoAllowedVisible = false
    private var isKeyboardOpen : Boolean = false
    private var isOpenAttachment : Boolean = false
    private var isReply : Boolean = false
    private var isAttachProduct : Boolean = false
    private var isAttachStore : Boolean = false





    fun   checkButtonGoBottom(linearLayoutManager: LinearLayoutManager , isNewMessageArrived : Boolean = false) {
        last_position = linearLayoutManager.findFirstVisibleItemPosition()
        if(isNewMessageArrived) {
            // A message that arrives while scrolled up is inserted at index 0 and pushes every
            // other item down one index. The saved position is bumped so it still points at the
            // same message. At 0 the user is already at the bottom, so it stays 0.
            if(last_position != 0) last_position++
        }
        isScrollUp = false
        // With five items or fewer the button state is left as it is. The posted block reads the
        // position saved above after the current layout pass.
        if(adapter.adapterItemCount > 5) {
        binding.revListDetailChat.post {
            if (last_position > 0) {
                isScrollUp = true
                try {
                    binding.buttonGoBottom.visibility = View.VISIBLE
                    (binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams).topMargin = -30
                } catch (e: Exception) {
                }
            } else {
                isScrollUp = false
                counter_new_msg = 0
                try {
                    binding.buttonGoBottom.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }
        }
        // The counter view is updated straight away from the current count. This runs before the
        // posted block that may reset the count.
        try {
            if (counter_new_msg == 0) {
               binding.counterNewMessage.visibility = View.GONE
            }
            else {
               binding.counterNewMessage.visibility = View.VISIBLE
               binding.counterNewMessage.text = counter_new_msg.toString()
            }
        }
        catch (e : Exception){}
    }

    fun   checkKeyboardMention() {
        // With the keyboard open and no suggestions showing, nothing is changed.
        if(isKeyboardOpen) {
            if(isDisplayingSuggestions()) {
               binding.buttonJoinPayment.visibility = View.GONE
               binding.buttonGoBottom.visibility = View.GONE
                if(isOpenAttachment && (isReply || isAttachStore || isAttachProduct)){
                   setHeightMention(180)
                    isButtonGoAllowedVisible = false
                }
                else {
                   setHeightMention(250)
                    isButtonGoAllowedVisible = false
                }
            }
        }
        else {
           setHeightMention(300)
            isButtonGoAllowedVisible = true
           binding.buttonJoinPayment.visibility = View.VISIBLE
        }
    }

    fun resetHeightRevList(){
        try {
            binding.revListDetailChat.post {
                try {
                    binding.revListDetailChat.scrollToPosition(last_position)
                }
                catch (e : Exception){}
                }
            }
        catch (e : Exception) {}
    }

    // Position 0 is the newest message, so scrolling there reaches the bottom of the chat and
    // clears the unread counter and the jump button.
    internal fun scrollDown(){
        try {
            binding.revListDetailChat.post {
                binding.revListDetailChat.scrollToPosition(0)
                binding.buttonGoBottom.visibility = View.GONE
                counter_new_msg = 0
                binding.counterNewMessage.visibility = View.GONE
            }
        }
        catch (e : Exception){}
    }

    fun getKeyboardHeight(rootLayout : View){
        Log.e("KeyboardOpen"," => 2")
        try {
            binding.revListDetailChat.post {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
                try{
            rootLayout.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootLayout.rootView.height
            //a 15dp margin is added to the visible bottom before measuring the keyboard
            val holdingValue = Util.convertDpToPx(15, this)
            // Example: with a 2000 px root, a visible bottom of 1200 and 15 dp = 30 px at density
            // 2, this gives 770 px, which counts as a keyboard.
            val keypadHeight = screenHeight - (r.bottom + holdingValue)
            // Gaps of 100 px or less, such as a navigation bar, count as no keyboard and store 0.
            if (keypadHeight > 100) {
                keyboard_height = keypadHeight
                resetHeightRevList()
                Log.e("KeyboardOpen" , " => 3")
            } else {
                keyboard_height = 0
                resetHeightRevList()
                Log.e("KeyboardOpen" , " => 4")
            }
        }catch (e : Exception){
            keyboard_height = 0
            resetHeightRevList()
        }
            }
            Log.e("KeyboardOpen" , " => 5")
    }catch (e : Exception) {
            keyboard_height = 0
            resetHeightRevList()
            Log.e("KeyboardOpen" , " => 6")
            }
    }

    fun setMentionListener(){
        val builder: WordTokenizerConfig.Builder = WordTokenizerConfig.Builder()
        // "@" starts an explicit mention query, and a query may span at most two words.
        builder.setExplicitChars("@").setMaxNumKeywords(2).setThreshold(1)
        binding.inputMessage.setTokenizer(WordTokenizer(builder.build()))
        binding.inputMessage.setQueryTokenReceiver(this)
        binding.inputMessage.setSuggestionsVisibilityManager(this)
    }

    fun requestAllFriend(tmp : ArrayList<MemberMessageSocial>) {
         if(tmp.isNotEmpty()) {
            all_friend_mention.clear()
            for(data in tmp){
                // The logged-in user and entries with no user are never offered as suggestions.
                if(data.user != null && data.user?.id != loginUser?.id) {
                    if(mentioned_user.size == 0) {
                        all_friend_mention.add(MentionUserSpy(data.user!!.id.toString(),
                            data.user?.name,
                            data.user?.username,
                            if(data.user!!.photo!= null) data.user!!.photo!!.url else null,
                            if(data.user!!.photo!= null) data.user!!.photo!!.updated_at else null))
                    }
                    else {
                        var isMentioned = false
                        for(user in mentioned_user) {
                            // Members are matched against mentioned users by id string, so anyone
                            // already mentioned is left out.
                            if(user.id.equals(data.user?.id.toString())) {
                                isMentioned = true
                                break
                            }
                        }
                        if(!isMentioned) {
                            all_friend_mention.add(MentionUserSpy(data.user!!.id.toString(),
                                data.user?.name,
                                data.user?.username,
                                if(data.user!!.photo!= null) data.user!!.photo!!.url else null,
                                if(data.user!!.photo!= null) data.user!!.photo!!.updated_at else null))
                        }
                    }
                }
            }

            if(all_friend_mention.size != 0) {
                if(!Util.isTextEmpty(search_user)) {
                    val query = QueryToken(search_user!!)
                    onReceiveSuggestionsResult(SuggestionsResult(query, all_friend_mention as List<MentionUserSpy>), query.tokenString.toString())
                }
                else {
                    // When there is no search text, a fixed non-empty bucket is passed, because an
                    // empty bucket hides the suggestion panel.
                    val query = QueryToken("suggestion")
                    onReceiveSuggestionsResult(SuggestionsResult(query, all_friend_mention as List<MentionUserSpy>), query.tokenString.toString())
                }
            }
        }
    }

    fun requestAllFriendSimple(tmp : ArrayList<MemberMessageSocial>){
        if(tmp.isNotEmpty()) {
            all_friend_mention_simple.clear()
            all_friend_mention_origin.clear()
            for(data in tmp){
                if(data.user != null && data.user?.id != loginUser?.id) {
                    // The same instance goes into both lists. The origin list keeps the full
                    // member set, and the simple list is narrowed by delete and add as mentions
                    // change.
                    val tmp_user = MentionUserSpy(
                        data.user?.id.toString(),
                        data.user?.name,
                        data.user?.username,
                        if(data.user!!.photo!= null) data.user!!.photo!!.url else null,
                        if(data.user!!.photo!= null) data.user!!.photo!!.updated_at else null
                    )
                    all_friend_mention_simple.add(tmp_user)
                    all_friend_mention_origin.add(tmp_user)
                }
            }
        }
    }

    fun deleteSuggestionFromArray(data : MentionUserSpy){
        try {
            // remove() matches by equals and drops only the first match. A missing entry leaves
            // the list unchanged.
            all_friend_mention_simple.remove(data)
        }
        catch (e : Exception){}
    }

    fun addSuggestionToArray(data : MentionUserSpy){
        try {
            // No duplicate check is made, so re-adding an entry that is already present lists it
            // twice.
            all_friend_mention_simple.add(data)
        }
        catch (e : Exception){}
    }

    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets = ArrayList<String>()
        if(group_member_size != null) {
            // Groups of up to ten members are filtered locally. Larger groups search through
            // searchGroupChatMember.
            if(group_member_size!! < 11) {
                val suggestions : ArrayList<MentionUserSpy>? = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention_simple)
                if(suggestions == null) {
                    // A null result becomes an empty list, which hides the panel.
                    onReceiveSuggestionsResult(SuggestionsResult(queryToken, ArrayList()), queryToken.tokenString.toString())
                }
                else {
                    onReceiveSuggestionsResult(SuggestionsResult(queryToken, suggestions), queryToken.tokenString.toString())
                }
            }
            else {
                val content : String = queryToken.tokenString
                if (content.isNotEmpty() && content.contains("@")) {
                    if (timer != null) {
                        // Any pending search is cancelled, so only the latest query runs. With
                        // DELAY at 0 the task starts at once on the timer thread and then moves to
                        // the UI thread.
                        timer!!.cancel()
                        timer = Timer()
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    if(!content.trim().toString().equals(search_user)) {
                                        // Only the text after the first "@" becomes the search
                                        // term. For "@an" that is "an".
                                        search_user = content.substring(content.indexOf("@") + 1)
                                        if (!Util.isTextEmpty(search_user)) {
                                            searchGroupChatMember()
                                        } else {
                                            // A bare "@" gives an empty term. This is stored as
                                            // null so the member search runs with no filter.
                                            search_user = null
                                            searchGroupChatMember()
                                        }
                                    }
                                }
                            }
                        }, DELAY)
                    }
                }
            }
        }
        // Always empty: results are delivered directly through onReceiveSuggestionsResult, with
        // the token text as the bucket.
        return buckets
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        if (bucket.isNotEmpty()) {
            val suggestions: List<Mentionable> = result.suggestions
            // A new adapter is built for every result. swapAdapter with true discards the views of
            // the previous list.
            adapter_mention = CustomAdapterMention(this, result.suggestions, this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            displaySuggestions(suggestions.size > 0)
        } else {
            displaySuggestions(false)
        }

    }

    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE
            // With the keyboard open the panel is made shorter. It is shorter still when an
            // attachment with a reply, product or store preview is open, because that takes up
            // more space.
            if (isKeyboardOpen) {
                if(isOpenAttachment && (isReply || isAttachProduct || isAttachStore)) {
                   setHeightMention(180)
                    isButtonGoAllowedVisible = false
                   binding.buttonJoinPayment.visibility = View.GONE
                   binding.buttonGoBottom.visibility = View.GONE
                }
                else {
                   setHeightMention(240)
                    isButtonGoAllowedVisible = false
                   binding.buttonJoinPayment.visibility = View.GONE
                }
            }
            else {
               setHeightMention(300)
                isButtonGoAllowedVisible = true
               binding.buttonJoinPayment.visibility = View.VISIBLE
            }
        } else {
            isButtonGoAllowedVisible = true
            binding.buttonJoinPayment.visibility = View.VISIBLE
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    // The height is given in dp. It is applied only when more than three suggestions exist,
    // otherwise the panel wraps its content. Example: 250 dp at density 2 is 500 px. Nothing
    // happens while no adapter exists.
    fun setHeightMention(height : Int) {
        if(adapter_mention != null) {
            if(adapter_mention!!.itemCount > 3) {
                val heightMention = Util.convertDpToPx(height, this)
                val param: ViewGroup.LayoutParams = binding.layoutSuggestion.layoutParams
                param.height = heightMention
            }
            else {
                try {
                    val param: ViewGroup.LayoutParams = binding.layoutSuggestion.layoutParams
                    param.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun isDisplayingSuggestions(): Boolean {
        // This is the visibility flag that checkKeyboardMention uses to decide whether to resize.
        return binding.revListMention.visibility == View.VISIBLE
    }

    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputMessage.insertMention(mention)
        // An empty adapter replaces the old list so stale suggestions cannot be tapped again.
        binding.revListMention.swapAdapter(CustomAdapterMention(this, ArrayList(), this), true)
        displaySuggestions(false)
        // The trailing space ends the mention token, so further typing does not start a new query
        // on the inserted name.
        binding.inputMessage.text.append(" ")
        binding.inputMessage.requestFocus()
    }
}
