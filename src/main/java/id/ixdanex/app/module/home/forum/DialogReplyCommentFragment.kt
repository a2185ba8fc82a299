/*
 * Shows one forum comment in a bottom sheet with its replies, and lets the signed-in user vote on
 * it, reply with text, @mentions and one photo, and delete, report or block through a "more" menu.
 * newInstance packs the comment into the arguments Bundle, and onCreate unpacks it into fields.
 * onCreateView runs initConfig and then initUI, which needs the service, Realm and adapters that
 * initConfig builds, and onViewCreated attaches the listeners afterwards. The two friend lists
 * feed the Spyglass mention suggestions, and base64_photo together with the input text decides
 * whether a reply can be sent. Every Retrofit call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.forum

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumReplyComment
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.FragmentDialogReplyCommentBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.Thread.ThreadMentionData
import id.ixdanex.app.model.Thread.ThreadPhoto
import id.ixdanex.app.model.Thread.ThreadReplyComment
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestPostCommentThreadReplySchema
import id.ixdanex.app.model.schema.ResponsePostCommentReplyThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteCommentSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.forum.report.DialogReportThreadCommentReplyFragment
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.SharedUtil

import io.realm.Realm

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Matcher

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own callback target in several roles: reply rows call back through
 * AdapterCallbackInterface, mention rows through AdapterMentionInterface, and the MentionsEditText
 * through the Spyglass query, result and visibility interfaces.
 */
