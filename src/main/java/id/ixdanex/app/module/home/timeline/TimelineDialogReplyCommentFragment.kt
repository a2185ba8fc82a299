/*
 * Shows one post comment with its replies in an expandable sheet, and lets the user act on that
 * comment thread. onCreate copies the arguments into fields. onCreateView resolves the host
 * activity, then initConfig builds the API helper, Realm and the reply adapter, and initUI draws
 * the header and rows and loads friends for mentions. onViewCreated then wires every listener, so
 * initConfig and initUI must run before setListener. Each network request is kept in a Call field
 * and cancelled in onDestroy. Mention suggestions draw on two friend lists: a full copy, and a
 * working copy that loses each friend once mentioned.
 */
package id.ixdanex.app.module.home.timeline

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
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.AdapterTimelineReplyComment
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.FragmentTimelineDialogReplyCommentBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.model.TimelineReplyComment
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestPostCommentReplySchema
import id.ixdanex.app.model.schema.ResponsePostCommentReplySchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineCommentFragment
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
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

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.jsoup.Jsoup
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A bottom sheet over TimelineDetailActivity that shows one comment of a post with its replies,
 * as DialogReplyCommentFragment does for a forum comment. The user can like the comment or a
 * reply, reply with text, mentions and one photo, delete their own comment or reply, report, or
 * block. When the comment itself is deleted, the sheet closes and the caller gets
 * "deleted_timeline_comment" with its id.
 */