class DialogReplyCommentFragment : BottomSheetDialogFragment(), InitializerUi, AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    /**
     * Holds a value only between onCreateView and onDestroy; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentDialogReplyCommentBinding? = null
    private val binding get() = _binding!!

    /**
     * thread_id is sent as the thread in a posted reply, and parent_id is the comment shown at the
     * top, which every reply posted here answers.
     */
    var thread_id: Long = 0
    var parent_id: Long = 0
    var user_id: Long? = 0
    var username: String? = null
    var user_photo: String? = null
    var signature: String? = null
    var name: String? = null
    var content: String? = null
    /**
     * Comes from the server and is displayed through Math.abs, so a stored -3 reads "3"; the
     * colour, not the sign, shows whether the vote is up or down.
     */
    var counter_vote: Long = 0
    var isVotedByMe: Boolean = false
    /**
     * Read only when isVotedByMe is true: 1 highlights the up arrow and 2 highlights the down
     * arrow; any other value leaves both grey.
     */
    var thread_vote_type_id: Long = 1
    var photo_comment: String? = null
    /**
     * Replies passed in through the arguments; null and empty lists both lead to the "not found"
     * layout instead of the list.
     */
    var arr_comment: ArrayList<ThreadReplyComment>? = null
    /**
     * Users mentioned in the parent comment; a numeric user link in the description opens a
     * profile only if its id matches an entry here.
     */
    var mention: ArrayList<ThreadMentionData>? = null
    /**
     * Set from the arguments and overwritten by fetchMetatag when the page has an og:title;
     * titleMeta is only ever set there, so it can stay null when a link is opened.
     */
    var linkMeta: String? = null
    var titleMeta: String? = null
    var created_at: String? = null

    var callbackGetAllFriend: Call<AllFriendSchema>? = null

    /**
     * Kept in step by the keyboard visibility listener so the send button and the comment button
     * toggle the keyboard only when needed.
     */
    var isKeyboardOpen = false

    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Stored on the instance by newInstance rather than in the Bundle, so it is null whenever the
     * fragment is built any other way; deleteCommentThread checks for null before using it.
     */
    var adapterCallbackInterface: AdapterCallbackInterface? = null

    lateinit var loginUser: User
    lateinit var token: Token

    /**
     * Each field holds the latest call of its kind; a new request overwrites the reference, and
     * onDestroy cancels only what the field holds at that time.
     */
    var callbackUpVoteCommentThread: Call<ResponseUpVoteCommentSchema>? = null
    var callbackDownVoteCommentThread: Call<ResponseDownVoteCommentSchema>? = null

    var callbackPostCommentReplyThread: Call<ResponsePostCommentReplyThreadSchema>? = null
    var callbackDeleteCommentThread: Call<GeneralSchema>? = null
    var callbackDeleteCommentReplyThread: Call<GeneralSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null

    lateinit var service: APIHelper
    lateinit var realm: Realm
    lateinit var dialogx: BottomSheetDialog
    /**
     * Null or empty means no photo is attached; it is set from the picker result and cleared to ""
     * after a send or a tap on delete.
     */
    var base64_photo: String? = null
    lateinit var adapter_reply: ItemAdapter<AdapterForumReplyComment>
    lateinit var fastAdapterReply: FastAdapter<AdapterForumReplyComment>
    /**
     * Replaced with a fresh CustomAdapterMention each time suggestions arrive; displaySuggestions
     * reads its item count to decide the list height.
     */
    var adapter_mention: CustomAdapterMention? = null
    /**
     * Assigned by casting the host activity in onCreateView, so the sheet works only inside a
     * DetailThreadActivity; loading, prompts and dialogs go through it.
     */
    internal lateinit var mActivity: DetailThreadActivity
    lateinit var imageProcessingHelper: ImageProcessingHelper

    /**
     * Length of the input text at its last non-empty change; a tap that puts the cursor anywhere
     * else closes open suggestions.
     */
    var current_cursor: Int? = 0

    /**
     * Full friend list as loaded, used as the source when a deleted mention is restored to the
     * suggestions or when the list is reset after a send.
     */
    var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    /**
     * Working copy that the suggestions are filtered from; a friend leaves it when mentioned and
     * comes back when the mention is removed.
     */
    var all_friend_mention = ArrayList<MentionUserSpy>()

    /**
     * Reads every value newInstance stored; arguments!! throws if the fragment was created without
     * them. Missing longs fall back to 0, the vote type falls back to 1, and strings may be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        thread_id = arguments!!.getLong("thread_id")
        parent_id = arguments!!.getLong("parent_id")

        user_id = arguments!!.getLong("user_id",0)
        username = arguments!!.getString("username")
        user_photo = arguments!!.getString("user_photo")
        signature = arguments!!.getString("signature")
        created_at = arguments!!.getString("created_at")
        name = arguments!!.getString("name")
        content = arguments!!.getString("content")
        counter_vote = arguments!!.getLong("counter_vote",0)
        isVotedByMe = arguments!!.getBoolean("isVotedByMe",false)
        thread_vote_type_id = arguments!!.getLong("thread_vote_type_id",1)
        photo_comment = arguments!!.getString("photo_comment")
        arr_comment = arguments!!.getSerializable("arr_comment") as ArrayList<ThreadReplyComment>?
        mention = arguments!!.getSerializable("mention") as ArrayList<ThreadMentionData>?
        linkMeta = arguments!!.getString("linkMeta")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogReplyCommentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Must run before initConfig, because every helper built there takes mActivity.
        mActivity = activity as DetailThreadActivity

        // Built against the root view and not stored; it takes part in keyboard handling for this
        // sheet.
        KeyboardUtil(mActivity, root)

        // Order matters: initUI uses service, realm, loginUser and the reply adapter, which exist
        // only after initConfig.
        initConfig()
        initUI()

        return root
    }

    /**
     * Listeners are attached here, after initUI has set dialogx, which setListener reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * Maps the BottomSheetBehavior state codes 1 to 6 to their constant names for the state-change
     * log line; any other value is reported as unknown.
     */
    fun translateSheetState(state: Int): String {
        return when (state) {
            1 -> "STATE_DRAGGING"
            2 -> "STATE_SETTLING"
            3 -> "STATE_EXPANDED"
            4 -> "STATE_COLLAPSED"
            5 -> "STATE_HIDDEN"
            6 -> "STATE_HALF_EXPANDED"
            else -> "Unknown state: $state"
        }
    }

    companion object {
        /**
         * The required way to build the sheet: every value except the callback goes into the
         * arguments Bundle for onCreate. The two lists must be Serializable because they travel
         * through putSerializable.
         */
        fun newInstance(
            thread_id: Long,
            parent_id: Long,
            user_id: Long,
            username: String?,
            user_photo: String?,
            signature: String?,
            created_at: String,
            name: String,
            content: String?,
            counter_vote: Long,
            isVotedByMe: Boolean,
            thread_vote_type_id: Long,
            photo_comment: String?,
            arr_comment: ArrayList<ThreadReplyComment>?,
            mention: ArrayList<ThreadMentionData>?,
            linkMeta: String?,
            adapterCallbackInterface: AdapterCallbackInterface?
        ): DialogReplyCommentFragment {
            val frag = DialogReplyCommentFragment()
            val args = Bundle()
            args.putLong("thread_id", thread_id)
            args.putLong("parent_id", parent_id)

            args.putLong("user_id", user_id)
            args.putString("username", username)
            args.putString("user_photo", user_photo)
            args.putString("signature", signature)
            args.putString("created_at", created_at)
            args.putString("name", name)
            args.putString("content", content)
            args.putLong("counter_vote", counter_vote)
            args.putBoolean("isVotedByMe", isVotedByMe)
            args.putLong("thread_vote_type_id", thread_vote_type_id)
            args.putString("photo_comment", photo_comment)
            args.putSerializable("arr_comment", arr_comment)
            args.putSerializable("mention", mention)
            args.putString("linkMeta", linkMeta)
            frag.arguments = args
            // Not part of the Bundle, so it is set directly on this instance and is not restored
            // if the system recreates the fragment.
            frag.adapterCallbackInterface = adapterCallbackInterface
            return frag
        }
    }

    /**
     * Cancels every pending Retrofit call so no callback arrives after the sheet is gone, then
     * unregisters the keyboard listener and closes the Realm.
     */
    override fun onDestroy() {
        if (callbackUpVoteCommentThread != null) {
            callbackUpVoteCommentThread!!.cancel()
        }

        if (callbackDownVoteCommentThread != null) {
            callbackDownVoteCommentThread!!.cancel()
        }

        if (callbackPostCommentReplyThread != null) {
            callbackPostCommentReplyThread!!.cancel()
        }

        if (callbackDeleteCommentThread != null) {
            callbackDeleteCommentThread!!.cancel()
        }

        if (callbackDeleteCommentReplyThread != null) {
            callbackDeleteCommentReplyThread!!.cancel()
        }

        if (callbackBlockUser != null) {
            callbackBlockUser!!.cancel()
        }

        if (callbackGetAllFriend != null) {
            callbackGetAllFriend!!.cancel()
        }

        // Set back to null so the listener is released only once.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null

        // The check covers the case where onCreateView never ran and realm was never opened.
        if (::realm.isInitialized) {
            realm.close()
        }

        super.onDestroy()

        // Cleared last, after super.onDestroy, so any code above it can still use binding.
        _binding = null
    }

    /**
     * Opens this fragment's own Realm instance, which onDestroy closes. It requires a logged-in
     * user and a token: both are force-unwrapped.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(mActivity)!!
        realm = Realm.getDefaultInstance()
        loginUser = IxdanexApplication.getInstance(mActivity!!).loginUser!!
        token = IxdanexApplication.getInstance(mActivity!!).token!!
        imageProcessingHelper = ImageProcessingHelper(mActivity!!)
        adapter_reply = ItemAdapter()
        fastAdapterReply = FastAdapter.with(adapter_reply)
    }

    /**
     * Fills the header from the comment fields, shows the photo and the reply list, and finally
     * starts loading friends for mentions.
     */
    override fun initUI() {
        dialogx = dialog as BottomSheetDialog
        // Adjust-resize shrinks the sheet window when the keyboard opens, so the input stays
        // visible.
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        Util.loadCircleImage(
            mActivity,
            Constants.IMG_URL + user_photo,
            binding.userPhoto,
            "$signature"
        )

        // created_at must not be null, or the relative-time conversion throws here.
        val result = Util.getRelativeTime(created_at!!)
        binding.name.text = Util.checkSensorName(name)
        binding.date.text = result

        if (!Util.isTextEmpty(content)) {
            binding.description.visibility = View.VISIBLE

            // The raw text is kept for link-preview detection, while content becomes HTML:
            // "hi\nthere" turns into "hi <br> there" before censoring and setHtml.
            val rawContent = content!!
            content = rawContent.replace("\n", " <br> ")
            content = SensorChatSocialUtil.checkSensored(content, user_id)

            binding.description.setHtml(content!!)

            // Runs after setHtml, because Linkify adds its spans to the text that is already set.
            linkClickable(binding.description)

            // PARSING META DATA
            fetchMetatag(Util.checkUrlValidation(SensorChatSocialUtil.checkSensored(
                rawContent, user_id
            )))
        } else {
            binding.description.visibility = View.GONE
        }

        // Parsing an arguments value through toInt keeps only the low 32 bits; for normal counts
        // it just drops the sign.
        binding.counter.text = Math.abs(counter_vote.toInt()).toString()

        // resetStats clears both highlights first, so only the arrow that matches the stored vote
        // type ends up coloured.
        if (isVotedByMe) {
            resetStats()
            when(thread_vote_type_id.toInt()) {
                1 -> {
                    setColorLike(true)
                }
                2 -> {
                    setColorDislike(true)
                }
            }
        } else {
            resetStats()
        }

        binding.revListData.layoutManager = LinearLayoutManager(mActivity)
        binding.revListData.adapter = fastAdapterReply
        binding.revListData.isNestedScrollingEnabled = false

        // The RecyclerView receives adapter_mention before it is replaced on the next line, so the
        // list keeps whatever it held at that moment until onReceiveSuggestionsResult swaps in a
        // new adapter.
        binding.revListMention.layoutManager = LinearLayoutManager(context)
        binding.revListMention.adapter = adapter_mention
        adapter_mention = CustomAdapterMention(context!!, ArrayList(), this as AdapterMentionInterface)

        if (photo_comment != null) {
            binding.photo.visibility = View.VISIBLE

            // The photo takes two thirds of the display width and 200dp of height: on a
            // 1080px-wide screen the width is 1080 / 1.5 = 720px, with 15dp side margins and a
            // 10dp top margin.
            val dp10 = Util.convertDpToPx(10, context!!)
            val dp15 = Util.convertDpToPx(15, context!!)
            val dp200 = Util.convertDpToPx(200, context!!)
            // Assumes the context is a BaseActivity; getDisplay may return null, and the later
            // width!! throws in that case.
            val width = Util.getDisplay((context as BaseActivity) as Activity)?.widthPixels
            val newWidth = (width!! / 1.5).toInt()

            val paramsLayout = LinearLayout.LayoutParams(newWidth, dp200)
            paramsLayout.setMargins(dp15, dp10, dp15, 0)
            binding.photo.layoutParams = paramsLayout

            Util.loadRoundedImage(
                context!!,
                Constants.IMG_URL + photo_comment,
                binding.photo,
                8,
                1,
                ""
            )
        } else {
            binding.photo.visibility = View.GONE
        }

        // Only a non-empty list is turned into rows; otherwise the empty-state layout is shown.
        if (arr_comment != null) {
            if (arr_comment!!.size != 0) {
                loadData()
            } else {
                showDataNotFound()
            }
        } else {
            showDataNotFound()
        }

        // Runs last, so the mention lists fill in after the visible UI is ready.
        requestAllFriend()
    }

    /**
     * Runs from onViewCreated. Note that inputComment gets two TextWatchers here, one for the
     * send-button colour and one for cursor tracking.
     */
    override fun setListener() {
        binding.userPhoto.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        binding.name.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        binding.date.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        // The sheet view exists only once the dialog is shown, so the expand and state callback
        // are set up inside the show listener.
        if (dialogx != null) {
            dialogx.setOnShowListener { _ ->
                val bottomSheet = dialogx.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val parentLayout = bottomSheet.parent
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                // Opens fully expanded; requestLayout on the grandparent makes the container
                // re-measure for the new state.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                parentLayout.parent.requestLayout()
                behaviour.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    // Dragging the sheet down to hidden dismisses the fragment, so no invisible
                    // dialog is left open.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {

                        System.err.println("STATE_CHANGE : $newState , ${translateSheetState(newState)}")

                        when(newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismiss()
                            }
                        }
                    }
                })
            }
        }

        // The returned Unregistrar is kept so onDestroy can remove this listener.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(mActivity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        isKeyboardOpen = true
                    } else {
                        isKeyboardOpen = false
                    }
                }
            })

        // Both vote buttons send the parent comment's id; the server response, not the tap,
        // decides which arrow is shown afterwards.
        binding.layoutLike.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                upVoteCommentThread(parent_id)
            }
        })

        binding.layoutDislike.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                downVoteCommentThread(parent_id)
            }
        })

        // isReady blocks an empty send. The keyboard is closed first, but only when the visibility
        // listener has reported it open.
        binding.buttonSend.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (isReady()) {
                    if (isKeyboardOpen) Util.toggleKeyboardFragment(mActivity!!, false)
                    postCommentThreadReply()
                }
            }
        })

        binding.buttonAddImage.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        binding.buttonDeleteImage.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Sets an empty string, not null, which every isTextEmpty check treats as no
                // photo, and refreshes the preview and the send colour.
                base64_photo = ""
                checkBase64Photo()
                checkSendable()
            }
        })

        // Recolours the send button after every edit, so it reflects whether a send is possible.
        binding.inputComment.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                checkSendable()
            }
        })

        // Tapping the comment area focuses the input and opens the keyboard only if it is closed,
        // so a second tap does not toggle it shut.
        binding.layoutButtonComment.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.inputComment.requestFocus()
                if (!isKeyboardOpen) Util.toggleKeyboardFragment(mActivity!!, true)
            }
        })

        binding.buttonMore.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogMoreOption()
            }
        })

        // Handles taps on anchors inside the HTML description; an href that matches neither branch
        // does nothing here.
        binding.description.setOnClickATagListener(OnClickATagListener { widget, spannedText, href ->

            if (href != null) {
                // Links containing this host open in an external viewer through ACTION_VIEW; if
                // nothing can open them, a snackbar is shown.
                if (href.contains("forum-app.example")) {

                    try {
                        val uri: Uri = Uri.parse(href)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        (context as BaseActivity).showCustomSnackbar(context as BaseActivity, binding.root, "Gagal memuat pada browsermu", true, 10)

                    }

                } else if (href.contains("user_ixdanex")) {

                    try {
                        // Removing the "user_ixdanex:" prefix leaves the target, which can be a
                        // username or a numeric user id.
                        val target_id = href.replace("user_ixdanex:", "")

                        // A non-numeric target is taken to be a username and opens its profile
                        // directly, with no check against the mention list.
                        if (!Util.isNumeric(target_id)) {
                            val intent = Intent((context as BaseActivity), DetailUserActivity::class.java)
                            intent.putExtra("username", target_id)
                            context!!.startActivity(intent)

                        } else {
                            // A numeric target opens nothing unless the id appears among this
                            // comment's mentions; any exception, such as a failed toLong, is
                            // swallowed.
                            if (mention != null && mention!!.size != 0) {
                                // Open the profile of the first mentioned user whose id matches the link
                                for (items in mention!!) {

                                    var isFlaggedAsOK = false
                                    if (items.user != null) {
                                        val id: Long? = items.user!!.id
                                        val targetId = target_id.toLong()
                                        if (id != null && id == targetId) {
                                            isFlaggedAsOK = true
                                        }
                                    }

                                    if (isFlaggedAsOK) {
                                        val intent =
                                            Intent((context as BaseActivity), DetailUserActivity::class.java)
                                        intent.putExtra("username", items.user?.username)
                                        startActivity(intent)
                                        break
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) { }
                }
            }

            // Returns true for every href, so the click counts as handled by this listener.
            true
        })

        // Tracks the text length as the place the cursor was last expected; an empty text leaves
        // the previous value in place.
        binding.inputComment.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty(p0.toString())) {
                    current_cursor = p0.toString().length
                }
            }

        })

        // A tap that moves the cursor away from the end of the typed text hides any open
        // suggestions. With "hi @ab" (length 6), a tap at position 2 closes the list.
        binding.inputComment.setOnClickListener { view ->
            val cursorStart: Int = binding.inputComment!!.selectionStart
            val cursorEnd: Int = binding.inputComment!!.selectionEnd

            if (current_cursor != cursorStart) {
                if (isDisplayingSuggestions()) {
                    binding.layoutSuggestion.visibility = View.GONE
                    binding.revListMention.visibility = View.GONE
                }
            }
        }

        // Keeps the suggestion pool in step with the text: a mentioned friend is removed so it is
        // not offered twice, and a deleted mention puts the friend back.
        binding.inputComment.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                addSuggestionToArray(mention as MentionUserSpy)
            }

            // A partial delete restores the friend only when the name is one word after trimming,
            // so "Foo" returns to the suggestions while "Foo Bar" does not.
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                val data = mention as MentionUserSpy
                if (!Util.isTextEmpty(data.name) && data.name?.trim()?.indexOf(" ") == -1) {
                    addSuggestionToArray(mention as MentionUserSpy)
                }
            }

        })


        setMentionListener()

        binding.layoutMetadata.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (linkMeta != null) {
                    var url = linkMeta!!

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://$url"
                    }

                    try {
                        // Some URLs go straight to an external app; the others open in the in-app
                        // webview with the title and user id. The webview receives linkMeta
                        // without the added scheme.
                        if (SensorChatSocialUtil.forceExternalApps(url)) {
                            val uri: Uri = Uri.parse(url)
                            val browserIntent = Intent(Intent.ACTION_VIEW)
                            browserIntent.data = uri
                            context!!.startActivity(browserIntent)
                        } else {
                            val intent = Intent(context, WebviewTimelineActivity::class.java)
                            intent.putExtra("title", titleMeta)
                            intent.putExtra("url", linkMeta)
                            intent.putExtra("user_id", user_id)
                            context!!.startActivity(intent)
                        }

                    } catch (e: java.lang.Exception) {
                        (context as BaseActivity).showCustomSnackbar(context!!, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
            }

        })
    }

    /**
     * A null username does nothing; the user's own name opens their own profile screen, and any
     * other name opens that user's profile.
     */
    fun goToUserDetail(username: String?) {
        if (username != null) {
            val clickProfile: String = username
            if (clickProfile != loginUser.username) {
                val intent = Intent(mActivity, DetailUserActivity::class.java)
                intent.putExtra("username", clickProfile)
                startActivity(intent)
            } else {
                val intent = Intent(mActivity, DetailMyProfileActivity::class.java)
                intent.putExtra("username", clickProfile)
                startActivity(intent)
            }
        }
    }

    /**
     * Entries without an image are matched by id, so a mention rebuilt without its image still
     * removes the listed friend; entries with an image are removed by equality.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        if (data.image == null) {
            for (items in all_friend_mention) {
                if (items.id == data.id) {
                    all_friend_mention.remove(items)
                    break
                }
            }
        } else {
            all_friend_mention.remove(data)
        }
    }

    /**
     * Entries without an image are restored from the origin list by id, which brings back the full
     * entry with its image; entries with an image are added as they are.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        if (data.image == null) {
            for (items in all_friend_mention_origin) {
                if (items.id == data.id) {
                    all_friend_mention.add(items)
                    break
                }
            }
        } else {
            all_friend_mention.add(data)
        }
    }

    /**
     * Visibility of the mention list is the only record of whether suggestions are showing.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    /**
     * Shows or hides the mention suggestion list.
     *
     * @param display true if suggestions are beginning to be displayed in the UI, false if they are about to be hidden
     */
    override fun displaySuggestions(display: Boolean) {

           if (display) {
                binding.layoutSuggestion.visibility = View.VISIBLE
                binding.revListMention.visibility = View.VISIBLE

                adapter_mention?.let {
                    // More than three matches fixes the container height at 300dp. Fewer matches
                    // do not reset it, so a height set earlier stays in place.
                    if (it.itemCount > 3) {
                        val dpValue = Util.convertDpToPx(300, (context as BaseActivity))
                        binding.layoutSuggestion.layoutParams.height = dpValue
                    }
                }
           } else {
               binding.layoutSuggestion.visibility = View.GONE
               binding.revListMention.visibility = View.GONE
           }

    }

    /**
     * Must run before typing starts. "@" opens a query explicitly, a query may run up to two
     * words, and the threshold of 1 is the minimum query length for the tokenizer.
     */
    fun setMentionListener() {
        //Set the mention tokenizer - needed to identify when to suggest and the boundaries of the term
        binding.inputComment.setTokenizer(WordTokenizer(WordTokenizerConfig.Builder()
            .setExplicitChars("@").setMaxNumKeywords(2).setThreshold(1).build()))

        //Set this object as the query listener to notify the app when the user is typing a term
        //that should be suggested
        binding.inputComment.setQueryTokenReceiver(this)

        //Set this object as the visibility manager to determine when and how the suggestions view should
        //be displayed.
        binding.inputComment.setSuggestionsVisibilityManager(this)
    }

    /**
     * Turns bare URLs in the description into links and routes most of them to the in-app webview
     * through a custom scheme.
     */
    fun linkClickable(view: HtmlTextView) {
        val transform: Linkify.TransformFilter =
            object : Linkify.TransformFilter {
                override fun transformUrl(match: Matcher?, url: String?): String {

                    if (url != null) {
                        if (SensorChatSocialUtil.forceExternalApps(url)) {
                            return match!!.group()
                        } else {
                            return "id.ixdanex.app.webview://" + match!!.group() + "///" + user_id
                        }
                    } else {
                        return ""
                    }
                }
            }
        // Passing null schemes and a null match filter means the transform alone shapes each link.
        Linkify.addLinks(view, Util.getPatternUrl(), null, null, transform)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))

        Util.stripUnderlines(binding.description)
    }

    /**
     * Called by a reply row when the user wants to reply; it focuses the input and opens the
     * keyboard.
     */
    override fun onMethodCallback(type: String) {
        when(type) {
            "comment_reply" -> {
                binding.inputComment.requestFocus()
                Util.showKeyboard(mActivity, binding.inputComment)
            }
        }
    }

    /**
     * Dispatches reply-row actions by type; every case needs a non-null id and does nothing
     * without one.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when(type) {
            "up_vote_comment_reply" -> id?.let { upVoteCommentReplyThread(it) }
            "down_vote_comment_reply" -> id?.let { downVoteCommentReplyThread(it) }
            "delete_thread_comment_reply" -> id?.let {
                // Deletion needs confirmation, and the prompt dialog is closed before the request
                // starts.
                mActivity.showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah yakin ingin menghapus komentarmu?",
                    { _ ->
                        mActivity.dialog!!.dismiss()
                        deleteCommentReplyThread(it)
                    }
                )
            }
            "report_thread_comment_reply" -> {
                id?.let {
                    val report_desc: ArrayList<String> =
                        ArrayList<String>()

                    // Rows reported from this path carry the report reason list, while the "more"
                    // menu passes an empty list.
                    val items =
                        resources.getStringArray(R.array.report_timeline_desc)
                    for (item in items) {
                        report_desc.add(item)
                    }

                    showDialogReportThreadCommentReply(it, report_desc)
                }
            }
            "block_user" -> id?.let { blockUser(it) }
        }
    }

    /**
     * Only "visit_profile" is handled; s carries the username.
     */
    override fun onMethodCallback(type: String, id: Long?, s: String?) {
        when(type) {
            "visit_profile" -> {
                goToUserDetail(s)
            }
        }
    }

    /**
     * Builds the options for the parent comment. Another user's comment gets report, view profile
     * and block; the user's own comment gets delete and view profile.
     */
    fun showDialogMoreOption() {
        val dialog = BottomSheetDialog(mActivity)
        val binding = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)
        binding.revListData.layoutManager =
            LinearLayoutManager(mActivity)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        val blockOption = AdapterMoreOption(mActivity)

        // Options are chosen by comparing the logged-in id with the comment author's id; the
        // numeric option ids are what the click handler below switches on.
        if (loginUser.id != user_id) {
            blockOption.id = 4
            blockOption.icon = R.drawable.ic_info
            blockOption.title = "Laporkan"
            adapter.add(blockOption)
        } else {
            blockOption.id = 5
            blockOption.icon = R.drawable.ic_delete
            blockOption.title = "Hapus Komentar"
            adapter.add(blockOption)
        }

        // PROFIL_LAIN
        val blockOption2 = AdapterMoreOption(mActivity)
        blockOption2.id = 2
        blockOption2.icon = R.drawable.ic_eye_on
        blockOption2.title = "Lihat Profil"
        adapter.add(blockOption2)

        if (loginUser?.id != user_id) {
            // BLOCK
            val blockOption3 = AdapterMoreOption(mActivity)
            blockOption3.id = 7
            blockOption3.icon = R.drawable.ic_baseline_delete_24
            blockOption3.title = "Blokir Akun Ini"
            blockOption3.color = R.color.red_dark
            adapter.add(blockOption3)
        }

        // Returning true marks each click as handled. Every option except delete closes the menu
        // first; delete closes it only after the prompt is confirmed.
        fastAdapter.onClickListener = { _, _, moreItem, _ ->
            if (moreItem != null) {
                when (moreItem.id) {
                    4L -> {
                        showDialogReportThreadCommentReply(parent_id, ArrayList())
                        dialog.dismiss()
                    }
                    2L -> {
                        goToUserDetail(username)
                        dialog.dismiss()
                    }
                    // After confirmation, deleteCommentThread dismisses this whole sheet, because
                    // the parent comment is gone.
                    5L -> {
                        mActivity.showPrompt(
                            getString(R.string.text_confirmation),
                            "Apakah yakin ingin menghapus komentarmu?",
                            { _ ->
                                mActivity.dialog!!.dismiss()
                                dialog.dismiss()
                                deleteCommentThread(parent_id)
                            }
                        )
                    }
                    7L -> {
                        dialog.dismiss()
                        // user_id comes from the arguments with 0 as its default, so it is never
                        // null here.
                        showDialogBlockUser(user_id!!)
                    }
                }
            }
            true
        }

        dialog.show()
        // A transparent window background lets the layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Asks for confirmation before blocking; the dialog cannot be dismissed by back or outside
     * taps, only by its two buttons. Any exception while building it is swallowed.
     */
    fun showDialogBlockUser(user_id: Long) {
        try {
            val builderx = android.app.AlertDialog.Builder(mActivity)
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            builderx.setView(view)

            val cancel = view.findViewById<TextView>(R.id.buttonCancel)
            val confirm = view.findViewById<TextView>(R.id.buttonBlock)

            val dialog = builderx.create()

            confirm.setOnClickListener {
                dialog.dismiss()
                blockUser(user_id)
            }

            cancel.setOnClickListener { dialog.dismiss() }
            dialog.setCancelable(false)
            dialog.show()

            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
    }

    /**
     * Shown as a child fragment, so it is tied to this sheet's lifecycle.
     */
    fun showDialogReportThreadCommentReply(thread_comment_id: Long, report_desc: ArrayList<String>) {
        val fragment: DialogReportThreadCommentReplyFragment =
            DialogReportThreadCommentReplyFragment.newInstance(thread_comment_id, report_desc)!!
        fragment.show(childFragmentManager, "report_comment_reply_thread")
    }

    /**
     * A reply can be sent with text, with a photo or with both; only both missing blocks it.
     */
    fun isReady(): Boolean {
        return !Util.isTextEmpty(base64_photo) || !Util.isTextEmpty(binding.inputComment.text.toString())
    }

    /**
     * Android 13 and later need only the media-images permission; older versions ask for external
     * storage read and write. imagePicker is passed as the callback to run once access is granted.
     */
    fun permission() {

        val permissions: ArrayList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(context!!, permissions, { imagePicker() }, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Asks for a single image; the result comes back through onActivityResult under
     * Constants.IMAGE_PICKER.
     */
    fun imagePicker() {
        val intent = Intent(context, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * The preview area is shown only while a photo is attached.
     */
    fun checkBase64Photo() {
        if (!Util.isTextEmpty(base64_photo)) {
            binding.layoutImageComment.visibility = View.VISIBLE
        } else {
            binding.layoutImageComment.visibility = View.GONE
        }
    }

    /**
     * Same rule as isReady: the button turns grey only when both the photo and the text are empty.
     */
    fun checkSendable() {
        if (Util.isTextEmpty(base64_photo) && Util.isTextEmpty(binding.inputComment.text.toString())) {
            binding.buttonSend.setColorFilter(resources.getColor(R.color.grey_dark), PorterDuff.Mode.SRC_IN)
        } else {
            binding.buttonSend.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The picker hands over the image through Realm, not through the Intent: the first stored
     * BitmapTempBase64 row is taken as the attached photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // An empty table is treated as no image picked, even with RESULT_OK.
                val tempPostPhoto =
                    realm.where(BitmapTempBase64::class.java).findAll()
                if (tempPostPhoto.size != 0) {
                    base64_photo = tempPostPhoto[0]!!.base64
                    val bitmap = imageProcessingHelper.base64ConvertBitmap(base64_photo!!)
                    Util.loadRoundedImage(
                        context!!,
                        bitmap,
                        binding.imageComment,
                        10,
                        1,
                        ""
                    )

                    checkBase64Photo()
                    checkSendable()

                    // Deletes all temporary rows in one transaction, so the next pick cannot reuse
                    // this image.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            }
        }
    }

    /**
     * Turns each ThreadReplyComment into a row item in list order, then shows the list.
     */
    fun loadData() {
        for (item in arr_comment!!) {
            var model = AdapterForumReplyComment(
                    mActivity,
                    this as AdapterCallbackInterface
                )
            model.thread_id = item.thread_id
            model.id = item.id
            model.created_at = item.created_at
            model.mention = item.mention
            // Every reply must carry a user; a missing one throws here.
            model.name = item.user!!.name
            model.username = item.user!!.username
            model.user_id = item.user!!.id

            if (item.user!!.photo != null) {
                model.user_photo = item.user!!.photo!!.url
                // The photo's updated time is passed as the signature string to the image loader.
                model.signature = "" + item.user!!.photo!!.updated_at
            }

            model.content = item.content

            // Stats and vote are optional; when they are missing the row keeps its own defaults.
            if (item.stats != null) {
                model.counter_vote = item.stats!!.vote
            }

            if (item.voted != null) {
                model.isVotedByMe = true
                model.thread_vote_type_id = item.voted!!.thread_vote_type_id
            }

            // Only the first photo of a reply is shown, copied into a one-item Photo list with
            // created_at as its signature.
            if (item.photo.size != 0) {
                val thread_photo: ArrayList<Photo> = ArrayList<Photo>()

                val threadPhoto: Photo = Photo()
                threadPhoto.id = (item.photo[0] as ThreadPhoto).id
                threadPhoto.url = (item.photo[0] as ThreadPhoto).url
                threadPhoto.signature = (item.photo[0] as ThreadPhoto).created_at

                thread_photo.add(threadPhoto)

                model.photo = thread_photo
            }

            adapter_reply.add(model)
        }

        // The list is shown even if no rows were added, because the caller already checked that
        // the source list is non-empty.
        showData()
    }

    /**
     * Grey on both arrows and all counters; the two setColor methods rely on this running first to
     * clear the other highlight.
     */
    fun resetStats() {
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.counterLike.setTextColor(resources.getColor(R.color.grey_dark))
        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counterDislike.setTextColor(resources.getColor(R.color.grey_dark))

        binding.counter.setTextColor(resources.getColor(R.color.grey_dark))
    }

    /**
     * Colours the shared counter in the primary colour but does not reset counterDislike, so
     * callers run resetStats first.
     */
    fun setColorLike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
            binding.counterLike.setTextColor(resources.getColor(R.color.colorPrimary))

            binding.counter.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    /**
     * The dislike counterpart of setColorLike; it likewise leaves counterLike unchanged.
     */
    fun setColorDislike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)
            binding.counterDislike.setTextColor(resources.getColor(R.color.red_dark))

            binding.counter.setTextColor(resources.getColor(R.color.red_dark))
        }
    }

    fun showData() {
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        // Focusing the indicator keeps focus away from the input when the list appears.
        binding.indicator.requestFocus()
    }

    fun showDataNotFound() {
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Up-votes the parent comment and redraws the header from the server's reply rather than
     * guessing the new state locally.
     */
    fun upVoteCommentThread(parent_id: Long) {

        var schema: IdSchema = IdSchema()
        schema.id = parent_id
        // The token goes in the header with a "bearer " prefix; every request in this class builds
        // its header the same way.
        callbackUpVoteCommentThread = service.upVoteCommentThread(
            "bearer " + token.data,
            schema
        )
        callbackUpVoteCommentThread!!.enqueue(object : Callback<ResponseUpVoteCommentSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteCommentSchema?>,
                response: Response<ResponseUpVoteCommentSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: ResponseUpVoteCommentSchema = response.body()!!
                    // The HTTP call can succeed while the body reports another status; then the
                    // body's message is shown instead of updating the header.
                    if (successSchema.statusCode == 200) {
                        if (successSchema.data != null) {
                            val threadComment = successSchema.data!!

                            if (threadComment.stats != null) {
                                // Example: a vote total of -2 after a down-vote shows "2", with
                                // the red highlight from setColorDislike.
                                binding.counter.setText(Math.abs(threadComment.stats!!.vote.toInt())
                                    .toString())
                            }

                            // A non-null voted means the user still has a vote, of type 1 or 2; a
                            // null one means the vote was removed, so everything goes grey.
                            if (threadComment.voted != null) {
                                isVotedByMe = true
                                resetStats()

                                when (threadComment.voted!!.thread_vote_type_id!!.toInt()) {
                                    1 -> {
                                        setColorLike(true)
                                    }
                                    2 -> {
                                        setColorDislike(true)
                                    }
                                }
                            } else {
                                isVotedByMe = false
                                resetStats()
                            }
                        }

                    } else {
                        Toast.makeText(
                            mActivity,
                            "" + successSchema.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mActivity,
                        "" + Util.parseError(response),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // Network failures, including cancellation by onDestroy, show the parsed failure text.
            override fun onFailure(call: Call<ResponseUpVoteCommentSchema?>, t: Throwable) {
                Toast
                    .makeText(
                        mActivity,
                        "" + Util.parseFailure(mActivity, t),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        })
    }

    /**
     * Mirrors upVoteCommentThread using the down-vote endpoint; the response handling is the same.
     */
    fun downVoteCommentThread(parent_id: Long) {

        var schema: IdSchema = IdSchema()
        schema.id = parent_id
        callbackDownVoteCommentThread = service.downVoteCommentThread(
            "bearer " + token.data,
            schema
        )
        callbackDownVoteCommentThread!!.enqueue(object : Callback<ResponseDownVoteCommentSchema?> {
            override fun onResponse(
                call: Call<ResponseDownVoteCommentSchema?>,
                response: Response<ResponseDownVoteCommentSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: ResponseDownVoteCommentSchema = response.body()!!
                    if (successSchema.statusCode == 200) {
                        if (successSchema.data != null) {
                            val threadComment = successSchema.data!!

                            if (threadComment.stats != null) {
                                binding.counter.setText(Math.abs(threadComment.stats!!.vote.toInt())
                                    .toString())
                            }

                            if (threadComment.voted != null) {
                                isVotedByMe = true
                                resetStats()

                                when (threadComment.voted!!.thread_vote_type_id!!.toInt()) {
                                    1 -> {
                                        setColorLike(true)
                                    }
                                    2 -> {
                                        setColorDislike(true)
                                    }
                                }
                            } else {
                                isVotedByMe = false
                                resetStats()
                            }
                        }
                    } else {
                        Toast.makeText(
                            mActivity,
                            "" + successSchema.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mActivity,
                        "" + Util.parseError(response),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteCommentSchema?>, t: Throwable) {
                Toast
                    .makeText(
                        mActivity,
                        "" + Util.parseFailure(mActivity, t),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }

        })
    }

    /**
     * Votes on a reply row. It uses the same endpoint and the same call field as the parent vote,
     * so a cancel in onDestroy stops whichever vote started last.
     */
    fun upVoteCommentReplyThread(parent_id: Long) {
        var schema: IdSchema = IdSchema()
        schema.id = parent_id
        callbackUpVoteCommentThread = service.upVoteCommentThread(
            "bearer " + token.data,
            schema
        )
        callbackUpVoteCommentThread!!.enqueue(object : Callback<ResponseUpVoteCommentSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteCommentSchema?>,
                response: Response<ResponseUpVoteCommentSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: ResponseUpVoteCommentSchema = response.body()!!
                    if (successSchema.statusCode == 200) {
                        if (successSchema.data != null) {
                            val threadComment = successSchema.data!!

                            if (threadComment.stats != null) {
                                // Finds the row whose id equals the voted reply and pushes the new
                                // vote and comment counts into it; the loop stops at the first
                                // match.
                                for (i in adapter_reply.adapterItems.indices) {
                                    if (adapter_reply.adapterItems[i].id != null
                                        && adapter_reply.adapterItems[i].id!! == parent_id) {
                                        adapter_reply.adapterItems[i].setNewStatsCount(threadComment.stats!!.vote, threadComment.stats!!.comment)
                                        break
                                    }
                                }
                            }

                            if (threadComment.voted != null) {
                                for (i in adapter_reply.adapterItems.indices) {
                                    if (adapter_reply.adapterItems[i].id != null
                                        && adapter_reply.adapterItems[i].id!! == parent_id) {
                                        // Unlike the header, any vote type other than 1 is drawn
                                        // as a dislike.
                                        when (threadComment.voted!!.thread_vote_type_id!!.toInt()) {
                                            1 -> {
                                                adapter_reply.adapterItems[i].resetStats()
                                                adapter_reply.adapterItems[i].setColorLike(true)
                                                break
                                            }
                                            else -> {
                                                adapter_reply.adapterItems[i].resetStats()
                                                adapter_reply.adapterItems[i].setColorDislike(true)
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A null voted clears both highlights on the matching row.
                                for (i in adapter_reply.adapterItems.indices) {
                                    if (adapter_reply.adapterItems[i].id != null
                                        && adapter_reply.adapterItems[i].id!! == parent_id) {
                                        adapter_reply.adapterItems[i].resetStats()
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(
                            mActivity,
                            "" + successSchema.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mActivity,
                        "" + Util.parseError(response),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteCommentSchema?>, t: Throwable) {
                Toast
                    .makeText(
                        mActivity,
                        "" + Util.parseFailure(mActivity, t),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        })
    }

    /**
     * Mirrors upVoteCommentReplyThread using the down-vote endpoint.
     */
    fun downVoteCommentReplyThread(parent_id: Long) {

        var schema: IdSchema = IdSchema()
        schema.id = parent_id
        callbackDownVoteCommentThread = service.downVoteCommentThread(
            "bearer " + token.data,
            schema
        )
        callbackDownVoteCommentThread!!.enqueue(object : Callback<ResponseDownVoteCommentSchema?> {
            override fun onResponse(
                call: Call<ResponseDownVoteCommentSchema?>,
                response: Response<ResponseDownVoteCommentSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: ResponseDownVoteCommentSchema = response.body()!!
                    if (successSchema.statusCode == 200) {
                        if (successSchema.data != null) {
                            val threadComment = successSchema.data!!

                            if (threadComment.stats != null) {
                                for (i in adapter_reply.adapterItems.indices) {
                                    if (adapter_reply.adapterItems[i].id != null
                                        && adapter_reply.adapterItems[i].id!! == parent_id) {
                                        adapter_reply.adapterItems[i].setNewStatsCount(threadComment.stats!!.vote, threadComment.stats!!.comment)
                                        break
                                    }
                                }
                            }

                            if (threadComment.voted != null) {
                                for (i in adapter_reply.adapterItems.indices) {
                                    if (adapter_reply.adapterItems[i].id != null
                                        && adapter_reply.adapterItems[i].id!! == parent_id) {
                                        when (threadComment.voted!!.thread_vote_type_id!!.toInt()) {
                                            1 -> {
                                                adapter_reply.adapterItems[i].resetStats()
                                                adapter_reply.adapterItems[i].setColorLike(true)
                                                break
                                            }
                                            else -> {
                                                adapter_reply.adapterItems[i].resetStats()
                                                adapter_reply.adapterItems[i].setColorDislike(true)
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (i in adapter_reply.adapterItems.indices) {
                                    if (adapter_reply.adapterItems[i].id != null
                                        && adapter_reply.adapterItems[i].id!! == parent_id) {
                                        adapter_reply.adapterItems[i].resetStats()
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(
                            mActivity,
                            "" + successSchema.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mActivity,
                        "" + Util.parseError(response),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteCommentSchema?>, t: Throwable) {
                Toast
                    .makeText(
                        mActivity,
                        "" + Util.parseFailure(mActivity, t),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }

        })
    }

    /**
     * Sends the typed reply. Mentions become inline markup plus a list of user ids, and an
     * attached photo travels as base64; on success the new reply is appended as a row.
     */
    fun postCommentThreadReply() {

        // The loading dialog is closed by checkDialogDismissable in both onResponse and onFailure.
        mActivity!!.showLoading()

        var mention: ArrayList<TimelineMention> =
            ArrayList<TimelineMention>()
        val mentionsEditable: MentionsEditable =
            MentionsEditable(binding.inputComment!!.getMentionsText())
        val spans= mentionsEditable.mentionSpans


        // Replace each mention span with the server's [MENTION]name:username[/MENTION] markup
        for (span in spans) {
            val mentionStart= mentionsEditable.getSpanStart(span)
            val mentionEndIndex = mentionsEditable.getSpanEnd(span)
            // Spaces in the shown name become underscores, so "Foo Bar" with username "foobar" is
            // sent as "[MENTION]Foo_Bar:foobar[/MENTION]".
            val mentionName: String= mentionsEditable.subSequence(mentionStart, mentionEndIndex).toString()
                .replace(" ", "_")

            mentionsEditable.replace(
                mentionStart,
                mentionEndIndex,
                "[MENTION]" + mentionName + ":" + (span.getMention() as MentionUserSpy).username + "[/MENTION]"
            )

            val data: TimelineMention =
                TimelineMention()
            // The mention id is stored as a String in MentionUserSpy and parsed back to a Long; a
            // non-numeric id throws here.
            data.user_id = (span.getMention() as MentionUserSpy).id.toString().toLong()
            mention.add(data)
        }

        val schema : RequestPostCommentThreadReplySchema = RequestPostCommentThreadReplySchema()

        // Takes the text after the mention markup has replaced the spans.
        schema.content = mentionsEditable.toString()
        schema.id = thread_id
        schema.parent_id = parent_id

        var photo : PostPhotoComment = PostPhotoComment()

        var arrPhoto : ArrayList<PostPhotoComment> = ArrayList<PostPhotoComment>()
        // At most one photo is sent, always with a ".jpg" extension; an empty photo list is sent
        // when none is attached.
        if (!Util.isTextEmpty(base64_photo)) {
            photo = PostPhotoComment()
            photo.extension = ".jpg"
            photo.src = base64_photo!!
            arrPhoto.add(photo)
        }

        schema.photo = arrPhoto
        schema.mention = mention

        callbackPostCommentReplyThread = service.postCommentReplyThread(
            "bearer " + token.data,
            schema
        )

        callbackPostCommentReplyThread!!.enqueue(object : Callback<ResponsePostCommentReplyThreadSchema?> {
            override fun onResponse(
                call: Call<ResponsePostCommentReplyThreadSchema?>,
                response: Response<ResponsePostCommentReplyThreadSchema?>
            ) {
                // Runs before any branch, so the loading dialog closes whatever the outcome.
                mActivity!!.checkDialogDismissable(mActivity!!.dialog)
                if (response.isSuccessful) {
                    val successSchema: ResponsePostCommentReplyThreadSchema = response.body()!!
                    if (successSchema.statusCode == 200) {
                        // The analytics event with the thread id is sent only in production
                        // builds.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", "" + thread_id)
                            Util.sendDataToFirebase(mActivity, bundle, "comment_thread")
                        }

                        // Clears the input, the attached photo and the send colour only on
                        // success; after a failure the draft is kept.
                        Util.hideKeyboard(mActivity)
                        binding.inputComment!!.setText("")
                        base64_photo = ""
                        checkBase64Photo()
                        checkSendable()

                        val threadComment = successSchema.data
                        // Built the same way as in loadData, except that the photo is read without
                        // a cast; a missing user on the new reply throws.
                        if (threadComment != null) {
                            var model = AdapterForumReplyComment(
                                    mActivity,
                                    this@DialogReplyCommentFragment as AdapterCallbackInterface
                                )
                            model.thread_id = threadComment!!.thread_id
                            model.id = threadComment.id
                            model.created_at = threadComment.created_at
                            model.mention = threadComment.mention
                            model.name = threadComment.user!!.name
                            model.username = threadComment.user!!.username
                            model.user_id = threadComment.user!!.id
                            if (threadComment.user!!.photo != null) {
                                model.user_photo = threadComment.user!!.photo!!.url
                                model.signature = "" + threadComment.user!!.photo!!.updated_at
                            }
                            model.content = threadComment.content
                            if (threadComment.stats != null) {
                                model.counter_vote = threadComment.stats!!.vote
                            }
                            if (threadComment.voted != null) {
                                model.isVotedByMe = true
                                model.thread_vote_type_id = threadComment.voted!!.thread_vote_type_id
                            }

                            if (threadComment.photo.size != 0) {
                                val thread_photo: ArrayList<Photo> = ArrayList<Photo>()

                                val threadPhoto: Photo = Photo()
                                threadPhoto.id = threadComment.photo[0].id
                                threadPhoto.url = threadComment.photo[0].url
                                threadPhoto.signature = threadComment.photo[0].created_at

                                thread_photo.add(threadPhoto)

                                model.photo = thread_photo
                            }

                            adapter_reply.add(model)

                            // Every friend becomes suggestible again, since the mentions they were
                            // removed for have been sent.
                            try {
                                all_friend_mention.clear()
                                all_friend_mention.addAll(all_friend_mention_origin)
                            } catch (e: java.lang.Exception) {

                            }

                            if (adapter_reply.adapterItemCount != 0) {
                                showData()
                            } else {
                                showDataNotFound()
                            }

                            // Posting delays the scroll until the new row has been laid out, so
                            // the scroll reaches the real bottom.
                            binding.nestedScrollView?.post(Runnable { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) })
                        }
                    } else {
                        Toast.makeText(
                            mActivity,
                            "" + successSchema.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        mActivity,
                        "" + Util.parseError(response),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onFailure(
                call: Call<ResponsePostCommentReplyThreadSchema?>,
                t: Throwable
            ) {
                mActivity!!.checkDialogDismissable(mActivity!!.dialog)
                Toast.makeText(
                    mActivity,
                    "" + Util.parseFailure(mActivity, t),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        })
    }

    /**
     * Deletes the parent comment; on success the sheet closes and the host hears about the deleted
     * id.
     */
    fun deleteCommentThread(thread_comment_id: Long) {

        var schema : IdSchema = IdSchema()
        schema.id = thread_comment_id
        callbackDeleteCommentThread = service.deleteThreadComment("bearer " + token.data,
            schema)
        callbackDeleteCommentThread!!.enqueue(object: Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: GeneralSchema? = response.body()
                    if (successSchema!!.statusCode == 200) {
                        Toast.makeText(mActivity, "" + successSchema.message,
                            Toast.LENGTH_SHORT).show()

                        // The 500 ms delay lets the toast appear before the sheet closes and the
                        // host receives "deleted_thread_comment" with the comment id.
                        val handler = Handler()
                        handler.postDelayed({
                            dialog!!.dismiss()

                            if (adapterCallbackInterface != null) {
                                adapterCallbackInterface!!.onMethodCallback("deleted_thread_comment", thread_comment_id)
                            }
                        }, 500)

                    } else {
                        Toast.makeText(mActivity, "" + successSchema.message,
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mActivity, "" + Util.parseError(response),
                        Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(callx: Call<GeneralSchema?>, t: Throwable) {
                Toast.makeText(mActivity, "" + Util.parseFailure(mActivity, t),
                    Toast.LENGTH_SHORT).show()
            }

        } )
    }

    /**
     * Deletes one reply through the same endpoint as the parent comment and removes its row.
     */
    fun deleteCommentReplyThread(thread_comment_id: Long) {

        var schema : IdSchema = IdSchema()
        schema.id = thread_comment_id
        callbackDeleteCommentReplyThread = service.deleteThreadComment("bearer " + token.data,
            schema)
        callbackDeleteCommentReplyThread!!.enqueue(object: Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: GeneralSchema? = response.body()
                    if (successSchema!!.statusCode == 200) {

                        // DELETE
                        for (i in adapter_reply.adapterItems.indices) {
                            // Removes the first row with a matching id through its adapter
                            // position.
                            if (adapter_reply.adapterItems[i].id == thread_comment_id) {
                                adapter_reply.remove(adapter_reply.getAdapterPosition(adapter_reply.adapterItems[i]))
                                break
                            }
                        }

                        // After 500 ms, the empty-state layout is shown if no rows are left.
                        val handler = Handler()
                        handler.postDelayed(Runnable {
                            if (adapter_reply.adapterItemCount == 0) {
                                showDataNotFound()
                            }
                        }, 500)

                        Toast.makeText(mActivity, "" + successSchema.message,
                            Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mActivity, "" + successSchema.message,
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mActivity, "" + Util.parseError(response),
                        Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(callx: Call<GeneralSchema?>, t: Throwable) {
                Toast.makeText(mActivity, "" + Util.parseFailure(mActivity, t),
                    Toast.LENGTH_SHORT).show()
            }

        } )
    }

    /**
     * Called as the user types a mention query; filters the friend list by the query term
     * and passes the matches on as suggestions.
     *
     * @param queryToken the term/keyword being matched
     */
    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        // The returned list stays empty, because the results are delivered straight to
        // onReceiveSuggestionsResult below.
        var buckets: MutableList<String> = ArrayList<String>()

        var suggestionFromData = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention)

        // A null result from the filter is treated as no matches, so the list is hidden instead of
        // throwing.
        if (suggestionFromData == null) {
            suggestionFromData = ArrayList<MentionUserSpy>()
        }

        onReceiveSuggestionsResult(SuggestionsResult(queryToken, suggestionFromData), queryToken.tokenString.toString())

        return buckets
    }

    /**
     * Shows the filtered mention suggestions once the query has more than one character.
     *
     * @param result the result of the filtering of items for the provided tag
     * @param bucket the query term the results belong to
     */
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // A one-character token hides the list; from two characters on, the matches are shown, or
        // the list is hidden if none match.
        if (bucket.length > 1) {
            var suggestions = result.suggestions
            adapter_mention = CustomAdapterMention(context!!,
                result.suggestions, this as AdapterMentionInterface)
            // Passing true to swapAdapter drops the cached views of the old adapter.
            binding.revListMention.swapAdapter(adapter_mention, true)
            val display = suggestions.size > 0
            displaySuggestions(display)
        } else {
            displaySuggestions(false)
        }
    }

    /**
     * Runs when a suggestion row is tapped: it inserts the mention span, empties and hides the
     * list, and refocuses the input.
     */
    override fun onMethodCallback(suggestionData: MentionUserSpy) {
        binding.inputComment.insertMention(suggestionData)
        binding.revListMention.swapAdapter(CustomAdapterMention(context!!, ArrayList(), this as AdapterMentionInterface), true)

        displaySuggestions(false)

        // The trailing space ends the mention, so typing continues as plain text.
        binding.inputComment.text.append(" ")

        binding.inputComment.requestFocus()
    }

    /**
     * Fetches the Open Graph tags of the given link on a background thread and fills the preview
     * card on the main thread; an empty link does nothing.
     */
    fun fetchMetatag(link: String) {
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        service.execute(Runnable {
            var title: String? = null
            var url: String? = null
            var desc: String? = null
            var image: String? = null

            if (!Util.isTextEmpty(link)) {
                try {
                    // Errors in the network fetch or parse are swallowed, and the preview simply
                    // stays hidden.
                    val doc: Document = Jsoup.connect(link).userAgent("Mozilla").get();
                    // Only og:title, og:url, og:description and og:image are kept; for repeated
                    // tags the last one wins.
                    val metas: Elements = doc.select("meta[property^=og:]")
                    if (metas.size > 0) {
                        metas.forEach { element ->
                            when(element.attr("property")) {
                                "og:title" -> title = element.attr("content")
                                "og:url" -> url = element.attr("content")
                                "og:description" -> desc = element.attr("content")
                                "og:image" -> image = element.attr("content")
                            }
                        }
                    }

                    // UI work runs on the main looper after 1000 ms, and is wrapped in try so a
                    // failure there does not crash the app.
                    handler.postDelayed({
                        try {
                            // A page without og:title shows no preview and leaves linkMeta
                            // unchanged.
                            if (!Util.isTextEmpty(title)) {
                                binding.layoutMetadata.visibility = View.VISIBLE

                                Util.loadRoundedImage(
                                    context!!,
                                    ""+image,
                                    binding.photoMeta,
                                    4,
                                    1,
                                    ""+image
                                );

                                binding.titleMeta.text = title
                                binding.descMeta.text = desc

                                linkMeta = link
                                titleMeta = title

                                // The page's og:url is preferred for the shown link text, with the
                                // original link as the fallback; both go through censoring with
                                // the author's id.
                                if (url != null) {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(
                                        url!!, user_id
                                    )
                                } else {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(
                                        link, user_id
                                    )
                                }
                            }
                        } catch (e: java.lang.Exception) {

                        }
                    }, 1000)

                } catch (e: java.lang.Exception){

                }
            }
        })
        // shutdown lets the task already submitted finish, and the executor's thread ends after
        // it.
        service.shutdown()
    }

    /**
     * Loads friends from the stored preference. The value is decoded twice and parsed as JSON; an
     * empty value, an empty list or any error falls back to checkLastSyncDate, which is given
     * requestAllFriendServer as its callback.
     */
    fun requestAllFriend() {

        val allFriend = MyAllFriendPreference(mActivity).data
        if (!Util.isTextEmpty(allFriend)) {
            try {
                val plainText = Util.decodeString(Util.decodeString("" + allFriend))
                val type: Type = object : TypeToken<ArrayList<AllFriend?>?>() {}.getType()
                val data: ArrayList<AllFriend> = GsonBuilder().create().fromJson(plainText, type)

                if (data.size != 0) {

                    // Only the working list is cleared before filling; the origin list is appended
                    // to.
                    all_friend_mention.clear()

                    for (items in data) {

                        // GET PROFILE
                        var image: String? = null
                        var signature: String? = null
                        if (items.user != null) {

                            // Each friend's image is the first photo whose type id equals 1; with
                            // none, image and signature stay null.
                            val photo = items.user!!.photos.firstOrNull { it.user_photo_type_id.toInt() == 1 }
                            if (photo != null) {
                                image = photo.url
                                signature = photo.updated_at
                            }
                        }

                        val mentionSpy = MentionUserSpy(
                            items.user?.id.toString(),
                            items.user?.name,
                            items.user?.username,
                            image,
                            signature
                        )

                        // The same object goes into both lists, so the equality-based removal in
                        // deleteSuggestionFromArray finds it.
                        all_friend_mention_origin.add(mentionSpy)
                        all_friend_mention.add(mentionSpy)
                    }

                } else {
                    Util.checkLastSyncDate(mActivity, 1, 1, { requestAllFriendServer() })
                }
            } catch (e: Exception) {
                Util.checkLastSyncDate(mActivity, 1, 1, { requestAllFriendServer() })
            }
        } else {
            Util.checkLastSyncDate(mActivity, 1, 1, { requestAllFriendServer() })
        }
    }

    /**
     * Fetches the friend list from the server, stores it and rebuilds the mention lists. The
     * empty-list path and errors leave the lists unchanged.
     */
    fun requestAllFriendServer() {
        callbackGetAllFriend = service.getAllFriend("bearer "+token?.data,
            "" + loginUser?.username, null, 0, 1000)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema?> {
            override fun onResponse(
                call: Call<AllFriendSchema?>,
                response: Response<AllFriendSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema = response.body()
                    if (successSchema!!.statusCode == 200) {
                        if (successSchema.data.size != 0) {
                            // The raw list is saved under "my_all_friend" before the mention lists
                            // are rebuilt.
                            SharedUtil.saveToDb(mActivity!!, "my_all_friend",
                                successSchema.data)

                            try {
                                val date = Date()
                                val dateFormat: SimpleDateFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                                val formattedDate: String = dateFormat.format(date)
                                Log.e("CheckUserFriend", " => Updating $formattedDate")
                                // Records the time of this sync in the format from
                                // Constants.DATE_OUT_FORMAT_DEF23; formatting errors are ignored.
                                LastSyncDatePreference(mActivity).updateData(formattedDate, 1)
                            } catch (e: Exception) {

                            }

                            // The working list is replaced, while the origin list grows by
                            // appending, as in requestAllFriend.
                            all_friend_mention.clear()
                            for (items in successSchema.data) {

                                // GET PROFILE
                                var image: String? = null
                                var signature: String? = null
                                if (items.user != null) {

                                    val photo = items.user!!.photos.firstOrNull { it.user_photo_type_id.toInt() == 1 }
                                    if (photo != null) {
                                        image = photo.url
                                        signature = photo.updated_at
                                    }
                                }

                                val mentionSpy = MentionUserSpy(
                                    items.user?.id.toString(),
                                    items.user?.name,
                                    items.user?.username,
                                    image,
                                    signature
                                )

                                all_friend_mention_origin.add(mentionSpy)
                                all_friend_mention.add(mentionSpy)
                            }

                        }
                    }
                }
            }

            // A failed fetch is silent: mentions just have no suggestions.
            override fun onFailure(call: Call<AllFriendSchema?>, t: Throwable) {

            }

        })
    }


    /**
     * Blocks the given user; the result is only reported through a toast, and the sheet stays
     * open.
     */
    fun blockUser(
        user_id: Long,
    ) {

        var schema : UserIdSchema = UserIdSchema()
        schema.user_id = user_id

        callbackBlockUser = service.blockUser("bearer " + token?.data,
            schema)
        callbackBlockUser?.enqueue(object: Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                if (response.isSuccessful) {
                    val successSchema: GeneralSchema? = response.body()
                    if (successSchema!!.statusCode == 200) {

                        Toast.makeText(mActivity, "" + successSchema.message, Toast.LENGTH_SHORT).show()

                    } else {
                        Toast.makeText(mActivity, "" + successSchema.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mActivity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // A call cancelled by onDestroy also ends in onFailure, and this check keeps it
                // from showing a toast.
                if (!call.isCanceled) {
                    Toast.makeText(mActivity, "" + Util.parseFailure(mActivity, t), Toast.LENGTH_SHORT).show()
                }
            }

        })
    }
}