class TimelineDialogReplyCommentFragment : BottomSheetDialogFragment(), InitializerUi, AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * Backing field for the view binding; the binding getter throws while this is null, which is
     * before onCreateView and after onDestroy.
     */
    private var _binding: FragmentTimelineDialogReplyCommentBinding? = null
    private val binding get() = _binding!!

    /**
     * Copied from the arguments in onCreate. timeline_id is sent as the post of a reply, parent_id
     * is the comment shown and liked from the header, and user_id is compared with the logged-in
     * user to pick the author's menu.
     */
    var timeline_id: Long = 0
    var parent_id: Long = 0
    var user_id: Long = 0
    var user_photo: String? = null
    var signature: String? = null
    var created_at: String? = null
    var name: String? = null
    var username: String? = null
    /**
     * Holds the raw text until initUI, which overwrites it with the HTML form that is shown.
     */
    var content: String? = null
    var location: String? = null
    var isLiked: Boolean = false
    var photo_comment: String? = null
    /**
     * Read only at start to fill the reply list; replies posted later go into adapter_reply, not
     * into this list.
     */
    var array_reply: ArrayList<TimelineReplyComment>? = null
    /**
     * Looked up when a numeric user link in the comment is tapped, to find that user's username.
     */
    var mention: ArrayList<TimelineMentionData>? = null
    /**
     * Starts from the argument; fetchMetatag overwrites it with the checked link from the content
     * when a preview title is found, and the preview card opens this value.
     */
    var linkMeta: String? = null
    /**
     * Set only by fetchMetatag and passed as the title to the in-app web view.
     */
    var titleMeta: String? = null
    /**
     * Starts at the number of passed replies. It goes up by one for each posted reply and down by
     * one for each deleted reply, never below zero.
     */
    var counter_reply: Long = 0

    /**
     * Told only of "deleted_timeline_comment", after the shown comment is deleted.
     */
    var adapterCallbackInterface: AdapterCallbackInterface? = null

    /** The host screen; the more-option handler reaches its dialogs through it. */
    internal lateinit var activity: TimelineDetailActivity
    /**
     * These four are set in initConfig; reading any of them earlier throws.
     */
    lateinit var loginUser: User
    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * The fragment's own dialog, cast in initUI; setListener attaches the show listener to it.
     */
    lateinit var dialogx: BottomSheetDialog
    lateinit var imageProcessingHelper: ImageProcessingHelper
    /**
     * Holds the reply rows; fastAdapterReply wraps it for the reply RecyclerView.
     */
    lateinit var adapter_reply: ItemAdapter<AdapterTimelineReplyComment>
    lateinit var fastAdapterReply: FastAdapter<AdapterTimelineReplyComment>
    /**
     * Replaced with a fresh adapter for each suggestion result and each chosen mention.
     */
    var adapter_mention: CustomAdapterMention? = null

    /**
     * Starts null and is reset to an empty string after a send or when the photo is removed;
     * either value counts as no photo in isReady.
     */
    var base64_photo: String? = null
    /**
     * Kept current by the keyboard listener so the reply and send buttons only toggle the keyboard
     * when needed.
     */
    var isKeyboardOpen = false
    /**
     * Length of the text after the last non-empty edit. Clearing the field leaves the old value.
     */
    var current_cursor: Int? = 0

    /**
     * all_friend_mention_origin keeps every loaded friend, while all_friend_mention holds those
     * still offered, minus friends already mentioned in the draft.
     */
    var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    var all_friend_mention = ArrayList<MentionUserSpy>()

    /**
     * The latest call of each kind is kept so onDestroy can cancel it; starting a new request of
     * the same kind replaces the earlier handle.
     */
    var callbackLikeComment: Call<GeneralSchema>? = null
    var callbackPostCommentReply: Call<ResponsePostCommentReplySchema>? = null
    var callbackDeleteComment: Call<GeneralSchema>? = null
    var callbackDeleteCommentReply: Call<GeneralSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null
    var callbackGetAllFriend: Call<AllFriendSchema>? = null

    /**
     * Set in setListener and released in onDestroyView, so the keyboard listener does not outlive
     * the view.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    companion object {
        /**
         * Packs everything into the arguments Bundle, so the values survive recreation of the
         * fragment. titleMeta is not passed; it only comes from fetchMetatag.
         */
        fun newInstance(
            timeline_id: Long,
            parent_id: Long,
            user_id: Long,
            user_photo: String?,
            signature: String?,
            created_at: String,
            name: String,
            username: String,
            content: String?,
            location: String?,
            isLiked: Boolean,
            photo_comment: String?,
            array_reply: ArrayList<TimelineReplyComment>?,
            mention: ArrayList<TimelineMentionData>?,
            linkMeta: String?,
            adapterCallbackInterface: AdapterCallbackInterface?
        ): TimelineDialogReplyCommentFragment? {
            val frag = TimelineDialogReplyCommentFragment()
            val args = Bundle()
            args.putLong("timeline_id", timeline_id)
            args.putLong("parent_id", parent_id)
            args.putLong("user_id", user_id)
            args.putString("user_photo", user_photo)
            args.putString("signature", signature)
            args.putString("created_at", created_at)
            args.putString("name", name)
            args.putString("username", username)
            args.putString("content", content)
            args.putString("location", location)
            args.putBoolean("isLiked", isLiked)
            args.putString("photo_comment", photo_comment)
            // Stored as Serializable. The elements must be Serializable as well for the Bundle to
            // be saved.
            args.putSerializable("array_reply", array_reply)
            args.putSerializable("mention", mention)
            args.putString("linkMeta", linkMeta)
            frag.arguments = args
            // A plain field, as in DialogReplyCommentFragment: a recreated sheet has none and
            // then skips the delete notice.
            frag.adapterCallbackInterface = adapterCallbackInterface
            return frag
        }
    }

    /**
     * getSerializable returns a plain Serializable, so the casts to the generic list types cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called here, before the dialog is created, for the DialogStyle theme to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Throws if the fragment was not built through newInstance, since it then has no
        // arguments.
        val args = requireArguments()
        timeline_id = args.getLong("timeline_id")
        parent_id = args.getLong("parent_id")
        // Defaults to 0 when the key is missing, which never equals a real logged-in user id in
        // the author check.
        user_id = args.getLong("user_id", 0)
        user_photo = args.getString("user_photo")
        signature = args.getString("signature")
        created_at = args.getString("created_at")
        name = args.getString("name")
        username = args.getString("username")
        content = args.getString("content")
        location = args.getString("location")
        isLiked = args.getBoolean("isLiked", false)
        photo_comment = args.getString("photo_comment")
        // Only the list type is cast; the element types are not checked here.
        array_reply = args.getSerializable("array_reply") as ArrayList<TimelineReplyComment>?
        mention = args.getSerializable("mention") as ArrayList<TimelineMentionData>?
        linkMeta = args.getString("linkMeta")
    }

    /**
     * A dialog fragment builds its dialog before onCreateView, so initUI can use dialog here. The
     * binding is inflated first because KeyboardUtil and initUI both read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTimelineDialogReplyCommentBinding.inflate(inflater, container, false)
        // The host must be TimelineDetailActivity, which opens this sheet.
        activity = getActivity() as TimelineDetailActivity
        KeyboardUtil(activity, binding.root)
        initConfig()
        initUI()
        return binding.root
    }

    /**
     * Listeners are attached after initUI, because setListener uses dialogx and the views that
     * initUI prepared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * The isInitialized check lets this run even if initConfig never ran.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        if (::realm.isInitialized) realm.close()
        super.onDestroyView()
    }

    /**
     * A cancelled call reports to onFailure with isCanceled set, and those handlers then show no
     * toast. The binding is cleared last, after super.onDestroy.
     */
    override fun onDestroy() {
        callbackLikeComment?.cancel()
        callbackPostCommentReply?.cancel()
        callbackDeleteComment?.cancel()
        callbackDeleteCommentReply?.cancel()
        callbackBlockUser?.cancel()
        callbackGetAllFriend?.cancel()
        super.onDestroy()
        _binding = null
    }

    /**
     * Names a BottomSheetBehavior state, for the state log.
     */
    fun translateSheetState(state: Int): String {
        return when (state) {
            BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
            BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
            BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
            BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
            BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
            BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
            else -> "Unknown state: $state"
        }
    }

    /**
     * The non-null assertions throw when no API helper, logged-in user or token is available, so
     * the sheet needs a signed-in session.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        // Opened here and closed in onDestroyView; onActivityResult reads the picked image through
        // it.
        realm = Realm.getDefaultInstance()
        loginUser = IxdanexApplication.getInstance(activity).loginUser!!
        token = IxdanexApplication.getInstance(activity).token!!
        imageProcessingHelper = ImageProcessingHelper(activity)
        adapter_reply = ItemAdapter()
        fastAdapterReply = FastAdapter.with(adapter_reply)
    }

    override fun initUI() {
        // The dialog of a BottomSheetDialogFragment is a BottomSheetDialog, so this cast holds.
        dialogx = dialog as BottomSheetDialog
        // Resizes the window when the keyboard opens, so the input row stays visible above it.
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // A null signature becomes the text "null" through the string template.
        Util.loadCircleImage(activity, Constants.IMG_URL + user_photo, binding.userPhoto, "$signature")
        binding.name.text = Util.checkSensorName(name)
        // The relative time is empty when created_at is missing.
        val time = if (created_at != null) Util.getRelativeTime(created_at!!) else ""
        // With a location the line reads the location, a space, the bullet string resource, a
        // space and the time. With no location it is the time alone.
        binding.date.text = if (!Util.isTextEmpty(location)) {
            location + " " + getString(R.string.character_bullet) + " " + time
        } else time

        if (!Util.isTextEmpty(content)) {
            binding.content.visibility = View.VISIBLE
            // The raw text is kept for the link preview, because the shown version carries HTML
            // markup.
            val rawContent = content!!
            // Newlines become HTML breaks for the HtmlTextView; "a\nb" becomes "a <br> b".
            content = rawContent.replace("\n", " <br> ")
            content = Util.convertSpannedStyle(content, activity)
            content = SensorChatSocialUtil.checkSensored(content, user_id)
            binding.content.setHtml(content!!)
            // Runs after setHtml, so the link spans are added on top of the rendered HTML.
            linkClickable(binding.content)
            // The preview uses the raw text censored for this author; when no valid URL is found,
            // fetchMetatag returns at once.
            fetchMetatag(Util.checkUrlValidation(SensorChatSocialUtil.checkSensored(rawContent, user_id)))
        } else {
            binding.content.visibility = View.GONE
        }

        if (photo_comment != null) {
            binding.photo.visibility = View.VISIBLE
            // The photo is two thirds of the screen width by 200 dp. On a 1080 px wide screen that
            // is 1080 / 1.5 = 720 px, with 15 dp side margins and a 10 dp top margin.
            val dp10 = Util.convertDpToPx(10, activity)
            val dp15 = Util.convertDpToPx(15, activity)
            val dp200 = Util.convertDpToPx(200, activity)
            val width = Util.getDisplay(activity)!!.widthPixels
            val params = LinearLayout.LayoutParams((width / 1.5).toInt(), dp200)
            params.setMargins(dp15, dp10, dp15, 0)
            binding.photo.layoutParams = params
            Util.loadRoundedImage(activity, Constants.IMG_URL + photo_comment, binding.photo, 8, 1, "")
        } else {
            binding.photo.visibility = View.GONE
        }

        binding.revListData.layoutManager = LinearLayoutManager(activity)
        binding.revListData.adapter = fastAdapterReply
        // Nested scrolling is off so the list scrolls with the surrounding nestedScrollView, not
        // on its own.
        binding.revListData.isNestedScrollingEnabled = false

        // Starts empty; onReceiveSuggestionsResult fills it with a new adapter once the user types
        // a query.
        adapter_mention = CustomAdapterMention(activity, ArrayList(), this)
        binding.revListMention.layoutManager = LinearLayoutManager(activity)
        binding.revListMention.adapter = adapter_mention

        // A null reply list counts as zero replies.
        counter_reply = (array_reply?.size ?: 0).toLong()
        setCounterReply()
        setStatusLike(isLiked)

        if (array_reply != null && array_reply!!.size != 0) {
            loadData()
        } else {
            showDataNotFound()
        }

        // Greys out the send button at first, since no text or photo is there yet.
        checkSendable()
        requestAllFriend()
    }

    /**
     * Only sets up handlers; each click goes through OnSingleClickListener.
     */
    override fun setListener() {
        val profile = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        }
        binding.userPhoto.setOnClickListener(profile)
        binding.name.setOnClickListener(profile)
        binding.date.setOnClickListener(profile)

        // Runs each time the sheet is shown. It opens the sheet fully, asks the outer container to
        // lay out again so the new height applies, and installs TimelineSheetStateCallback. When
        // the design_bottom_sheet frame is missing, nothing happens.
        dialogx.setOnShowListener {
            val bottomSheet = dialogx.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.parent.parent.requestLayout()
                behaviour.setBottomSheetCallback(TimelineSheetStateCallback(this, dialogx))
            }
        }

        // Keeps isKeyboardOpen in step with the keyboard; the Unregistrar is stored so
        // onDestroyView can remove the listener.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                isKeyboardOpen = isOpen
            }
        })

        // The header always likes the comment itself; reply rows ask for their own id through
        // onMethodCallback.
        val like = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                likeComment(parent_id)
            }
        }
        binding.buttonLike.setOnClickListener(like)
        binding.counterLike.setOnClickListener(like)

        val reply = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The keyboard is only toggled when it is closed, so a second tap does not close
                // it again.
                binding.inputComment.requestFocus()
                if (!isKeyboardOpen) Util.toggleKeyboardFragment(activity, true)
            }
        }
        binding.buttonComment.setOnClickListener(reply)
        binding.counterComment.setOnClickListener(reply)

        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogMoreOption()
            }
        })

        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // isReady blocks sending when there is neither text nor a photo.
                if (isReady()) {
                    if (isKeyboardOpen) Util.toggleKeyboardFragment(activity, false)
                    postCommentReply()
                }
            }
        })

        binding.buttonAddImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        binding.buttonDeleteImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // An empty string hides the preview and, with no text, greys out the send button.
                base64_photo = ""
                checkBase64Photo()
                checkSendable()
            }
        })

        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Every edit recolours the send button. A non-empty text also moves current_cursor to
            // the new length: typing "hi" sets it to 2.
            override fun afterTextChanged(p0: Editable?) {
                checkSendable()
                if (!Util.isTextEmpty(p0.toString())) {
                    current_cursor = p0.toString().length
                }
            }
        })

        // A tap away from the end of the text closes an open suggestion list.
        binding.inputComment.setOnClickListener {
            // With "hi @an" typed, current_cursor is 6. A tap at position 2 differs from 6 and
            // hides the open list, while a tap at the end leaves it open.
            if (current_cursor != binding.inputComment.selectionStart && isDisplayingSuggestions()) {
                displaySuggestions(false)
            }
        }

        // Mentioned friends leave the suggestion pool and come back when their mention is removed,
        // so no friend is offered twice in one reply.
        binding.inputComment.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                addSuggestionToArray(mention as MentionUserSpy)
            }

            // A partly deleted mention is returned to the pool only for a non-empty one-word name.
            // A name of two words, such as "First Last", is not returned.
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                val data = mention as MentionUserSpy
                if (!Util.isTextEmpty(data.name) && data.name?.trim()?.indexOf(" ") == -1) {
                    addSuggestionToArray(data)
                }
            }
        })

        setMentionListener()

        // Handles taps on links inside the comment HTML. A link with the user marker opens a
        // profile: a non-numeric target is treated as a username, and a numeric target is looked
        // up in mention. Any other href goes to an outside app, with a snackbar when none can open
        // it.
        binding.content.setOnClickATagListener(OnClickATagListener { _, _, href ->
            if (href != null && href.contains("user_ixdanex")) {
                try {
                    val target = href.replace("user_ixdanex:", "")
                    if (!Util.isNumeric(target)) {
                        val intent = Intent(activity, DetailUserActivity::class.java)
                        intent.putExtra("username", target)
                        startActivity(intent)
                    } else {
                        // A numeric id missing from mention, or a null mention list, opens
                        // nothing.
                        val found = mention?.firstOrNull { it.user?.id == target.toLong() }
                        if (found != null) {
                            val intent = Intent(activity, DetailUserActivity::class.java)
                            intent.putExtra("username", found.user?.username)
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                }
            } else if (href != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
                } catch (e: Exception) {
                    activity.showCustomSnackbar(activity, binding.root, "Gagal memuat pada browsermu", true, 10)
                }
            }
            true
        })

        // Does nothing until linkMeta is known. forceExternalApps picks between an outside app and
        // the in-app web view.
        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (linkMeta != null) {
                    var url = linkMeta!!
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://$url"
                    }
                    try {
                        if (SensorChatSocialUtil.forceExternalApps(url)) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } else {
                            val intent = Intent(activity, WebviewTimelineActivity::class.java)
                            intent.putExtra("title", titleMeta)
                            intent.putExtra("url", linkMeta)
                            intent.putExtra("user_id", user_id)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        activity.showCustomSnackbar(activity, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
            }
        })
    }

    /**
     * A null username is ignored. The logged-in user's own name opens the own-profile screen, and
     * any other name opens the user detail screen.
     */
    fun goToUserDetail(username: String?) {
        if (username != null) {
            val intent = if (username != loginUser.username) {
                Intent(activity, DetailUserActivity::class.java)
            } else {
                Intent(activity, DetailMyProfileActivity::class.java)
            }
            intent.putExtra("username", username)
            startActivity(intent)
        }
    }

    /**
     * Links matched by the app's URL pattern are rewritten before display. A domain that must open
     * outside keeps its plain text. Any other match, such as "example.com" for author 42, becomes
     * the app's webview scheme followed by "example.com///42".
     */
    fun linkClickable(view: HtmlTextView) {
        val transform = Linkify.TransformFilter { match, url ->
            if (url == null) {
                ""
            } else if (SensorChatSocialUtil.forceExternalApps(url)) {
                match.group()
            } else {
                "id.ixdanex.app.webview://" + match.group() + "///" + user_id
            }
        }
        Linkify.addLinks(view, Util.getPatternUrl(), null, null, transform)
        // The links are drawn in a fixed blue, and stripUnderlines then removes their underlines.
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(view)
    }

    fun setCounterReply() {
        // Shows the count formatted by amountAdapterBig, followed by a space and the comment
        // label.
        binding.counterComment.text = "" + Util.amountAdapterBig(counter_reply.toString()) + " " + getString(R.string.text_comment)
    }

    /**
     * Draws the comment's like state; a toggle (isInit false) only changes the colour, since the
     * sheet gets no like count from its caller.
     */
    fun setStatusLike(isLiked: Boolean) {
        this.isLiked = isLiked
        if (isLiked) {
            binding.buttonLike.setImageResource(R.drawable.ic_love_selected)
            binding.counterLike.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.buttonLike.setImageResource(R.drawable.ic_love)
            binding.counterLike.setTextColor(resources.getColor(R.color.grey_dark))
        }
        // The label is fixed text and shows no number.
        binding.counterLike.text = getString(R.string.text_like)
    }

    /* ROW CALLBACKS */

    override fun onMethodCallback(type: String) {}

    /**
     * Row actions from the reply adapter; a null id is ignored for every type. A delete is first
     * confirmed through the activity's prompt, whose dialog is dismissed before the request goes
     * out.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "like_comment_reply" -> id?.let { likeComment(it) }
            "delete_timeline_comment_reply" -> id?.let { replyId ->
                activity.showPrompt(getString(R.string.text_confirmation), "Apakah yakin ingin menghapus komentarmu?", View.OnClickListener {
                    activity.dialog!!.dismiss()
                    deleteCommentReply(replyId)
                })
            }
            "report_timeline_comment" -> id?.let {
                // Copies the report reasons from the string-array resource into a list for the
                // report sheet.
                val reportDesc = ArrayList<String>()
                for (item in resources.getStringArray(R.array.report_timeline_desc)) {
                    reportDesc.add(item)
                }
                showDialogReportTimelineComment(it, reportDesc)
            }
            "block_user" -> id?.let { showDialogBlockUser(it) }
        }
    }

    /**
     * The state argument carries the username of the row that was tapped.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "visit_profile" -> goToUserDetail(state)
        }
    }

    /**
     * The choices as in DialogReplyCommentFragment: the author may delete (5); others may report
     * (4) or block (7); everyone may open the profile (2).
     */
    fun showDialogMoreOption() {
        // A shared holder, so TimelineMoreOptionItemClickHandler can reach the same dialog.
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(activity)
        val dialogBinding = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomDialog.element.setContentView(dialogBinding.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)
        dialogBinding.revListData.layoutManager = LinearLayoutManager(activity)
        dialogBinding.revListData.adapter = fastAdapter
        dialogBinding.revListData.isNestedScrollingEnabled = false

        val first = AdapterMoreOption(activity)
        // The first entry depends on authorship. Another user's comment gives Report, Profile,
        // Block in that order, and the author's own comment gives Delete, then Profile.
        if (loginUser.id != user_id) {
            first.id = 4
            first.icon = R.drawable.ic_info
            first.title = "Laporkan"
        } else {
            first.id = 5
            first.icon = R.drawable.ic_delete
            first.title = "Hapus Komentar"
        }
        adapter.add(first)

        val profile = AdapterMoreOption(activity)
        profile.id = 2
        profile.icon = R.drawable.ic_eye_on
        profile.title = "Lihat Profil"
        adapter.add(profile)

        if (loginUser.id != user_id) {
            val block = AdapterMoreOption(activity)
            block.id = 7
            block.icon = R.drawable.ic_baseline_delete_24
            block.title = "Blokir Akun Ini"
            block.color = R.color.red_dark
            adapter.add(block)
        }

        // The handler receives the holder, the comment author's id and this sheet.
        fastAdapter.onClickListener = TimelineMoreOptionItemClickHandler(bottomDialog, user_id, this)

        bottomDialog.element.show()
        // The window exists once the dialog is shown, so its background is cleared after show().
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The parameter shadows the user_id field, so the id of the row that was tapped is the one
     * used.
     */
    fun showDialogBlockUser(user_id: Long) {
        try {
            val builder = android.app.AlertDialog.Builder(activity)
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
            builder.setView(view)
            val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
            val buttonBlock = view.findViewById<TextView>(R.id.buttonBlock)
            val blockDialog = builder.create()
            buttonBlock.setOnClickListener(BlockUserConfirmClickListener(blockDialog, this, user_id))
            buttonCancel.setOnClickListener(CancelClickListener(blockDialog))
            // Not cancelable, so only the two buttons close it; any exception while building it is
            // ignored.
            blockDialog.setCancelable(false)
            blockDialog.show()
            blockDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
    }

    fun showDialogReportTimelineComment(timeline_comment_id: Long, report_desc: ArrayList<String>) {
        // Shown with the child fragment manager, so the report sheet belongs to this sheet.
        TimelineDialogReportTimelineCommentFragment.newInstance(timeline_comment_id, report_desc, true)
            .show(childFragmentManager, "report_timeline_comment_reply")
    }

    /* REPLY INPUT */

    fun isReady(): Boolean {
        // A photo alone or text alone is enough to send.
        return !Util.isTextEmpty(base64_photo) || !Util.isTextEmpty(binding.inputComment.text.toString())
    }

    fun permission() {
        val permissions = ArrayList<String>()
        // From API 33 (TIRAMISU) images need READ_MEDIA_IMAGES; older versions ask for the read
        // and write external storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // The result goes to TimelineImagePickerPermission, which is given this sheet.
        Util.getPermissionManifest(activity, permissions, TimelineImagePickerPermission(this), getString(R.string.text_for_accessing_your_album))
    }

    /**
     * Opens the picker for a single image; the result comes back in onActivityResult under
     * IMAGE_PICKER.
     */
    fun imagePicker() {
        val intent = Intent(activity, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    fun checkBase64Photo() {
        binding.layoutImageComment.visibility = if (!Util.isTextEmpty(base64_photo)) View.VISIBLE else View.GONE
    }

    fun checkSendable() {
        val color = if (isReady()) R.color.colorPrimary else R.color.grey_dark
        binding.buttonSend.setColorFilter(resources.getColor(color), PorterDuff.Mode.SRC_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            // The picker hands the image over through Realm; only the first row is used.
            val picked = realm.where(BitmapTempBase64::class.java).findAll()
            if (picked.size != 0) {
                base64_photo = picked[0]!!.base64
                // The same base64 string is decoded for the thumbnail and sent unchanged in
                // postCommentReply.
                val bitmap = imageProcessingHelper.base64ConvertBitmap(base64_photo!!)
                Util.loadRoundedImage(activity, bitmap, binding.imageComment, 10, 1, "")
                checkBase64Photo()
                checkSendable()
                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            }
        }
    }

    /* REPLIES */

    fun newReplyItem(item: TimelineReplyComment): AdapterTimelineReplyComment {
        val model = AdapterTimelineReplyComment(activity, this)
        model.setId(item.id)
        model.created_at = item.created_at
        model.content = item.content
        model.mention = item.mention
        model.user_id = item.user?.id
        model.name = item.user?.name
        model.username = item.user?.username
        if (item.user?.photo != null) {
            model.user_photo = item.user!!.photo!!.url
            // The signature is the photo's updated_at as text.
            model.signature = "" + item.user!!.photo!!.updated_at
        }
        if (item.stats != null) {
            model.counter_like = item.stats!!.like
            model.counter_comment = item.stats!!.comment
        }
        // Liked when the logged-in user has an active like on the reply.
        model.isLiked = item.liked_by.any { it.user_id == loginUser.id && it.active == 1L }
        if (item.photo.size != 0) {
            val photo = Photo()
            photo.id = (item.photo[0].id ?: 0).toLong()
            photo.url = item.photo[0].url
            photo.signature = item.photo[0].created_at
            model.photo = arrayListOf(photo)
        }
        return model
    }

    /**
     * Used only at start; the non-null assertion holds because initUI calls it only with a
     * non-empty list.
     */
    fun loadData() {
        for (item in array_reply!!) {
            adapter_reply.add(newReplyItem(item))
        }
        // Switches from the empty state to the list.
        showData()
    }

    fun showData() {
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.indicator.requestFocus()
    }

    fun showDataNotFound() {
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Likes or unlikes the comment (parent_id) or one of its replies; as in
     * TimelineDetailActivity, only the message "Komentar batal disukai" means unliked.
     */
    fun likeComment(id: Long) {
        val schema = IdSchema()
        schema.id = id
        // The token is sent with a "bearer " prefix, as in every request in this sheet.
        callbackLikeComment = service.likeCommentTimeline("bearer " + token.data, schema)
        callbackLikeComment!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // Any other message on a 200 reply counts as liked.
                        val liked = !body.message.equals("Komentar batal disukai")
                        // The result goes to the header when the id is the comment itself, and
                        // otherwise to the reply row with that id. A reply no longer in the list
                        // is skipped.
                        if (id == parent_id) {
                            setStatusLike(liked)
                        } else {
                            adapter_reply.adapterItems.firstOrNull { it.getId() == id }?.setStatusLike(liked, false)
                        }
                    } else {
                        Toast.makeText(activity, "" + body.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    Toast.makeText(activity, "" + Util.parseFailure(activity, t), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Sends the reply: mentions become [MENTION]name:username[/MENTION] in the text, as the
     * timeline's other forms send them, and at most one photo goes as ".jpg".
     */
    fun postCommentReply() {
        // Both outcomes call checkDialogDismissable, which pairs with this loading call.
        activity.showLoading()

        val mentions = ArrayList<TimelineMention>()
        val mentionsEditable = MentionsEditable(binding.inputComment.mentionsText)
        // Each mention span is rewritten in place. Positions are read anew for every span, so
        // earlier replacements do not shift later ones out of place. "First Last" with username
        // user1 becomes "[MENTION]First_Last:user1[/MENTION]".
        for (span in mentionsEditable.mentionSpans) {
            val start = mentionsEditable.getSpanStart(span)
            val end = mentionsEditable.getSpanEnd(span)
            val mentionName = mentionsEditable.subSequence(start, end).toString().replace(" ", "_")
            mentionsEditable.replace(start, end, "[MENTION]" + mentionName + ":" + (span.mention as MentionUserSpy).username + "[/MENTION]")
            val data = TimelineMention()
            // Only user ids go into the mention list; the names travel inside the text.
            data.user_id = (span.mention as MentionUserSpy).id.toString().toLong()
            mentions.add(data)
        }

        val schema = RequestPostCommentReplySchema()
        schema.content = mentionsEditable.toString()
        schema.timeline_id = timeline_id
        schema.parent_id = parent_id
        // No photo entry is added for a null or empty base64_photo.
        if (!Util.isTextEmpty(base64_photo)) {
            val photo = PostPhotoComment()
            photo.extension = ".jpg"
            photo.src = base64_photo
            schema.photo.add(photo)
        }
        schema.mention = mentions

        callbackPostCommentReply = service.postCommentReplyTimeline("bearer " + token.data, schema)
        callbackPostCommentReply!!.enqueue(object : Callback<ResponsePostCommentReplySchema> {
            override fun onResponse(call: Call<ResponsePostCommentReplySchema>, response: Response<ResponsePostCommentReplySchema>) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        Util.hideKeyboard(activity)
                        // On success the form is cleared and the suggestion pool is refilled from
                        // the full list, so friends mentioned in the sent reply can be suggested
                        // again.
                        binding.inputComment.setText("")
                        base64_photo = ""
                        checkBase64Photo()
                        checkSendable()
                        all_friend_mention.clear()
                        all_friend_mention.addAll(all_friend_mention_origin)

                        // The new reply is added to the adapter and the counter; array_reply is
                        // not updated.
                        val reply = body.data
                        if (reply != null) {
                            adapter_reply.add(newReplyItem(reply))
                            counter_reply += 1
                            setCounterReply()
                            showData()
                            // Posted so the scroll runs after the new row is laid out and reaches
                            // the true bottom.
                            binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
                        }
                    } else {
                        Toast.makeText(activity, "" + body.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponsePostCommentReplySchema>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                if (!call.isCanceled) {
                    Toast.makeText(activity, "" + Util.parseFailure(activity, t), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Deletes the comment this sheet shows; on success the sheet closes and the caller drops the
     * comment from its list.
     */
    fun deleteCommentTimeline(timeline_comment_id: Long) {
        val schema = IdSchema()
        schema.id = timeline_comment_id
        callbackDeleteComment = service.deleteTimelineComment("bearer " + token.data, schema)
        callbackDeleteComment!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // The server message is shown whatever the status code.
                    Toast.makeText(activity, "" + body.message, Toast.LENGTH_SHORT).show()
                    if (body.statusCode == 200) {
                        // After a 200, the sheet closes and the caller is told 500 ms later, on
                        // the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            dialog?.dismiss()
                            adapterCallbackInterface?.onMethodCallback("deleted_timeline_comment", timeline_comment_id)
                        }, 500)
                    }
                } else {
                    Toast.makeText(activity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    Toast.makeText(activity, "" + Util.parseFailure(activity, t), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Replies are deleted through the same endpoint as comments; the reply leaves the list.
     */
    fun deleteCommentReply(reply_id: Long) {
        val schema = IdSchema()
        schema.id = reply_id
        callbackDeleteCommentReply = service.deleteTimelineComment("bearer " + token.data, schema)
        callbackDeleteCommentReply!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // The row is found by id, so a reply already gone from the list is
                        // skipped. At zero the counter stays zero, and an empty list brings back
                        // the empty state.
                        val item = adapter_reply.adapterItems.firstOrNull { it.getId() == reply_id }
                        if (item != null) {
                            adapter_reply.remove(adapter_reply.getAdapterPosition(item))
                            counter_reply = maxOf(0L, counter_reply - 1)
                            setCounterReply()
                        }
                        if (adapter_reply.adapterItemCount == 0) showDataNotFound()
                    }
                    Toast.makeText(activity, "" + body.message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    Toast.makeText(activity, "" + Util.parseFailure(activity, t), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Only shows the server's message; the reply list is not changed. A missing body shows "null".
     */
    fun blockUser(user_id: Long) {
        val schema = UserIdSchema()
        schema.user_id = user_id
        callbackBlockUser = service.blockUser("bearer " + token.data, schema)
        callbackBlockUser?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    Toast.makeText(activity, "" + response.body()?.message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    Toast.makeText(activity, "" + Util.parseFailure(activity, t), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /* LINK PREVIEW */

    /**
     * Reads the first link's Open Graph tags off the main thread and shows them as a card, as
     * DialogReplyCommentFragment does.
     */
    fun fetchMetatag(link: String) {
        if (Util.isTextEmpty(link)) return
        // Each call makes its own single-thread executor. shutdown lets the queued fetch finish
        // and then releases the thread.
        val handler = Handler(Looper.getMainLooper())
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                var title: String? = null
                var url: String? = null
                var desc: String? = null
                var image: String? = null
                // Fetches the page with a "Mozilla" user agent and reads every og: meta tag; when
                // a tag repeats, its last value wins.
                val metas = Jsoup.connect(link).userAgent("Mozilla").get().select("meta[property^=og:]")
                for (element in metas) {
                    when (element.attr("property")) {
                        "og:title" -> title = element.attr("content")
                        "og:url" -> url = element.attr("content")
                        "og:description" -> desc = element.attr("content")
                        "og:image" -> image = element.attr("content")
                    }
                }
                // The card is drawn on the main thread, and only when a title was found; without
                // og:url the checked link is shown. A failed fetch or a missing view leaves the
                // card hidden.
                handler.post {
                    try {
                        if (!Util.isTextEmpty(title)) {
                            binding.layoutMetadata.visibility = View.VISIBLE
                            Util.loadRoundedImage(activity, "" + image, binding.photoMeta, 4, 1, "" + image)
                            binding.titleMeta.text = title
                            binding.descMeta.text = desc
                            linkMeta = link
                            titleMeta = title
                            binding.linkMeta.text = SensorChatSocialUtil.checkSensored(url ?: link, user_id)
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
        executor.shutdown()
    }

    /* MENTIONS */

    fun setMentionListener() {
        // Queries start at '@', may run to two words and need at least one character.
        binding.inputComment.setTokenizer(
            WordTokenizer(WordTokenizerConfig.Builder().setExplicitChars("@").setMaxNumKeywords(2).setThreshold(1).build())
        )
        binding.inputComment.setQueryTokenReceiver(this)
        binding.inputComment.setSuggestionsVisibilityManager(this)
    }

    /**
     * A mention without an image is matched by id rather than by equality, so a different object
     * for the same friend is still removed.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        if (data.image == null) {
            all_friend_mention.firstOrNull { it.id == data.id }?.let { all_friend_mention.remove(it) }
        } else {
            all_friend_mention.remove(data)
        }
    }

    /**
     * A mention without an image is restored from the full list by id; one with an image is added
     * back as it is.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        if (data.image == null) {
            all_friend_mention_origin.firstOrNull { it.id == data.id }?.let { all_friend_mention.add(it) }
        } else {
            all_friend_mention.add(data)
        }
    }

    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        // Suggestions come from the working pool, so friends already mentioned are skipped; a null
        // result counts as empty.
        val suggestions = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention) ?: ArrayList()
        onReceiveSuggestionsResult(SuggestionsResult(queryToken, suggestions), queryToken.tokenString.toString())
        // The result was delivered just above, so no buckets are returned for the library to wait
        // on.
        return ArrayList()
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // A one-character token, such as a bare "@", hides the list; "@a" or longer shows it when
        // there is at least one match.
        if (bucket.length > 1) {
            adapter_mention = CustomAdapterMention(activity, result.suggestions, this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            displaySuggestions(result.suggestions.size > 0)
        } else {
            displaySuggestions(false)
        }
    }

    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE
            adapter_mention?.let {
                // With more than three suggestions the box is set to 300 dp high.
                if (it.itemCount > 3) {
                    binding.layoutSuggestion.layoutParams.height = Util.convertDpToPx(300, activity)
                }
            }
        } else {
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    /**
     * Called when a suggestion row is tapped. It inserts the mention, empties and hides the list,
     * and adds a space so typing goes on after the mention.
     */
    override fun onMethodCallback(suggestionData: MentionUserSpy) {
        binding.inputComment.insertMention(suggestionData)
        binding.revListMention.swapAdapter(CustomAdapterMention(activity, ArrayList(), this), true)
        displaySuggestions(false)
        binding.inputComment.text.append(" ")
        binding.inputComment.requestFocus()
    }

    /**
     * Null entries are skipped. A friend's picture is the first photo with type id 1; with none,
     * the mention has no image and is matched by id from then on.
     */
    private fun addFriendsToMention(friends: List<AllFriend?>) {
        all_friend_mention.clear()
        for (friend in friends) {
            if (friend == null) continue
            var image: String? = null
            var photoSignature: String? = null
            val photo = friend.user?.photos?.firstOrNull { it.user_photo_type_id.toInt() == 1 }
            if (photo != null) {
                image = photo.url
                photoSignature = photo.updated_at
            }
            val spy = MentionUserSpy(friend.user?.id.toString(), friend.user?.name, friend.user?.username, image, photoSignature)
            // The working pool is rebuilt from scratch, while the full list is only appended to.
            all_friend_mention_origin.add(spy)
            all_friend_mention.add(spy)
        }
    }

    /**
     * The friends to mention come from the stored list, or from the server when it is missing,
     * empty or due for a sync.
     */
    fun requestAllFriend() {
        val stored = MyAllFriendPreference(activity).data
        if (!Util.isTextEmpty(stored)) {
            try {
                val plainText = Util.decodeString(Util.decodeString("" + stored))
                val data: ArrayList<AllFriend?> = GsonBuilder().create().fromJson(plainText, TimelineAllFriendListType().type)
                if (data.size != 0) {
                    addFriendsToMention(data)
                } else {
                    Util.checkLastSyncDate(activity, 1, 1, TimelineDialogReplyRequestAllFriendWhenStoredListEmpty(this))
                }
            } catch (e: Exception) {
                Util.checkLastSyncDate(activity, 1, 1, TimelineDialogReplyRequestAllFriendWhenStoredListUnreadable(this))
            }
        } else {
            Util.checkLastSyncDate(activity, 1, 1, TimelineDialogReplyRequestAllFriendWhenNothingStored(this))
        }
    }

    /**
     * Asks for up to 1000 friends starting at 0. On a non-empty 200 reply the list is saved under
     * "my_all_friend", the sync date of type 1 is updated, and the mention lists are refilled. Any
     * other result or a failure changes nothing.
     */
    fun requestAllFriendServer() {
        callbackGetAllFriend = service.getAllFriend("bearer " + token.data, "" + loginUser.username, null, 0, 1000)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.statusCode == 200 && body.data.size != 0) {
                    SharedUtil.saveToDb(activity, "my_all_friend", body.data)
                    try {
                        // The sync date uses DATE_OUT_FORMAT_DEF23; a formatting or saving error
                        // is ignored and the friends are still loaded.
                        val formattedDate = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(Date())
                        Log.e("CheckUserFriend", " => Updating $formattedDate")
                        LastSyncDatePreference(activity).updateData(formattedDate, 1)
                    } catch (e: Exception) {
                    }
                    addFriendsToMention(body.data)
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {}
        })
    }
}
