/*
 * Shows one forum thread, fetched by its slug, and lets the user vote on it, comment on it and
 * manage it. requestData loads the thread together with the first page of comments, and loadData
 * renders both. Rendering covers the censored HTML content, clickable links, a YouTube card or an
 * Open Graph link preview, photos, tag chips, store and product cards, vote colours and the
 * comment list. Later comment pages come from the same detail endpoint through loadMore, which
 * advances the shared offset and is guarded by isLoading. The comment box supports "@" mentions
 * drawn from a cached friend list and at most one attached photo, and both are serialised by
 * sendComment. Edit, delete, report, block and sort go through bottom-sheet dialogs, and a
 * successful edit is reported back to the caller from onBackPressed.
 */
package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.adapter.AdapterShowPhoto
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailThreadBinding
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponsePostCommentThreadSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseGetCommentReplyThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity

import io.realm.Realm

import java.io.File
import java.util.ArrayList

import retrofit2.Call
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.mikepenz.fastadapter.IAdapter
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.config.Constants.Companion.IMG_URL
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.CustomDialogReplyCommentBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Thread.ThreadMentionData
import id.ixdanex.app.model.Thread.ThreadPhoto
import id.ixdanex.app.model.Thread.ThreadReplyComment
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.RequestPostCommentThreadSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.forum.report.DialogReportThreadCommentFragment
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailFragment
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.SensorChatSocialUtil.Companion.forceExternalApps
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.amountAdapterBig
import id.ixdanex.app.util.Util.Companion.checkSensorName
import id.ixdanex.app.util.Util.Companion.convertSpannedStyle
import id.ixdanex.app.util.Util.Companion.getNominal
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.SharedUtil
import java.io.Serializable
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity serves as the callback target for the comment items and for the reply fragment
 * through the onMethodCallback overloads. Through the three mentions-library interfaces it turns
 * "@" queries into suggestion lists and shows or hides them, and AdapterMentionInterface hands the
 * picked friend back to be inserted.
 */
class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface,
QueryTokenReceiver,
SuggestionsResultListener,
SuggestionsVisibilityManager,
AdapterMentionInterface{
    //View Binding
    lateinit var binding: ActivityDetailThreadBinding

    //Adapter
    lateinit var adapter_forum_comment: ItemAdapter<AdapterForumComment>
    /**
     * Holds the photos of a thread that has several of them, shown in the horizontal revListPhoto.
     * loadData shows a thread with exactly one photo in binding.photo instead, and this adapter
     * stays unused for it.
     */
    lateinit var adapter_show_photo: ItemAdapter<AdapterShowPhoto>
    /**
     * This field is nullable and is replaced by a new CustomAdapterMention for every query result
     * in onReceiveSuggestionsResult. displaySuggestions reads its itemCount to decide whether the
     * suggestion panel gets a fixed height.
     */
    var adapter_mention: CustomAdapterMention? = null
    /**
     * Wraps adapter_forum_comment. setListener attaches a click listener that fetches the tapped
     * comment's replies and opens them in a dialog.
     */
    lateinit var fastAdapterComment: FastAdapter<AdapterForumComment>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    //Service
    lateinit var service: APIHelper
    /**
     * A second client, built against Constants.GOOGLE_YOUTUBE_API. Only getYoutubeInfo uses it, to
     * fetch oEmbed data for a video link found in the thread.
     */
    lateinit var serviceYoutube: APIGoogleYoutubeHelper

    //Api Callback
    var callbackPostCommentThread: Call<ResponsePostCommentThreadSchema>? = null
    /**
     * Replaced on every page request. requestData cancels the previous call before reissuing, and
     * its onFailure returns early for cancelled calls, so a superseded request shows no error.
     */
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackUpVoteCommentThread: Call<ResponseUpVoteCommentSchema>? = null
    var callbackDownVoteCommentThread: Call<ResponseDownVoteCommentSchema>? = null
    var callbackGetCommentReplyThread: Call<ResponseGetCommentReplyThreadSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackDeleteCommentThread: Call<GeneralSchema>? = null
    var callbackGetAllFriend: Call<AllFriendSchema>? = null
    /**
     * onDestroy cancels this call together with the other vote, delete, friend, block and
     * subscription calls listed there.
     */
    var callbackGetYoutubeInformation: Call<OembedSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null
    var callbackGetSubscription : Call<SubscriptionResultSchema>? = null


    //Realm Instance
    var storeUser: Store? = null
    /**
     * The signed-in user, compared with user_id to tell one's own thread from someone else's.
     * goToUserDetail also compares its username to pick the profile screen.
     */
    var loginUser: User? = null


    //Realm
    lateinit var realm: Realm


    /**
     * Request code for EditThreadActivity. A RESULT_OK under this code makes onActivityResult mark
     * the data as updated and reload the thread.
     */
    var CODE_EDIT = 100
    /**
     * The thread author's id, set in loadData. It is passed into censoring and link handling,
     * added to in-app webview intents, and compared with loginUser.id to decide which menu entries
     * appear.
     */
    var user_id: Long? = null

    /**
     * The last thread loaded by requestData. The single-photo click reads it to build the preview
     * list, onProductClick reads its product, and getMySubscription forwards it to the edit
     * screen.
     */
    var detail_thread: ThreadDetail? = null


    var linkMeta: String? = null
    var titleMeta: String? = null
    /**
     * The auth token. Every service call sends it with a "bearer " prefix.
     */
    var token: String? = null

    /**
     * Used only on a cancelled camera capture, where onActivityResult rebuilds the photo path from
     * file_name and deletes the file.
     */
    var file: File? = null
    /**
     * The single image attached to the comment being written, as base64; null or empty means no
     * image. isReady, checkSendable and checkBase64Photo read it, and sendComment posts it as one
     * ".jpg" entry and clears it after a successful post.
     */
    var base64_photo: String? = null
    var file_name: String? = null

    /**
     * The full friend list, used as the source for restoring mentions. all_friend_mention is the
     * live suggestion pool: it loses a friend when that friend is mentioned and gets the friend
     * back when the mention is deleted. After each successful post the pool is reset from this
     * list.
     */
    var all_friend_mention_origin: ArrayList<MentionUserSpy> = ArrayList()
    var all_friend_mention: ArrayList<MentionUserSpy> = ArrayList()

    /**
     * The author name passed in the intent. It titles the toolbar until loadData replaces the
     * title with the name from the server.
     */
    var name: String? = null
    /**
     * The author's username, set by loadData. Taps on the avatar and on the name open this
     * profile, and it is the text passed to the share action.
     */
    var username: String? = null





    /**
     * Starts at 0 and is set by loadData. The like and dislike clicks, sendComment and the share
     * analytics all use it.
     */
    var thread_id: Long? = 0
    var thread_vote_type_id: Long? = 0
    /**
     * The key of the thread: getDetailThread is queried with it, and the share link is
     * Constants.FORUM_URL followed by it.
     */
    var slug_thread: String? = null


    var isPremium: Boolean = false
    /**
     * Page size sent with each detail request. The first page and every loadMore page ask for this
     * many comments.
     */
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * The number of comments already loaded, which is also the offset of the next page.
     * requestData resets it to 0, loadData sets it to the size of the first page, and loadMore
     * adds the size of each further page.
     */
    var offset: Int = 0
    /**
     * Length of the comment text after its last non-empty change. onInputCursorCheck compares it
     * with the selection start to hide suggestions when the caret is not at the end.
     */
    var current_cursor: Int? = 0


    /**
     * True while a page request runs. onNestedScroll starts no loadMore while it is set. loadData
     * clears it after a full render, and the loadMore callbacks clear it on errors and on
     * non-empty pages.
     */
    var isLoading: Boolean = false
    /**
     * Counter for chip view ids. Each chip gets tmp_tag_id + 1 and the counter then increments, so
     * ids run 1, 2, 3 and continue across reloads because removeAllViews does not reset it.
     */
    var tmp_tag_id: Int = 0


    /**
     * Whether the signed-in user has voted on the thread. loadData sets it from data.voted.
     */
    var isVotedByMe: Boolean = false

    /**
     * Set only as a side effect of getYoutubeUrl. loadData tests this field, not youtube_id, to
     * choose between the YouTube card and the link preview, and the card click opens this URL.
     */
    var youtube_url: String? = null
    var youtube_id: String? = null

    //data Youtube

    var dataInformation: OembedSchema? = null


    /**
     * Set after a successful edit. Back navigation then returns RESULT_OK with "isDataUpdated" =
     * true, so the calling screen can refresh.
     */
    var isDataUpdated: Boolean = false
    /**
     * The binding must exist before initConfig runs, because initUI and setListener reach every
     * view through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailThreadBinding.inflate(
            layoutInflater
        )
        val view: View = binding.root
        setContentView(view)

        initConfig()

    }


    /**
     * When nothing changed, the default back behaviour finishes with whatever result is already
     * set, for example the RESULT_OK set by deleteThread.
     */
    override fun onBackPressed() {
        if(isDataUpdated){
            val intent = Intent()
            intent.putExtra("isDataUpdated",true)
            setResult(RESULT_OK,intent)
            finish()
        }else super.onBackPressed()

    }

    /**
     * Cancels the pending calls held in these fields, so their callbacks don't touch the views
     * after destruction. It then closes the Realm instance that initConfig opened.
     */
    override fun onDestroy() {
        if (callbackDetailThread != null) {
            callbackDetailThread!!.cancel()
        }
        if (callbackUpVoteThread != null) {
            callbackUpVoteThread!!.cancel()
        }
        if (callbackDownVoteThread != null) {
            callbackDownVoteThread!!.cancel()
        }
        if (callbackUpVoteCommentThread != null) {
            callbackUpVoteCommentThread!!.cancel()
        }
        if (callbackDownVoteCommentThread != null) {
            callbackDownVoteCommentThread!!.cancel()
        }
        if (callbackDeleteCommentThread != null) {
            callbackDeleteCommentThread!!.cancel()
        }
        if (callbackDeleteThread != null) {
            callbackDeleteThread!!.cancel()
        }
        if (callbackGetAllFriend != null) {
            callbackGetAllFriend!!.cancel()
        }
        if (callbackBlockUser != null) {
            callbackBlockUser!!.cancel()
        }
        if (callbackGetSubscription != null) {
            callbackGetSubscription!!.cancel()
        }
        if (callbackGetYoutubeInformation != null) {
            callbackGetYoutubeInformation!!.cancel()
        }
        realm.close()
        super.onDestroy()
    }

    /**
     * Order matters here: the services, Realm, token and loginUser must be ready before initUI,
     * because initUI starts requestData and requestAllFriend. The listeners are attached
     * afterwards, and the network callbacks run later on the main thread.
     */
    override fun initConfig() {
        slug_thread = intent.getStringExtra("slug_thread")
        name =  intent.getStringExtra("name")

        // The !! throws at once if Util.getAPIHelper returns null, before any request is made.
        service = Util.getAPIHelper(this)!!
        serviceYoutube = Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
        // Opens the per-activity Realm instance that onActivityResult and deleteThread use and
        // that onDestroy closes.
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        initUI()
        setListener()
    }

    /**
     * Both FastAdapters are created before anything else, because loadData, setListener and the
     * paging code all read adapter_forum_comment and fastAdapterComment.
     */
    override fun initUI() {
        adapter_show_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_show_photo)

        adapter_forum_comment = ItemAdapter()
        fastAdapterComment = FastAdapter.with(adapter_forum_comment)

        if (!Util.isTextEmpty(name)) {
            binding.toolbar.title.text = "Postingan " + Util.checkSensorName(name)
        } else {
            binding.toolbar.title.text = "Postingan"
        }


        // The mention list starts with an empty adapter. Results replace it later through
        // swapAdapter.
        binding.revListMention.setLayoutManager(LinearLayoutManager(this))

        adapter_mention = CustomAdapterMention(
            this, ArrayList(), this
        )

        binding.revListMention.adapter = adapter_mention

        // The thread and the friend list load in parallel. Mention suggestions search whatever
        // requestAllFriend has put into all_friend_mention so far.
        requestData()
        requestAllFriend()
    }

    override fun setListener() {
        setupSwipeRefresh()

        // The avatar and the author name both open the profile of the username loaded by loadData.
        // Before any load the username is null and goToUserDetail ignores the tap.
        binding.userPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        // Every scroll change is forwarded to onNestedScroll, which decides whether the bottom is
        // near enough to load more comments.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY : Int, oldScrollX: Int, oldScrollY: Int ->
            onNestedScroll(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        binding.toolbar.buttonBack.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })

        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                showDialogMoreOption()
            }
        })

        binding.photo.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Opens the multi-image preview only when the loaded thread has at least one
                // photo, passing every photo URL as a string list.
                if (detail_thread != null && detail_thread!!.photos != null && detail_thread!!.photos!!.size != 0) {
                    val image_urls_array_list = ArrayList<String>()
                    detail_thread!!.photos!!.forEach {
                        image_urls_array_list.add("" + it.url)
                    }
                    val intent = Intent(this@DetailThreadActivity, PreviewMultipleImageActivity::class.java)
                    intent.putExtra("image_array", image_urls_array_list)
                    startActivity(intent)
                }
            }
        })

        // The like and dislike clicks both post thread_id. The vote endpoints and their callbacks
        // decide the resulting state.
        binding.layoutLike.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                upVoteThread(thread_id!!)
            }
        })

        binding.layoutDislike.setOnClickListener(object  : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                downVoteThread(thread_id!!)
            }
        })

        // Moves focus into the comment box and raises the keyboard.
        binding.buttonComment.setOnClickListener {
            binding.inputComment.requestFocus()
            Util.showKeyboard(this, binding.inputComment)
        }


        binding.buttonSorting.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                showDialogSort()
            }
        })

        Util.setEditTextScrollable(binding.inputComment)

        binding.buttonAddImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        // Removes the attached image by emptying base64_photo. It then hides the image row and
        // re-tints the send button, which turns grey when the text is empty too.
        binding.buttonDeleteImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                base64_photo = ""
                checkBase64Photo()
                checkSendable()
            }
        })

        // Re-tints the send button after every edit, so it turns primary as soon as there is text
        // or an image.
        binding.inputComment.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                checkSendable()
            }
        })

        // Sends only when there is text or an image. Otherwise the tap does nothing.
        binding.buttonSend.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (isReady()!!) {
                    sendComment()
                }
            }
        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The analytics event is sent only in production builds. Sharing works in every
                // build.
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, thread_id.toString())
                    Util.sendDataToFirebase(this@DetailThreadActivity, bundle, "share_thread")
                }
                Util.shareText(this@DetailThreadActivity, "" + username, null, Constants.FORUM_URL + slug_thread)
            }
        })

        // Opens the attached store by its slug. The tap is ignored when the thread has no attached
        // store.
        binding.layoutStore.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (storeUser != null) {
                    val intent = Intent(this@DetailThreadActivity, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", storeUser?.slug)
                    startActivity(intent)
                }
            }
        })

        // Returning false leaves the click unconsumed by FastAdapter. The reply request starts for
        // every tap.
        fastAdapterComment.onClickListener = { view: View?, adapter: IAdapter<AdapterForumComment>, item: AdapterForumComment, position: Int ->
            getCommenReplyThread(item)
            false
        }

        // Records the text length as the assumed caret position. Clearing the text leaves the
        // previous value in place.
        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    current_cursor = s.toString().length
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.inputComment.setOnClickListener{
            Util.showKeyboard(this, binding.inputComment)
        }

        // listen all write mention string
        // enable suggestion
        binding.inputComment.addMentionWatcher(
            object : MentionsEditText.MentionWatcher {
                // A friend who has just been mentioned is taken out of the suggestion pool, so the
                // same person is not offered twice.
                override fun onMentionAdded(
                    mention: Mentionable,
                    text: String,
                    start: Int,
                    end: Int
                ) {
                    deleteSuggestionFromArray(mention as MentionUserSpy)
                }

                // A partial deletion puts the friend back only when the trimmed name is one word.
                // "Ab" returns to the pool, while "Ab Cd", which contains a space, stays out.
                override fun onMentionPartiallyDeleted(
                    mention: Mentionable, text: String, start: Int, end: Int
                ) {
                    val users_mention = mention as MentionUserSpy
                    if (!Util.isTextEmpty(users_mention.name)
                        && users_mention.name?.trim()?.indexOf(" ") == -1) {
                        addSuggestionToArray(users_mention)
                    }
                }

                // A fully deleted mention always returns that friend to the suggestion pool.
                override fun onMentionDeleted(
                    mention: Mentionable,
                    text: String,
                    start: Int,
                    end: Int
                ) {
                    addSuggestionToArray(mention as MentionUserSpy)
                }
            }
        )

        // Installs the "@" tokenizer and registers this activity as the query receiver and the
        // visibility manager, which makes the watcher above meaningful.
        setMentionListener()

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Nothing happens until fetchMetatag has filled linkMeta. Links that
                // forceExternalApps accepts open in an outside app, other links open in
                // WebviewTimelineActivity, and any failure shows a snackbar.
                if (linkMeta != null) {
                    var url = linkMeta
                    if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://" + url
                    }

                    try {
                        if (SensorChatSocialUtil.forceExternalApps(url)) {
                            val uri: Uri? = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(uri)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@DetailThreadActivity, WebviewTimelineActivity::class.java)
                            intent.putExtra("title", titleMeta)
                            intent.putExtra("url", linkMeta)
                            intent.putExtra("user_id", user_id)
                            startActivity(intent)
                        }
                    } catch (exp: Exception) {
                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
            }
        })

        // The product card opens the attached store page by storeUser.slug, the same as the store
        // card.
        binding.layoutProduct.setOnClickListener {
            if (storeUser != null) {
                val intent = Intent(this@DetailThreadActivity, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", storeUser!!.slug)
                startActivity(intent)
            }
        }

        // Opens the detected YouTube link in the in-app webview.
        binding.layoutImageYoutube.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailThreadActivity, WebviewTimelineActivity::class.java)
                intent.putExtra("url", youtube_url)
                startActivity(intent)
            }
        })
    }

// The handlers for comment input and scrolling, the tag chips, the photo carousel, the refresh
// and permission flows, and the callbacks that act on comment and user events.

    private fun onProductClick(activity: DetailThreadActivity, view: View) {
        // Opens the product detail screen by the product's slug, and only when the loaded thread
        // carries a product.
        if (activity.detail_thread?.product != null) {
            val intent =
                Intent(activity, DetailProductActivity::class.java)
            intent.putExtra(
                "slug",
                activity.detail_thread?.product?.slug
            )
            activity.startActivity(intent)
        }
    }

    /**
     * Paging trigger. Example: a content height of 3000, a viewport of 1000 and scrollY 1850 give
     * diff = 150, which is below 200, so loadMore runs. Nothing happens while a load runs, when
     * the list is empty or when it has reached Constants.MAX_ITEM.
     */
    private fun onNestedScroll(
        activity: DetailThreadActivity,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (!activity.isLoading && activity.adapter_forum_comment.adapterItemCount < Constants.MAX_ITEM
            && activity.adapter_forum_comment.adapterItemCount != 0
        ) {
            val diff: Int = v.getChildAt(0)
                .measuredHeight - v.measuredHeight - scrollY

            if (diff < 200) {

                activity.loadMore()
            }
        }
    }

    /**
     * Focuses the comment box and opens the keyboard through Util.toggleKeyboardFragment.
     */
    private fun onCommentInputFocus(activity: DetailThreadActivity, view: View) {
        activity.binding.inputComment.requestFocus()
        Util.toggleKeyboardFragment(activity, true)
    }

    /**
     * When the selection start differs from the last recorded text length, or none was recorded,
     * the caret has moved away from the end of the text. In that case the suggestion panel and
     * list are hidden if they are showing.
     */
    private fun onInputCursorCheck(activity: DetailThreadActivity, view: View) {
        val start = activity.binding.inputComment.selectionStart
        val end = activity.binding.inputComment.selectionEnd
        if (activity.current_cursor == null || activity.current_cursor != start) {
            if (activity.isDisplayingSuggestions()) {
                activity.binding.layoutSuggestion.visibility = View.GONE
                activity.binding.revListMention.visibility = View.GONE
            }
        }
    }

    /**
     * A null username is ignored. The signed-in user's own username opens DetailMyProfileActivity,
     * and any other username opens DetailUserActivity. Both receive the username.
     */
    fun goToUserDetail(username: String?) {
        if (username != null) {
            if (!username.equals(loginUser?.username)) {
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            } else {
                val intent = Intent(this, DetailMyProfileActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        }
    }

    /**
     * A mention without an image is matched by id, and the first pool entry with that id is
     * removed. A mention with an image is removed with List.remove, which relies on MentionUserSpy
     * equality.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        if (data.image == null) {
            for (spy in all_friend_mention) {
                if (spy.id == data.id) {
                    all_friend_mention.remove(spy)
                    break
                }
            }
        } else {
            all_friend_mention.remove(data)
        }
    }

    /**
     * A mention without an image is restored from the origin list by id, so the full entry comes
     * back. A mention with an image is added back as it is.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        if (data.image == null) {
            for (spy in all_friend_mention_origin) {
                if (spy.id == data.id) {
                    all_friend_mention.add(spy)
                    break
                }
            }
        } else {
            all_friend_mention.add(data)
        }
    }

    fun linkClickable(view: HtmlTextView) {
        val transformFilter: Linkify.TransformFilter =
            object : Linkify.TransformFilter {
                override fun transformUrl(
                    match: Matcher?,
                    url: String?
                ): String {
                    return if (url != null) {
                        if (SensorChatSocialUtil.forceExternalApps(url)) match!!.group() else "id.ixdanex.app.webview://" + match!!.group() + "///" + user_id
                    } else {
                        ""
                    }
                }
            }
        val patternUrl = Util.getPatternUrl()

        Linkify.addLinks(
            view as TextView,
            patternUrl,
            null,
            null,
            transformFilter
        )
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        // Removes underlines from binding.content, which is always the view loadData passes in.
        Util.stripUnderlines(binding.content as TextView)
    }

    /**
     * Binds the product carousel. Each page loads its photo through Util.loadImageWithScale. A tap
     * opens PreviewImagesActivity with every URL, with ".webp" removed ("a/b.webp" becomes "a/b"),
     * and with the tapped index, but only when a product is given.
     */
    fun setCarousel(photo: ArrayList<Photo>, product: ResponseProduct?) {
        binding.carouselView.setImageListener(object :
            ImageListener {
            override fun setImageForPosition(
                position: Int,
                imageView: ImageView?
            ) {
                Util.loadImageWithScale(
                    this@DetailThreadActivity,
                    "" + photo[position].url,
                    imageView!!,
                    2,
                    ""
                )
                imageView.setOnClickListener(View.OnClickListener {
                    if (product != null) {
                        val imguri: ArrayList<String> = ArrayList()
                        for (image: Photo in photo) {
                            val url = if (image.url!!.contains(".webp")) {
                                image.url!!.replace(".webp", "")

                            } else {
                                "" + image.url
                            }
                            imguri.add(url)
                        }
                        if (imguri.size > 0) {
                            val intent: Intent =
                                Intent(
                                    this@DetailThreadActivity,
                                    PreviewImagesActivity::class.java
                                )
                            intent.putExtra("image_array", imguri as Serializable)
                            intent.putExtra("index", position)
                            this@DetailThreadActivity.startActivity(intent)
                        }
                    }
                })
            }
        })
        // The page count is set after the image listener, so every page can already load its
        // image. The indicator is then bound to the carousel's pager.
        binding.carouselView.pageCount = photo.size

        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
    }

    /**
     * Full-screen loading state. It hides the content, comments and input, and makes the more
     * button INVISIBLE so the toolbar keeps its layout.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutCommentNotFound.visibility = View.GONE
        binding.layoutComment.visibility = View.GONE
        binding.layoutInputComment.visibility = View.GONE
        binding.separatorLayoutComment.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    /**
     * Reveals the thread and the input but leaves the comment section alone. loadData calls
     * showCommentFound or showCommentNotFound right after this.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutInputComment.visibility = View.VISIBLE
        binding.separatorLayoutComment.visibility = View.VISIBLE
        binding.toolbar.buttonMore.visibility = View.VISIBLE
    }

    /**
     * Error state: everything is hidden except the toolbar. requestData uses it for failed and
     * rejected responses.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutCommentNotFound.visibility = View.GONE
        binding.layoutComment.visibility = View.GONE
        binding.layoutInputComment.visibility = View.GONE
        binding.separatorLayoutComment.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    /**
     * Shows the comment list and hides the empty message and the paging spinner.
     */
    fun showCommentFound() {
        binding.layoutCommentNotFound.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutComment.visibility = View.VISIBLE
    }

    fun showCommentNotFound() {
        binding.layoutCommentNotFound.visibility = View.VISIBLE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutComment.visibility = View.GONE
    }

    /**
     * Adds the white "Topik:" label chip ahead of the topic chips. The chip is disabled so it
     * cannot be toggled.
     */
    fun setTagDefault(tag: String, view: ChipGroup) {
        val inflater = this@DetailThreadActivity.layoutInflater
        val view_chip_tag: View = inflater.inflate(R.layout.item_adapter_chip_tag_default, null, false)
        (view_chip_tag as Chip).setId(tmp_tag_id + 1)
        view_chip_tag.setText(tag)
        view_chip_tag.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.white
                )
            )
        )
        view_chip_tag.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.white
                )
            )
        )
        view_chip_tag.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(view_chip_tag as View?)
        this.tmp_tag_id++
        view_chip_tag.setEnabled(false)
    }

    /**
     * Adds one grey, disabled chip per topic, with ids continuing from tmp_tag_id.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val inflater = this@DetailThreadActivity.layoutInflater
        val view_chip_tag: View = inflater.inflate(R.layout.item_adapter_chip_tag, null, false)
        (view_chip_tag as Chip).setId(tmp_tag_id + 1)
        view_chip_tag.setText(tag)
        view_chip_tag.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.grey_type
                )
            )
        )
        view_chip_tag.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.grey_type
                )
            )
        )
        view_chip_tag.setTextColor(resources.getColor(R.color.grey_dark))
        view.addView(view_chip_tag as View?)
        this.tmp_tag_id++
        view_chip_tag.setEnabled(false)
    }

    /**
     * Asks for the camera plus READ_MEDIA_IMAGES on Android 13 and later, or plus the two legacy
     * storage permissions on older versions. imagePicker is passed to Util.getPermissionManifest
     * as the callback.
     */
    fun permission() {
        val permissions: ArrayList<String> = ArrayList()
        permissions.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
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

    /**
     * Opens the picker for a single image. The result arrives under Constants.IMAGE_PICKER, and
     * onActivityResult reads the image as base64 from Realm.
     */
    fun imagePicker() {
        val intent = Intent(
            this@DetailThreadActivity,
            NewImagePickerActivity::class.java
        )
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * A pull reloads the thread. The swipe spinner is cleared right away from a short thread,
     * while showProgress covers the wait.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    requestData()
                    object : Thread() {
                        override fun run() {
                            runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                        }
                    }.start()
                }
            })
    }

    /**
     * Dispatches string-keyed events from the comment items and dialogs. Deletion and blocking ask
     * for confirmation first, and reporting opens the report fragment with the
     * report_timeline_desc reasons.
     */
    override fun onMethodCallback(
        type: String,
        id: Long?
    ) {
        when (type) {
            "delete_thread_comment" -> {
                if (id != null) {
                    showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah yakin ingin menghapus komentarmu?",
                        View.OnClickListener {
                            dialog!!.dismiss()
                            deleteCommentThread(id)
                        }
                    )
                }
            }
            "report_thread_comment" -> {
                if (id != null) {
                    val report_desc: ArrayList<String> = ArrayList()
                    for (desc: String in resources.getStringArray(R.array.report_timeline_desc)) {
                        report_desc.add(desc)
                    }
                    showDialogReportThreadComment(
                        id,
                        report_desc
                    )
                }
            }
            "block_user" -> {
                if (id != null) {
                    showDialogBlockUser(id)
                }
            }
            "deleted_thread_comment" -> {
                if (id != null) {
                    for (item in adapter_forum_comment.adapterItems) {
                        if (item.id == id) {
                            adapter_forum_comment.remove(
                                adapter_forum_comment
                                    .getAdapterPosition(
                                        item
                                    )
                            )
                            Handler().postDelayed({
                                if (adapter_forum_comment.adapterItemCount == 0) {
                                    showCommentNotFound()
                                }
                            }, 500)
                            break
                        }
                    }
                }
            }
            "up_vote_comment" -> {
                if (id != null) {
                    upVoteCommentThread(id)
                }
            }
            "down_vote_comment" -> {
                if (id != null) {
                    downVoteCommentThread(id)
                }
            }
        }
    }

    /**
     * A "visit_profile" event carries the username in state and opens that profile. Other types
     * are ignored.
     */
    override fun onMethodCallback(
        type: String,
        id: Long?,
        state: String?
    ) {
        when (type) {
            "visit_profile" -> {
                goToUserDetail(state)
            }
        }
    }

    /**
     * Mentions start only with an explicit "@", cover at most two words and need one character.
     * onReceiveSuggestionsResult additionally hides the list when the token string has one
     * character or none.
     */
    fun setMentionListener() {
        val tokenizerConfig = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2)
            .setThreshold(1)
            .build()
        binding.inputComment.setTokenizer(WordTokenizer(tokenizerConfig))
        binding.inputComment.setQueryTokenReceiver(this)
        binding.inputComment.setSuggestionsVisibilityManager(this)
    }

    /**
     * Posting is allowed with an image, with text, or with both.
     */
    fun isReady(): Boolean {
        return !Util.isTextEmpty(base64_photo) || !Util.isTextEmpty(
            binding.inputComment.getText().toString()
        )
    }

    /**
     * The send button is grey when there is neither text nor an image, and colorPrimary otherwise.
     * It uses the same test as isReady.
     */
    fun checkSendable() {
        if (Util.isTextEmpty(base64_photo) && Util.isTextEmpty(
                binding.inputComment.getText()
                    .toString()
            )
        ) {
            binding
                .buttonSend.setColorFilter(
                    resources.getColor(R.color.grey_dark),
                    PorterDuff.Mode.SRC_IN
                )
        } else {
            binding
                .buttonSend.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }



    /**
     * Builds the options sheet. Profile has id 2. A thread by someone else adds Report (4) and
     * Block (7), and one's own thread adds Edit (5) and Delete (6). When loginUser is null, its id
     * never equals user_id, so the sheet shows the options for someone else's thread.
     * MoreOptionItemClickListener handles taps on these ids.
     */
    fun showDialogMoreOption() {
        val activity = this
        val dialog = BottomSheetDialog(activity)
        val view = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val adapterItem = FastAdapter.with(adapter)
        view.revListData.layoutManager = LinearLayoutManager(activity)
        view.revListData.adapter = adapterItem
        view.revListData.isNestedScrollingEnabled = false

        AdapterMoreOption(activity)

        // Lihat Profil
        val menuOption = AdapterMoreOption(activity).apply {
            id = 2
            icon = R.drawable.ic_eye_on
            title = "Lihat Profil"
        }
        adapter.add(menuOption)

        // Laporkan
        if (loginUser?.id != user_id) {
            val menuOption2 = AdapterMoreOption(activity).apply {
                id = 4
                icon = R.drawable.ic_info
                title = "Laporkan"
            }
            adapter.add(menuOption2)
        } else {
            val menuOption3 = AdapterMoreOption(activity).apply {
                id = 5
                icon = R.drawable.ic_writing
                title = "Edit"
            }
            adapter.add(menuOption3)

            val menuOption4 = AdapterMoreOption(activity).apply {
                id = 6
                icon = R.drawable.ic_delete
                title = "Hapus"
                color = R.color.red_dark
            }
            adapter.add(menuOption4)
        }

        // Block User
        if (loginUser?.id != user_id) {
            // Block User
            val menuOption2 = AdapterMoreOption(activity).apply {
                id = 7
                icon = R.drawable.ic_baseline_delete_24
                title = "Blokir Akun Ini"
                color = R.color.red_dark
            }
            adapter.add(menuOption2)
        }


        // The listener receives the sheet and the activity, so it can close the sheet and call
        // back into this screen.
        adapterItem.onClickListener = MoreOptionItemClickListener(dialog, activity)

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the thread report fragment under the tag "report_thread". The !! throws if newInstance
     * returns null.
     */
    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        val fragment = DialogReportThreadDetailFragment.newInstance(thread_id, report_desc)
        fragment!!.show(supportFragmentManager, "report_thread")
    }

    fun showDialogReportThreadComment(thread_comment_id: Long, report_desc: ArrayList<String>) {
        val fragment = DialogReportThreadCommentFragment.newInstance(thread_comment_id, report_desc)

        fragment!!.show(supportFragmentManager, "report_comment_thread")
    }

    /**
     * Sort sheet. Ids come from the item count before each add: "Terbaru" gets 0 + 1 = 1 and
     * "Terlama" gets 1 + 1 = 2. SortOptionClickListener reads these ids.
     */
    fun showDialogSort() {
        val activity = this
        val dialog = BottomSheetDialog(activity)
        val view = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val adapterItem = FastAdapter.with(adapter)
        view.revListData.layoutManager = LinearLayoutManager(activity)
        view.revListData.adapter = adapterItem
        view.revListData.isNestedScrollingEnabled = false

        // Terbaru
        val menuOption = AdapterMoreOption(activity).apply {
            id = (adapter.adapterItemCount + 1).toLong()
            icon = null
            title = "Terbaru"
        }
        adapter.add(menuOption)

        // Terlama
        val menuOption2 = AdapterMoreOption(activity).apply {
            id = (adapter.adapterItemCount + 1).toLong()
            icon = null
            title = "Terlama"
        }
        adapter.add(menuOption2)

        adapterItem.onClickListener = SortOptionClickListener(dialog, activity)

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The confirmation dialog cannot be cancelled from outside, so only its Block and Cancel
     * buttons close it. The Block listener receives the user id to block.
     */
    fun showDialogBlockUser(user_id: Long) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
        builder.setView(view)

        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonBlock: TextView = view.findViewById(R.id.buttonBlock)

        val dialog = builder.create()
        buttonBlock.setOnClickListener(BlockUserClickListener(dialog, this, user_id))
        buttonCancel.setOnClickListener(CancelClickListener(dialog))

        dialog.setCancelable(false)
        dialog.show()
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Read-only sheet showing one comment's header, text and counters. Its option list is attached
     * empty.
     */
    fun showDialogReplyComment(
        user_photo: String,
        signature: String,
        created_at: String,
        name: String,
        description: String,
        counter_like: Long,
        counter_dislike: Long
    ) {
        val activity = this
        val dialog = BottomSheetDialog(activity)
        val view = CustomDialogReplyCommentBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val adapterItem = FastAdapter.with(adapter)
        Util.loadCircleImage(activity, user_photo, view.userPhoto, signature)

        val _created_at = Util.getRelativeTime(created_at)
        view.name.text = Util.checkSensorName(name)
        view.date.text = _created_at
        // loadHtmlView renders the description as HTML into the same view.
        view.description.text = Util.loadHtmlView(description, view.description)
        view.counterLike.text = counter_like.toString()
        view.counterDislike.text = counter_dislike.toString()
        view.revListData.layoutManager = LinearLayoutManager(activity)
        view.revListData.adapter = adapterItem
        view.revListData.isNestedScrollingEnabled = false

        dialog.setOnShowListener(ReplyCommentShowListener())
        dialog.setOnDismissListener(ReplyCommentDismissListener())

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Opens the reply fragment with the comment's details, its replies and this activity as
     * callback target. A null created_at throws on the !!, and the empty catch swallows it along
     * with any other failure, so no dialog appears.
     */
    fun showDialogFragmentComment(
        thread_id: Long,
        parent_id: Long,
        user_id: Long,
        username: String?,
        user_photo: String?,
        signature: String?,
        created_at: String?,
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
    ) {
        try {
            val fragment = DialogReplyCommentFragment.newInstance(
                thread_id,
                parent_id,
                user_id,
                username,
                user_photo,
                signature,
                created_at!!,
                name,
                content,
                counter_vote,
                isVotedByMe,
                thread_vote_type_id,
                photo_comment,
                arr_comment,
                mention,
                linkMeta,
                adapterCallbackInterface
            )
            fragment!!.show(supportFragmentManager, "reply_comment")
        } catch (e: Exception) {
        }
    }

    /**
     * The image preview row is shown only while base64_photo holds data.
     */
    fun checkBase64Photo() {
        if (!Util.isTextEmpty(base64_photo)) {
            binding.layoutImageComment.visibility = View.VISIBLE
        } else {
            binding.layoutImageComment.visibility = View.GONE
        }
    }

    /**
     * Puts both vote icons and all three counters back to the unvoted grey. setColorLike and
     * setColorDislike build on this state.
     */
    fun resetStats() {
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.counterLike.setTextColor(resources.getColor(R.color.grey_dark))

        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counterDislike.setTextColor(resources.getColor(R.color.grey_dark))

        binding.counter.setTextColor(resources.getColor(R.color.grey_dark))
    }

    /**
     * Only true changes anything. The counters keep whatever colour they had before, so callers
     * run resetStats first.
     */
    fun setColorLike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
            binding.counterLike.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.counter.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    fun setColorDislike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)
            binding.counterDislike.setTextColor(resources.getColor(R.color.red_dark))
            binding.counter.setTextColor(resources.getColor(R.color.red_dark))
        }
    }

    /**
     * Handles the camera, the gallery, the image picker and the edit screen. The camera and the
     * picker hand their image over through a BitmapTempBase64 row in Realm.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the first temporary row, decodes it for the preview and then deletes every
                // BitmapTempBase64 row inside a transaction, so a later pick cannot pick up a
                // stale image.
                val file = realm.where(BitmapTempBase64::class.java).findAll()
                if (file.size != 0) {
                    base64_photo = file[0]!!.base64
                    val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                    Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
                    checkBase64Photo()
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            } else {
                // Capture was cancelled: remove the prepared photo file
                try {
                    // Rebuilds the path under external storage, Constants.ROOT_DIR and
                    // Constants.LOCATION_COMMENT_THREAD, then deletes the prepared file. File
                    // throws NullPointerException for a null child name, and the catch swallows
                    // it.
                    file = File(
                        File(
                            Environment.getExternalStorageDirectory().toString() + File.separator +
                                    Constants.ROOT_DIR + File.separator + Constants.LOCATION_COMMENT_THREAD + "/"
                        ), file_name
                    )
                    file!!.delete()
                } catch (e: NullPointerException) {
                }
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri_image = data.data!!
                // Orientation check and resize run on a background thread. The preview update is
                // posted to the main looper, and a corrupt image shows a toast instead.
                Thread {
                    try {
                        Util.getCameraPhotoOrientation(this, uri_image, ImagePickerHelper.getRealPathFromURI(this, uri_image))
                        val bitmap: Bitmap = ImagePickerHelper.resizeImage(this, uri_image)!!
                        Handler(Looper.getMainLooper()).post {
                            Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
                            checkBase64Photo()
                            checkSendable()
                        }
                    } catch (e: Exception) {
                        Log.d("BITMAP", " => ${e.message}" )
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, "File ini terdeteksi rusak\nsilahkan gunakan gambar lain", Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            }
        }  else if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val file = realm.where(BitmapTempBase64::class.java).findAll()
                if (file.size != 0) {
                    base64_photo = file[0]!!.base64
                    val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                    Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
                    checkBase64Photo()
                    checkSendable()
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            }
        } else if (requestCode == CODE_EDIT) {
            // A successful edit reloads the thread and marks the screen so that back navigation
            // reports the change.
            if (resultCode == Activity.RESULT_OK) {
                isDataUpdated = true
                requestData()
            }
        }
    }

    /**
     * Encodes the bitmap to base64, shows it as the rounded preview and reveals the preview row. A
     * null bitmap throws on the !!.
     */
    private fun convertAndShowPhoto(bitmap: Bitmap?) {
        base64_photo = ImagePickerHelper.convertBase64(bitmap!!)
        Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
        checkBase64Photo()
    }

    private fun showPhotoLoadError() {
        Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
        checkBase64Photo()
    }

    /**
     * Reloads from the first page. It sets isLoading, resets offset to 0 and shows the loading
     * state. The retry listener dismisses the error dialog and runs requestData again.
     */
    fun requestData() {
        isLoading = true
        offset = 0

        showProgress()

        val listenerError = View.OnClickListener {
            dialog!!.dismiss()
            requestData()
        }

        val listenerErrorCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackDetailThread?.cancel()
        binding.progressBarLoadMore.visibility = View.GONE
        // The offset is always 0 here, so the response carries the thread plus the first limit
        // comments.
        callbackDetailThread = service.getDetailThread("bearer $token", "" + slug_thread, offset, limit)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema> {
            override fun onResponse(call: Call<ResponseThreadDetailSchema>, response: Response<ResponseThreadDetailSchema>) {
                if (response.isSuccessful) {
                    val data: ResponseThreadDetailSchema = response.body()!!
                    // A body with a missing status code, or one other than 200, counts as not
                    // found and shows the server message.
                    if (data.statusCode == null || data.statusCode!! != 200) {
                        isLoading = false
                        showDataNotFound()

                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + data.message, true, 10)
                    } else {

                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + data.data?.id)
                            Util.sendDataToFirebase(this@DetailThreadActivity, bundle, "view_thread")
                        }

                        // The thread is kept before loadData renders it, because several click
                        // handlers read detail_thread.
                        detail_thread = data.data!!
                        loadData(data.data!!)
                    }
                } else {
                    isLoading = false
                    showDataNotFound()

                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            // Cancelled calls come from requestData's own cancel or from onDestroy and are
            // ignored. Other failures go to handleLoadFailure with the retry and cancel listeners.
            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound()

                handleLoadFailure(t, listenerError, listenerErrorCancel)
            }
        })
    }

    /**
     * Requests the next comment page from the same detail endpoint, starting at offset. If offset
     * is below Constants.LIMIT_ITEM, the first page was short and there is nothing more, so it
     * returns without a request.
     */
    fun loadMore() {
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        if (offset < Constants.LIMIT_ITEM) {
            binding.progressBarLoadMore.visibility = View.GONE
            return
        }

        callbackDetailThread = service.getDetailThread("bearer $token", "" + slug_thread, offset, limit)
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema> {
            override fun onResponse(call: Call<ResponseThreadDetailSchema>, response: Response<ResponseThreadDetailSchema>) {
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    val data: ResponseThreadDetailSchema = response.body()!!
                    // Only the comment list of this response is used. The thread fields were
                    // rendered by loadData.
                    if (data.statusCode != null && data.statusCode!! == 200) {
                        val arr = data.data!!.comment
                        if (arr.size != 0) {
                            for (threadComment in arr) {
                                // Builds a comment item field by field, as loadData does. Only the
                                // first attached photo is kept, and a non-null voted marks the
                                // item as voted with its vote type.
                                val mForumComment = AdapterForumComment(this@DetailThreadActivity, this@DetailThreadActivity).apply {
                                    thread_id = threadComment.thread_id
                                    id = threadComment.id
                                    created_at = threadComment.created_at
                                    mention = threadComment.mention
                                    name = threadComment.user!!.name
                                    username = threadComment.user!!.username
                                    user_id = threadComment.user!!.id

                                    if (threadComment.user!!.photo != null) {
                                        user_photo = threadComment.user!!.photo!!.url
                                        signature = "" + threadComment.user!!.photo!!.updated_at
                                    }

                                    content = threadComment.content

                                    if (threadComment.stats != null) {
                                        counter_vote = threadComment.stats!!.vote
                                        counter_comment = threadComment.stats!!.comment
                                    }

                                    if (threadComment.photo.size != 0) {
                                        val photo = ArrayList<Photo>()

                                        val mPhoto = Photo()
                                        mPhoto.id = threadComment.photo.get(0)!!.id
                                        mPhoto.url = threadComment.photo.get(0)!!.url
                                        mPhoto.signature = threadComment.photo.get(0)!!.created_at

                                        photo.add(mPhoto)

                                        this.photo = photo
                                    }

                                    if (threadComment.voted != null) {
                                        isVotedByMe = true
                                        thread_vote_type_id = threadComment.voted!!.thread_vote_type_id
                                    }

                                    arr_comment = threadComment.reply
                                }

                                adapter_forum_comment.add(mForumComment)
                            }

                            // Advances the offset by the page size: 10 comments loaded plus a page
                            // of 10 gives 20. An empty page leaves isLoading true, so further
                            // scrolling asks for nothing more.
                            offset += arr.size
                            isLoading = false
                        }
                    } else {
                        isLoading = false
                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + data.message, true, 10)
                    }
                } else {
                    isLoading = false
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                if (call.isCanceled) return
                binding.progressBarLoadMore.visibility = View.GONE
                showCustomSnackbar(this@DetailThreadActivity, binding.root, Util.parseFailure(this@DetailThreadActivity, t)!!, true, 10)
                isLoading = false
            }
        })
    }

    /**
     * Set the data from server to the layout
     */
    @SuppressLint("SetTextI18n")
    fun loadData(data: ThreadDetail) {
        // user_id and username are set first, because the censoring, link handling and profile
        // clicks below depend on them.
        user_id = data.user!!.id
        username = data.user!!.username
        val u_name: String? = data.user!!.name
        binding.toolbar.title.text = "Postingan " + checkSensorName(u_name)

        // attach store
        if (data.attach_store == 1) {
            storeUser = data.user?.store_user?.store
        } else {
            storeUser = null
        }

        // photo
        var signature = ""
        var photo = ""
        // The avatar URL is IMG_URL plus the photo path. The updated_at signature lets the image
        // loader tell a changed photo from a cached one.
        if (data.user!!.photo != null) {
            photo = "" + data.user!!.photo!!.url
            signature = "" + data.user!!.photo!!.updated_at
        }
        val context: Context = this
        loadCircleImage(context, IMG_URL + photo, binding.userPhoto, signature)

        // thread type
        if (data.type != null) {
            binding.type.visibility = View.VISIBLE
            binding.type.text = "" + data.type!!.name

            // The type label's background is tinted with the server colour when one is given.
            if (!isTextEmpty(data.type!!.color)) {
                binding.type.background.setColorFilter(
                    android.graphics.Color.parseColor(data.type!!.color),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            /**
             * If this is transaction Safe Data, then please use this layout
             */
            if (Constants.IS_LOG == true) {
                // The transaction info block is shown only when Constants.IS_LOG is true and the
                // type id is 2.
                if (data.type!!.id == 2L) {
                    binding.layoutInfoTransactionSafe.visibility = View.VISIBLE
                }
            }
        } else {
            binding.type.visibility = View.GONE
        }

        // data thread
        thread_id = data.id
        var title = data.title
        // Line breaks become HTML breaks before rendering, so "a\nb" becomes "a <br> b". A null
        // content becomes the text "null", because it is concatenated with "".
        var content: String? = data.content + ""
        content = content!!.replace("\n", " <br> ")

        // censor the content
        content = checkSensored(content, user_id)
        content = convertSpannedStyle(content, context)
        content = Util.convertTagtoHtml("" + content)
        binding.name.text = loadHtmlView(
            "<b><span style='color : " + resources.getColor(R.color.grey_darker) + "'>" + Util.checkSensorName(
                u_name
            ) + "</span> "
                    + "</b> <span style='color : " + resources.getColor(R.color.grey_dark) + "'> " + getString(
                R.string.character_bullet
            ) + " " + Util.getRelativeTime(data.created_at!!) + "</span>", binding.name
        )

        // These two labels are always set to the same fixed texts, whatever the thread's data.
        binding.commodityDetail.text = "Kelautan"
        binding.subCommodityDetail.text = "Ikan Demersal"

        // check sensored title
        binding.titleThread.text = loadHtmlView(Util.checkSensored(title), binding.titleThread)
        binding.content.setHtml(content)

        // check link preview were found or not
        var text_clear: String? = content!!.replace("<br>", " ")
        text_clear = SensorChatSocialUtil.checkSensored(text_clear, user_id)
        text_clear = Util.checkUrlValidation("" + text_clear)
        youtube_id = getYoutubeUrl(text_clear)
        // check youtube or not
        if (!isTextEmpty(youtube_url)) {
            binding.layoutMetadata.visibility = View.GONE
            // show youtube info
            getYoutubeInfo("" + youtube_url)
        } else {
            binding.layoutImageYoutube.visibility = View.GONE
            fetchMetatag(text_clear)
        }

        // Order matters: a link that forceExternalApps accepts opens outside the app even if it
        // also contains "user_ixdanex". Returning true marks every click as handled, including a
        // null href.
        binding.content.setOnClickATagListener(object : OnClickATagListener {
            // Any exception while starting the target screen becomes the "Gagal memuat pada
            // browsermu" snackbar.
            override fun onClick(widget: View, spannedText: String, href: String?): Boolean {
                if (href != null) {
                    try {
                        if (forceExternalApps(href)) {
                            val uri = Uri.parse(href)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } else if (href.contains("user_ixdanex")) {
                            // A mention link such as "user_ixdanex:abc" loses its prefix, so
                            // DetailUserActivity receives the username "abc".
                            val s: String = href.replace("user_ixdanex:", "")
                            val intent = Intent(
                                this@DetailThreadActivity,
                                DetailUserActivity::class.java
                            )
                            intent.putExtra("username", s)
                            startActivity(intent)
                        } else {
                            // open other links inside the app
                            val intent = Intent(
                                this@DetailThreadActivity,
                                WebviewTimelineActivity::class.java
                            )
                            intent.putExtra("url", href)
                            if (user_id != null) {
                                intent.putExtra("user_id", user_id as Long)
                            }
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(
                            this@DetailThreadActivity, binding.root, "Gagal memuat pada browsermu",
                            true, 10
                        )
                    }
                }
                return true
            }
        })

        // reload the content with its images
        binding.content.setHtml(content, HtmlHttpImageGetter(binding.content))
        // Linkify runs after the final setHtml, so it works on the text that is actually shown.
        linkClickable(binding.content)

        /**
         * photo layout
         */
        binding.photo.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.revListPhoto.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false
        if (data.photos.size != 0) {
            if (data.photos.size == 1) {
                binding.photo.visibility = View.VISIBLE
                binding.revListPhoto.visibility = View.GONE

                val url_image = IMG_URL + data.photos[0]!!.url

                // When the URL contains one of Constants.listExtentionImage and contains IMG_URL,
                // the ".webp" variant is loaded first, and the original URL is tried if that load
                // fails.
                val check_extention = Constants.listExtentionImage.any { url_image.contains(it) }
                val is_upload = url_image.contains(IMG_URL)
                val is_gif = if (check_extention && is_upload) true else false

                try {
                    if (is_gif) {
                        val uri_result = url_image + ".webp"
                        Glide.with(this)
                            .asBitmap()
                            .load(uri_result)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The decoded size decides the height of binding.photo in
                                    // loadPhotoLayout. The image itself is then loaded again by
                                    // Util.loadImage with the photo's signature.
                                    val width = resource.width
                                    val height = resource.height

                                    loadPhotoLayout(
                                        width, height, uri_result,
                                        "" + data.photos[0]!!.updated_at
                                    )
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    Glide.with(this@DetailThreadActivity)
                                        .asBitmap()
                                        .load(url_image)
                                        .into(object : SimpleTarget<Bitmap>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                val width = resource.width
                                                val height = resource.height

                                                loadPhotoLayout(
                                                    width, height, url_image,
                                                    "" + data.photos[0]!!.updated_at
                                                )
                                            }
                                        })
                                }
                            })
                    } else {
                        Glide.with(this)
                            .asBitmap()
                            .load(url_image)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val width = resource.width
                                    val height = resource.height

                                    loadPhotoLayout(
                                        width,
                                        height,
                                        url_image,
                                        "" + data.photos[0]!!.updated_at
                                    )
                                }
                            })
                    }
                } catch (e: Exception) {
                }
            } else {
                // With several photos, the list is cleared and refilled. Only the first item is
                // flagged isFirst.
                binding.photo.visibility = View.GONE
                binding.revListPhoto.visibility = View.VISIBLE

                adapter_show_photo.clear()
                var is_first = true
                for (d in data.photos) {
                    val adp = AdapterShowPhoto(context)
                    adp.id = d.id
                    adp.photo = d.url
                    adp.signature = "" + d.updated_at

                    if (is_first) {
                        adp.isFirst = true
                        is_first = false
                    }

                    adapter_show_photo.add(adp)
                }
            }
        } else {
            binding.photo.visibility = View.GONE
            binding.revListPhoto.visibility = View.GONE
        }

        // counter - vote - comment
        if (data.stats != null) {
            // vote
            binding.counter.text = abs(data.stats!!.vote!!.toInt()).toString()

            // A non-zero comment count shows the counter row. Zero hides it but still writes the
            // zero texts.
            if (data.stats!!.comment != 0L) {
                binding.layoutCommentCounter.visibility = View.VISIBLE
                binding.textCountComment.text = "Komentar (" + data.stats!!.comment + ")"
                binding.counterComment.text = amountAdapterBig(
                    data.stats!!.comment.toString() + ""
                ) + " " + getString(
                    R.string.text_comment
                )
            } else {
                // hide comment
                binding.layoutCommentCounter.visibility = View.GONE
                binding.textCountComment.text = "0 komentar"
                binding.counterComment.text = amountAdapterBig(
                    "0" + ""
                ) + " " + getString(
                    R.string.text_comment
                )
            }
        }

        // alias vote by me
        if (data.voted != null) {
            isVotedByMe = true
            resetStats()
            when (data.voted!!.thread_vote_type_id!!.toInt()) {
                1 -> setColorLike(true)
                2 -> setColorDislike(true)
            }
        } else {
            isVotedByMe = false
            resetStats()
        }

        // after reset layout, set tag
        // Tag
        binding.chipTag.removeAllViews()
        if (data.tag.size != 0) {
            setTagDefault("Topik:", binding.chipTag)
            for (k in data.tag) {
                setTag(k.category?.name + "", binding.chipTag)
            }
        }

        /**
         * LAYOUT STORE
         */
        // get store info
        binding.layoutStore.visibility = View.GONE
        if (storeUser != null) {

            // Store type id 1 hides the badge block. Other types show the type name and badge
            // image. With no store type, the block's visibility is left as it was.
            if (storeUser!!.store_type != null) {
                if (storeUser!!.store_type!!.id != 1) {
                    binding.storeInfo.visibility = View.VISIBLE
                    binding.storeType.setText(storeUser!!.store_type?.name)
                    loadCircleImage(
                        context,
                        IMG_URL + storeUser!!.store_type?.image,
                        binding.storeBadge,
                        ""
                    )
                } else {
                    binding.storeInfo.visibility = View.GONE
                }
            }

            // store photo
            loadCircleImage(
                context,
                IMG_URL + storeUser!!.photo?.url,
                binding.storePhoto,
                "" + storeUser!!.photo?.updated_at
            )

            binding.storeName.text = storeUser?.name
            binding.storeDesc.text = storeUser?.description

            binding.layoutStore.visibility = View.VISIBLE
        }

        /**
         * LAYOUT PRODUCT
         */
        // check if data product is exists
        binding.layoutProduct.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.discount.visibility = View.GONE
        if (data.product != null) {
            val product = data.product
            binding.layoutProduct.visibility = View.VISIBLE
            binding.nameProduct.text = Util.checkSensored(product?.title)


            // Product type 2 is shown as a price range. For example, price 5000 and alt_price 8000
            // give text_idr, formatted 5000, " - ", formatted 8000, "/" and the unit. A zero on
            // either side drops that side, and two zeros show " - /" with the unit.
            var is_grosir = if (product != null && product.product_type_id == 2) true else false
            if (is_grosir) {
                binding.labelGrosir.visibility = View.VISIBLE
                var params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                // The buy button sits below the name for a type 2 product and below the price
                // otherwise.
                params.addRule(RelativeLayout.BELOW, R.id.nameProduct)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding.buttonBuy.layoutParams = params

                val unit = product?.unit?.name
                val price_min = product?.price!!.toLong()
                val price_max = product?.alt_price!!.toLong()
                if (price_min != 0.toLong()) {
                    if (price_max != 0.toLong()) {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " " + amountAdapterBig(
                                "" + price_min
                            ) + " - " + amountAdapterBig("" + price_max) + "/" + unit
                    } else {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " " + amountAdapterBig(
                                "" + price_min
                            ) + "/" + unit
                    }
                } else {
                    if (price_max != 0.toLong()) {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " " + amountAdapterBig(
                                "" + price_max
                            ) + "/" + unit
                    } else {
                        binding.priceProduct.text =
                            getString(R.string.text_idr) + " - /" + unit
                    }
                }

            } else {
                binding.labelGrosir.visibility = View.GONE
                var params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                params.addRule(RelativeLayout.BELOW, R.id.priceProduct)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding.buttonBuy.layoutParams = params

                // check if this product has discount
                val is_discount = if (product?.discount!! > 0) true else false

                // get real product price
                var real_price = getString(R.string.text_idr) + amountAdapterBig(product?.price)
                var real_unit = if (product?.unit != null) {
                    " / " + product.unit?.name
                } else {
                    ""
                }
                var unit_packet_default = "1"

                // packet product: price and unit follow the minimum purchase
                if (product?.packet == 1) {
                    unit_packet_default =
                        if (product.min_purchase == null || product.min_purchase == "0") "1" else product.min_purchase!!
                    val real_price_set = BigDecimal(product?.price).multiply(
                        BigDecimal(
                            unit_packet_default!!
                        )
                    )


                    val text_partition = real_price_set.toString()
                    real_price =
                        getString(R.string.text_idr) + amountAdapterBig("" + text_partition)
                    real_unit = if (product?.unit != null) {
                        " /" + amountAdapterBig(unit_packet_default!!) + " " + product.unit?.name
                    } else {
                        ""
                    }
                }

                if (is_discount) {

                    val percent_set: String = real_price + real_unit
                    var price_set: String? = product?.normal_price
                    if (product?.packet == 1) {
                        // The normal price uses the same packet multiplier, so the struck-through
                        // price and the current price cover the same quantity.
                        val real_price_set = BigDecimal(price_set).multiply(
                            BigDecimal(
                                unit_packet_default!!
                            )
                        )
                        price_set = "" + real_price_set.toString()
                    }

                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    binding.discount.text =
                        "Diskon " + " " + getNominal(product?.discount!!.toInt().toString()) + "%"
                    binding.priceNormal.text =
                        "Rp " + amountAdapterBig(price_set) + real_unit

                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    binding.priceProduct.text = percent_set
                } else {
                    val percent_set: String = real_price + real_unit
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                    binding.priceProduct.text = percent_set
                }
            }

            // The carousel uses every product photo. If the list is empty, it falls back to the
            // single product photo, and if photos is null it is not set at all.
            if (product?.photos != null) {
                if (product.photos!!.size != 0) {
                    val arr_photo = ArrayList<Photo>()
                    for (photo in product.photos!!) {
                        val carousel_photo = Photo()
                        carousel_photo.url = IMG_URL + photo.url
                        arr_photo.add(carousel_photo)
                    }
                    setCarousel(arr_photo, product)
                } else if (product.photo != null) {
                    val arr_photo = ArrayList<Photo>()
                    val photo = Photo()
                    photo.url = IMG_URL + product.photo?.url
                    arr_photo.add(photo)
                    setCarousel(arr_photo, product)
                }
            }
        }

        // show layout
        showData()
        isLoading = false


        /**
         * COMMENT LIST
         */
        binding.revListComment.layoutManager = LinearLayoutManager(context)
        binding.revListComment.adapter = fastAdapterComment
        binding.revListComment.isNestedScrollingEnabled = false

        // A non-empty first page replaces the list. An empty page shows the empty state without
        // clearing the adapter.
        if (data.comment.size != 0) {
            adapter_forum_comment.clear()
            for (user in data.comment) {
                // Each item copies the comment's author, text, counters, vote state and first
                // photo. The reply list stays on the item for the reply dialog.
                val adp = AdapterForumComment(context, this)
                adp.thread_id = user.thread_id
                adp.id = user.id
                adp.created_at = user.created_at
                adp.mention = user.mention
                adp.name = user.user!!.name
                adp.username = user.user!!.username
                adp.user_id = user.user!!.id
                if (user.user!!.photo != null) {
                    adp.user_photo = user.user!!.photo!!.url
                    adp.signature = "" + user.user!!.photo!!.updated_at
                }
                adp.content = user.content
                if (user.stats != null) {
                    adp.counter_vote = user.stats!!.vote
                    adp.counter_comment = user.stats!!.comment
                }
                if (user.voted != null) {
                    adp.isVotedByMe = true
                    adp.thread_vote_type_id = user.voted!!.thread_vote_type_id
                }
                if (user.photo.size != 0) {
                    var arr_photo = arrayListOf<Photo>()
                    var photo = Photo().apply {
                        id = user.photo[0]!!.id
                        url = user.photo[0]!!.url
                        this.signature = user.photo[0]!!.created_at
                    }
                    arr_photo.add(photo)
                    adp.photo = arr_photo
                }
                adp.arr_comment = user.reply
                adapter_forum_comment.add(adp)
            }

            // more comments are loaded from this offset
            offset = data.comment.size
            showCommentFound()
        } else {
            showCommentNotFound()
        }
    }

    /**
     * Sizes binding.photo from the image's proportions, using the screen width from
     * Util.getDisplay. A square image gets a height equal to the screen width.
     */
    fun loadPhotoLayout(width: Int, height: Int, url_image: String, signature: String) {
        val display = Util.getDisplay(this)
        val width_display = display!!.widthPixels

        if (width == height) {
            val params = binding.photo.layoutParams as LinearLayout.LayoutParams
            params.height = width_display
            binding.photo.layoutParams = params

            Util.loadImage(
                context = this,
                uri = url_image,
                view = binding.photo,
                imageCropType = 1,
                signature = signature
            )
        } else if (width > height) {

            // Nearly square landscape images are also shown square. For example, 1200x1000 has a
            // ratio of 1.2, below 1.25, so the height becomes the screen width. 1600x900 has a
            // ratio of about 1.78 and keeps its layout height.
            if (width.toDouble() / height < 1.25) {
                val params = binding.photo.layoutParams as LinearLayout.LayoutParams
                params.height = width_display
                binding.photo.layoutParams = params
            }

            Util.loadImage(
                context = this,
                uri = url_image,
                view = binding.photo,
                imageCropType = 1,
                signature = signature
            )
        } else {
            Util.loadImage(
                context = this,
                uri = url_image,
                view = binding.photo,
                imageCropType = 1,
                signature = signature
            )
        }
    }

    /**
     * Masks banned terms, email addresses and phone numbers word by word. A null sentence returns
     * "", and any other result ends with a trailing space.
     */
    fun checkSensored(sentence: String?, creator_user_id: Long? = null): String {
        var new_sentence = ""

        if (sentence != null) {

            val currentSensored = Constants.listSensored
            // Authors that isOfficial rejects also get link shorteners, chat links and several
            // marketplace domains masked.
            if (!SensorChatSocialUtil.isOfficial(creator_user_id)) {
                currentSensored.add("bit.ly")
                currentSensored.add("http://wa.me")
                currentSensored.add("https://wa.me")
                currentSensored.add("https://api.whatsapp.com/send?phone=")
                currentSensored.add("https://tokko.io")
                currentSensored.add("tokko.io")
                currentSensored.add("https://www.go4worldbusiness.com")
                currentSensored.add("go4worldbusiness.com")
                currentSensored.add("https://t.me")
                currentSensored.add("http://t.me")
            }

            var sensored_sentence: String = sentence
            for (i in currentSensored.indices) {
                // Each pass lowercases the whole copy and replaces one term with "*****". The
                // lowercase copy is only used to spot the changed words.
                sensored_sentence = sensored_sentence.lowercase(Locale.getDefault()).replace(currentSensored[i].lowercase(Locale.getDefault()), "*****")
            }
            val arr_new_sentence = sensored_sentence.split(" ")
            val arr_sentence = sentence.split(" ")
            for (i in arr_sentence.indices) {
                if (Util.isEmailValid(arr_sentence[i])) {
                    if (!SensorChatSocialUtil.isOfficial(creator_user_id)) {
                        new_sentence += "************* "
                    } else {
                        new_sentence += arr_sentence[i] + " "
                    }
                } else if (!arr_sentence[i].equals(arr_new_sentence[i], true)) {
                    new_sentence += arr_new_sentence[i].replace(Constants.REGEX_PHONE_NUMBER.toRegex(), "*************") + " "
                } else if (arr_sentence[i].contains("[IMG]")) {
                    new_sentence += arr_sentence[i] + " "
                } else {
                    // Words that isExcludeLink accepts for the author stay as written. All other
                    // words go through the phone-number regex.
                    if (SensorChatSocialUtil.isExcludeLink(arr_sentence[i], user_id)) {
                        new_sentence += arr_sentence[i] + " "
                    } else {
                        new_sentence += arr_sentence[i].replace(Constants.REGEX_PHONE_NUMBER.toRegex(), "*************") + " "
                    }
                }
            }
        }
        return new_sentence
    }

    /**
     * Posts the thread id. UpVoteCallback receives the id and this activity to update the vote
     * display.
     */
    fun upVoteThread(id: Long) {
        val schema = IdSchema()
        schema.id = id
        callbackUpVoteThread = service.upVoteThread("bearer $token", schema)
        callbackUpVoteThread!!.enqueue(UpVoteCallback(id, this))
    }

    /**
     * Same as upVoteThread, with the result handled by DownVoteThreadCallback.
     */
    fun downVoteThread(id: Long) {
        val schema = IdSchema()
        schema.id = id
        callbackDownVoteThread = service.downVoteThread("bearer $token", schema)
        callbackDownVoteThread!!.enqueue(DownVoteThreadCallback(id, this))
    }

    /**
     * Serialises the comment and posts it. Each mention span becomes inline markup and its user id
     * goes into the mention list. Example: the span "Ab Cd" for username "abcd" becomes
     * "[MENTION]Ab_Cd:abcd[/MENTION]".
     */
    fun sendComment() {
        showLoading()
        val arr_mention: ArrayList<TimelineMention> = arrayListOf()
        val spanText = MentionsEditable(binding.inputComment.mentionsText).also {
            it.mentionSpans.forEach { span: MentionSpan ->
                val start = it.getSpanStart(span)
                val end = it.getSpanEnd(span)
                val spanString = it.subSequence(start, end).toString().replace(" ", "_")
                it.replace(start, end, "[MENTION]" + spanString + ":" + (span.mention as MentionUserSpy).username + "[/MENTION]")

                // The mention id is stored as a string and parsed to Long. A non-numeric id would
                // throw here.
                arr_mention.add(TimelineMention().also { mention ->
                    mention.user_id = (span.mention as MentionUserSpy).id.toString().toLong()
                })
            }
        }

        val schema = RequestPostCommentThreadSchema()
        schema.id = thread_id!!
        schema.content = spanText.toString()

        val photo = PostPhotoComment()

        val arr_photo: ArrayList<PostPhotoComment> = arrayListOf()
        // The server receives at most one photo, as base64 with a ".jpg" extension. Without an
        // image the list is sent empty.
        if (!Util.isTextEmpty(base64_photo)) {
            val some_photo = PostPhotoComment()
            some_photo.extension = ".jpg"
            some_photo.src = base64_photo
            arr_photo.add(some_photo)
        }
        schema.photo = arr_photo

        schema.mention = arr_mention

        callbackPostCommentThread = service.postCommentThread("bearer $token", schema)
        callbackPostCommentThread!!.enqueue(object : Callback<ResponsePostCommentThreadSchema> {
            override fun onResponse(call: Call<ResponsePostCommentThreadSchema>, response: Response<ResponsePostCommentThreadSchema>) {
                // The dialog opened by showLoading is dismissed on every response before anything
                // else happens.
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val python = response.body()!!
                    if (python.statusCode != null && python.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", "${thread_id?.toString()}" + "")
                            Util.sendDataToFirebase(this@DetailThreadActivity, bundle, "comment_thread")
                        }

                        Util.hideKeyboard(this@DetailThreadActivity)

                        // After a successful post the text, the image and the send-button tint are
                        // reset. The returned comment is then appended to the end of the list.
                        binding.inputComment.setText("")
                        base64_photo = ""
                        checkBase64Photo()
                        checkSendable()

                        val data = python.data
                        if (data != null) {
                            val comment = AdapterForumComment(this@DetailThreadActivity, this@DetailThreadActivity)
                            comment.thread_id = data.thread_id
                            comment.id = data.id
                            comment.created_at = data.created_at
                            comment.mention = data.mention

                            comment.name = data.user!!.name
                            comment.username = data.user!!.username
                            comment.user_id = data.user!!.id

                            if (data.user!!.photo != null) {
                                comment.user_photo = data.user!!.photo!!.url
                                comment.signature = "" + data.user!!.photo!!.updated_at
                            }

                            comment.content = data.content

                            if (data.stats != null) {
                                comment.counter_vote = data.stats!!.vote
                                comment.counter_comment = data.stats!!.comment
                            }

                            if (data.voted != null) {
                                comment.isVotedByMe = true
                                comment.thread_vote_type_id = data.voted!!.thread_vote_type_id
                            }

                            if (data.photo.size != 0) {
                                val get_photo = (data.photo[0] as ThreadPhoto)
                                val arr_available_photo: ArrayList<Photo> = arrayListOf()
                                arr_available_photo.add(Photo().also {
                                    it.id = get_photo.id
                                    it.url = get_photo.url
                                    it.signature = get_photo.created_at
                                })

                                comment.photo = arr_available_photo
                            }

                            adapter_forum_comment.add(comment)

                            if (adapter_forum_comment.adapterItemCount != 0) {
                                showCommentFound()
                            } else {
                                showCommentNotFound()
                            }

                            // The scroll is posted so it runs after the new item has been laid
                            // out. Otherwise the view would stop above it.
                            binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
                        }

                        // Friends mentioned in the posted comment become available for suggestion
                        // again.
                        all_friend_mention.clear()
                        all_friend_mention.addAll(all_friend_mention_origin)

                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + python.message, false, 10)
                    } else {
                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + python.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponsePostCommentThreadSchema>, t: Throwable) {
                dialog!!.dismiss()
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseFailure(this@DetailThreadActivity, t), true, 10)
            }
        })
    }

// Forum thread screen: voting on a comment, deleting a comment and deleting the thread.

    fun upVoteCommentThread(id: Long) {
        val json = IdSchema().apply {
            this.id = id
        }
        callbackUpVoteCommentThread = service.upVoteCommentThread("bearer $token", json)
        callbackUpVoteCommentThread!!.enqueue(object : Callback<ResponseUpVoteCommentSchema> {
            override fun onResponse(
                call: Call<ResponseUpVoteCommentSchema>,
                response: Response<ResponseUpVoteCommentSchema>
            ) {
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            it.data?.let { updateUpVote ->
                                if (updateUpVote.stats != null) {

                                    // Only the first item with a matching id is updated. Items
                                    // with a null id are skipped.
                                    for (is_on in adapter_forum_comment.adapterItems) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.setNewStatsCount(updateUpVote.stats!!.vote, updateUpVote.stats!!.comment)
                                            break
                                        }
                                    }
                                }
                                if (updateUpVote.voted != null) {
                                    for (is_on in adapter_forum_comment.adapterItems) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            if (updateUpVote.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                                is_on.resetStats()
                                                is_on.setColorLike(true)
                                            } else {
                                                is_on.resetStats()
                                                is_on.setColorDislike(true)
                                            }
                                            break
                                        }
                                    }

                                } else {
                                    for (is_on in adapter_forum_comment.adapterItems) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.resetStats()
                                            break
                                        }
                                    }

                                }
                            }

                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteCommentSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }

        })
    }

    /**
     * Mirrors upVoteCommentThread for down votes. The same reply handling applies, so the server's
     * vote type, not the button pressed, chooses the colour.
     */
    fun downVoteCommentThread(id: Long) {
        val json = IdSchema().apply {
            this.id = id
        }
        callbackDownVoteCommentThread = service.downVoteCommentThread("bearer $token", json)
        callbackDownVoteCommentThread!!.enqueue(object : Callback<ResponseDownVoteCommentSchema> {
            override fun onResponse(
                call: Call<ResponseDownVoteCommentSchema>,
                response: Response<ResponseDownVoteCommentSchema>
            ) {
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            it.data?.let { updateDownVote ->
                                if (updateDownVote.stats != null) {

                                    for (is_on in adapter_forum_comment.adapterItems) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.setNewStatsCount(updateDownVote.stats!!.vote, updateDownVote.stats!!.comment)
                                            break
                                        }
                                    }
                                }
                                if (updateDownVote.voted != null) {
                                    for (is_on in adapter_forum_comment.adapterItems) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            if (updateDownVote.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                                is_on.resetStats()
                                                is_on.setColorLike(true)
                                            } else {
                                                is_on.resetStats()
                                                is_on.setColorDislike(true)
                                            }
                                            break
                                        }
                                    }

                                } else {
                                    for (is_on in adapter_forum_comment.adapterItems) {
                                        if (is_on.id != null &&  is_on.id == id) {
                                            is_on.resetStats()
                                            break
                                        }
                                    }

                                }
                            }

                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteCommentSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }

        })
    }

    /**
     * After the server confirms, the matching item is removed. After 500 ms the empty state is
     * shown if no comment is left.
     */
    fun deleteCommentThread(id: Long) {
        val json = IdSchema().apply {
            this.id = id
        }
        callbackDeleteCommentThread = service.deleteThreadComment("bearer $token", json)
        callbackDeleteCommentThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            for (is_on in adapter_forum_comment.adapterItems) {
                                if (is_on.id != null &&  is_on.id == id) {
                                    adapter_forum_comment.remove(adapter_forum_comment.getAdapterPosition(is_on))
                                    break
                                }
                            }
                            Handler().postDelayed({
                                if (adapter_forum_comment.adapterItemCount == 0) {
                                    showCommentNotFound()
                                }
                            }, 500)
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }

        })
    }

    /**
     * Deletes the thread. On success the first ForumUpdatedListenerDb row is written back inside a
     * transaction. The screen then waits one second with the snackbar showing and finishes with
     * RESULT_OK.
     */
    fun deleteThread(thread_id: Long) {
        showLoading()
        val json = IdSchema().apply {
            id = thread_id
        }
        callbackDeleteThread = service.deleteThread("bearer $token", json)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    response.body()!!.let {
                        if (it.statusCode != null && it.statusCode == 200) {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", false, 10)

                            realm.where(ForumUpdatedListenerDb::class.java).findFirst()?.let { is_foru ->
                                val count_updated = is_foru.getCountUpdated()
                                realm.beginTransaction()
                                is_foru.apply{
                                    setCountUpdated(count_updated)
                                }
                                realm.insertOrUpdate(is_foru)
                                realm.commitTransaction()
                            }
                            Handler().postDelayed({
                                setResult(RESULT_OK, Intent())
                                finish()
                            }, 1000)
                        } else {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, "${it.message}", true, 10)

                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailThreadActivity, binding.root, "${Util.parseFailure(this@DetailThreadActivity, t)}", true, 10)
            }
        })
    }


    /**
     * Fetches the first 30 replies (offset 0, limit 30) of the tapped comment. It then opens the
     * reply fragment with this activity as callback target, so the fragment's actions reach
     * onMethodCallback.
     */
    fun getCommenReplyThread(item: AdapterForumComment) {
        showLoading()
        callbackGetCommentReplyThread =
            service.getCommentReplyThread("bearer $token",
                item.id, 0, 30)
        callbackGetCommentReplyThread!!.enqueue(object : Callback<ResponseGetCommentReplyThreadSchema> {
            override fun onResponse(call: Call<ResponseGetCommentReplyThreadSchema>, t: Response<ResponseGetCommentReplyThreadSchema>) {
                checkDialogDismissable(dialog)

                if (t.isSuccessful) {
                    val response = t.body()!!
                    if (response.statusCode == 200) {

                        var photo_image: String? = null
                        // Only the first photo URL of the comment goes to the fragment, and null
                        // when there is none.
                        if (!item.photo.isEmpty()) {
                            photo_image = item.photo[0].url
                        }

                        showDialogFragmentComment(
                            item.thread_id!!,
                            item.id!!,
                            item.user_id!!,
                            item.username,
                            item.user_photo,
                            item.signature, item.created_at!!,
                            item.name!!,
                            item.content,
                            item.counter_vote, item.isVotedByMe,
                            item.thread_vote_type_id!!, photo_image,
                            response.data?.result,
                            item.mention,
                            item.linkMeta,
                            this@DetailThreadActivity
                        )
                    } else {
                        showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + response.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(t), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetCommentReplyThreadSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailThreadActivity,binding.root, "" + Util.parseFailure(this@DetailThreadActivity,t), true, 10)
            }
        })
    }

    /**
     * Builds the mention pool from the cached friend list, decoding the stored text twice with
     * Util.decodeString before parsing it with Gson. An empty cache, an empty list or a parse
     * error falls back to Util.checkLastSyncDate, which receives requestAllFriendServer as its
     * action.
     */
    fun requestAllFriend(){
        val dataker = MyAllFriendPreference(this).data
        if (!Util.isTextEmpty(dataker)) {
            try {
                val json = Util.decodeString(Util.decodeString("" + dataker))
                val jsonType = object : TypeToken<ArrayList<AllFriend>>() {}.type
                val allFriends = GsonBuilder().create().fromJson<ArrayList<AllFriend>>(json, jsonType)
                if (allFriends.size != 0) {
                    all_friend_mention.clear()
                    for (x in allFriends) {
                        var photo: String? = null
                        var updated_at: String? = null
                        if (x.user != null) {
                            // The avatar is the first photo whose user_photo_type_id is 1. Without
                            // one, the mention has no image and is later matched by id.
                            val pho = x.user!!.photos.firstOrNull { p -> p.user_photo_type_id.toInt() == 1 }
                            if (pho != null) {
                                photo = pho.url
                                updated_at = pho.updated_at
                            }
                        }

                        val mention = MentionUserSpy(x.user?.id.toString(),
                            x.user?.name, x.user?.username, photo, updated_at)

                        all_friend_mention_origin.add(mention)
                        all_friend_mention.add(mention)
                    }
                }else{
                    Util.checkLastSyncDate(this, 1, 1) { requestAllFriendServer() }
                }
            } catch (e: Exception) {
                Util.checkLastSyncDate(this, 1, 1) { requestAllFriendServer() }
            }
        } else {
            Util.checkLastSyncDate(this, 1, 1) { requestAllFriendServer() }
        }
    }

    /**
     * Downloads up to 1000 friends from offset 0. A non-empty list is saved under "my_all_friend",
     * the sync date is stamped and the pool is rebuilt. Failures and empty lists leave the pool
     * unchanged.
     */
    fun requestAllFriendServer(){
        callbackGetAllFriend =
            service.getAllFriend("bearer $token", "${loginUser?.username}", null, 0, 1000)
        callbackGetAllFriend!!.enqueue(object: Callback<AllFriendSchema> {
            override fun onResponse(
                call: Call<AllFriendSchema>, response: Response<AllFriendSchema>
            ) {
                if (response.isSuccessful) {
                    val data: AllFriendSchema = response.body()!!
                    if (data.statusCode == 200) {
                        if (data.data.isNotEmpty()) {
                            SharedUtil.saveToDb(
                                this@DetailThreadActivity,
                                "my_all_friend",
                                data.data
                            )

                            try {
                                // The date is stored in Constants.DATE_OUT_FORMAT_DEF23 under sync
                                // slot 1. A formatting error is ignored, and the pool is still
                                // rebuilt.
                                val sampleFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                                val dateString = sampleFormat.format(Date())
                                Log.e("CheckUserFriend", " => Updating $dateString")
                                LastSyncDatePreference(this@DetailThreadActivity).updateData(dateString, 1)
                            } catch (e: Exception) {}

                            all_friend_mention.clear()

                            for (x in data.data) {
                                var photo: String? = null
                                var updated_at: String? = null
                                if (x.user != null) {
                                    val pho = x.user!!.photos.firstOrNull { p -> p.user_photo_type_id.toInt() == 1 }
                                    if (pho != null) {
                                        photo = pho.url
                                        updated_at = pho.updated_at
                                    }
                                }

                                val mention = MentionUserSpy(x.user?.id.toString(),
                                    x.user?.name, x.user?.username, photo, updated_at)

                                all_friend_mention_origin.add(mention)
                                all_friend_mention.add(mention)
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {}
        })
    }

    /**
     * Filters the pool for the query and passes the result straight to onReceiveSuggestionsResult,
     * with the token string as the bucket. The returned bucket list is always empty.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets = ArrayList<String>()

        val suggestions: ArrayList<MentionUserSpy> =
            MentionUtil.getSuggestionFromData(queryToken, all_friend_mention) ?: java.util.ArrayList()

        onReceiveSuggestionsResult(
            SuggestionsResult(
                queryToken, suggestions as List<MentionUserSpy>
            ),
            queryToken.tokenString.toString()
        )
        return buckets
    }

    /**
     * A bucket of one character or less hides the list. Otherwise a new adapter holding these
     * suggestions replaces the old one, and the panel shows only when at least one friend matched.
     */
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        if (bucket.length > 1) {
            val suggestions = result.suggestions

            adapter_mention = CustomAdapterMention(this@DetailThreadActivity, result.suggestions, this@DetailThreadActivity)
            binding.revListMention.swapAdapter(adapter_mention, true)

            displaySuggestions(suggestions.size > 0)
        } else {
            displaySuggestions(false)
        }
    }

    /**
     * With more than three suggestions the panel is fixed at 300dp and scrolls. With fewer, the
     * height is left as it was set before.
     */
    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE
            if (adapter_mention != null) {
                if (adapter_mention!!.itemCount > 3) {
                    val dp = Util.convertDpToPx(300, this@DetailThreadActivity)
                    binding.layoutSuggestion.layoutParams.height = dp
                }
            }
        } else {
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    /**
     * Visibility of the mention list decides whether suggestions count as showing, which is what
     * onInputCursorCheck tests.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    /**
     * Inserting the mention fires onMentionAdded, which removes the friend from the pool. The list
     * is then emptied and hidden, and a space is appended so typing continues after the mention.
     */
    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputComment.insertMention(mention)
        binding.revListMention.swapAdapter(CustomAdapterMention(this, ArrayList(), this), true)
        displaySuggestions(false)
        binding.inputComment.text.append(" ")
        binding.inputComment.requestFocus()
    }

    // Reads the Open Graph tags of the link in the background and shows them as a link preview
    fun fetchMetatag(link : String){
        var metaTitle: String? = null
        var metaDesc: String? = null
        var metaImage: String? = null
        var metaUrl: String? = null

        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {
            if (!Util.isTextEmpty(link)) {
                try {
                    val doc =
                            Jsoup.connect(link).userAgent("Mozilla").get()

                    // Reads every meta tag whose property starts with "og:". When a property
                    // repeats, the last value wins.
                    val metaTags: Elements = doc.select("meta[property^=og:]")
                    if (metaTags.size > 0) {
                        for ((i, element) in metaTags.withIndex()) {
                            when (metaTags[i].attr("property")) {
                                "og:title" -> metaTitle = metaTags[i].attr("content")
                                "og:description" -> metaDesc = metaTags[i].attr("content")
                                "og:image" -> metaImage = metaTags[i].attr("content")
                                "og:url" -> metaUrl = metaTags[i].attr("content")
                            }
                        }
                    }

                    // The preview is applied on the main looper after 1000 ms and only when a
                    // title was found. The card shows the censored og:url when there is one and
                    // the censored link otherwise, and any exception is ignored.
                    handler.postDelayed({
                        try {
                            if (!Util.isTextEmpty(metaTitle)) {
                                binding.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    this, "" + metaImage, binding.photoMeta, 4, 1, "" + metaImage
                                )

                                binding.titleMeta.text = metaTitle
                                binding.descMeta.text = metaDesc
                                linkMeta = link
                                titleMeta = metaTitle

                                if (metaUrl != null) {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(metaUrl!!, user_id)
                                } else {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(link, user_id)
                                }
                            }
                        } catch (e: Exception) {}
                    }, 1000)
                } catch (e: Exception) {}
            }
        }
        executor.shutdown()
    }



    override fun onMethodCallback(type: String) {

    }

    fun getYoutubeUrl(text: String?): String? {
        if (text != null) {
            val p = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE)
            val m = p.matcher(text)

            // URL Youtube
            val youtubeUrl = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"
            val pattern = youtubeUrl.toRegex()

            while (m.find()) {
                val url = text.substring(m.start(0), m.end(0))
                if (url.matches(pattern)) {
                    youtube_url = url

                    val regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"

                    val matcher = Pattern.compile(regex).matcher(url)
                    val videoId = if (matcher.find()) {
                        matcher.group()
                    } else {
                        null
                    }

                    return videoId
                }
            }
            return null
        }
        return null
    }

    /**
     * Posts the block request and reports the server message. The thread and its comments stay on
     * screen.
     */
    fun blockUser(user_id: Long) {
        showLoading()

        val dataSchema = UserIdSchema()
        dataSchema.user_id = user_id

        callbackBlockUser = service.blockUser("bearer $token", dataSchema)
        callbackBlockUser?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!

                    when (result.statusCode) {
                        200 -> {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, result.message.toString(), false, 10) // Custom snackbar
                        }
                        else -> showCustomSnackbar(this@DetailThreadActivity, binding.root, result.message.toString(), true, 10) // Custom snackbar
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(this@DetailThreadActivity, binding.root, Util.parseFailure(this@DetailThreadActivity, t).toString(), true, 10) // Custom snackbar
                }
            }
        })
    }

    /**
     * Checks the subscription before editing. Transaction status 4 means premium, and 2 or 3 mean
     * waiting for payment. The plan tier defaults to 0. All three values and the thread go to
     * EditThreadActivity, whose result arrives under CODE_EDIT.
     */
    fun getMySubscription(detailThread: ThreadDetail?){
        showLoading()

        callbackGetSubscription = service.getMySubscription("bearer " + token)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!

                    when (result.statusCode) {
                        200 -> {
                            var plan_tier_id : Long = 0
                            // This local isPremium is separate from the field of the same name,
                            // which this method leaves unchanged.
                            var isPremium = false
                            var isWaitingPayment = false

                            if (result.data != null){
                                if (result.data!!.plan_tier != null){
                                    if (result.data!!.plan_tier!!.id != null){
                                        plan_tier_id = result.data!!.plan_tier!!.id!!
                                    }
                                }

                                if (result.data!!.transaction != null && result.data!!.transaction!!.transaction_status_id != null && result.data!!.transaction!!.transaction_status_id == 4){
                                    isPremium = true
                                }else if (result.data!!.transaction != null && result.data!!.transaction!!.transaction_status_id != null && result.data!!.transaction!!.transaction_status_id == 2){
                                    isWaitingPayment = true
                                }else if (result.data!!.transaction != null && result.data!!.transaction!!.transaction_status_id != null && result.data!!.transaction!!.transaction_status_id == 3){
                                    isWaitingPayment = true
                                }
                            }

                            val intent = Intent(this@DetailThreadActivity, EditThreadActivity::class.java)
                            intent.putExtra("detail_thread", detailThread as Serializable?)
                            intent.putExtra("isPremium", isPremium)
                            intent.putExtra("isWaitingPayment", isWaitingPayment)
                            intent.putExtra("plan_tier_id", plan_tier_id)
                            startActivityForResult(intent, CODE_EDIT)
                        }
                        else -> showCustomSnackbar(this@DetailThreadActivity, binding.root, getString(R.string.text_failed_get_data), true, 10) // Custom snackbar
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseFailure(this@DetailThreadActivity, t), true, 10) // Custom snackbar
                }
            }
        })
    }

    /**
     * Requests the oEmbed data for the URL-encoded link in "json" format. Any exception and any
     * failed response leave the YouTube card hidden.
     */
    fun getYoutubeInfo(youtubeUrl : String){
        try {
            val urlEncodeYoutube = URLEncoder.encode(youtubeUrl, "UTF-8")

            callbackGetYoutubeInformation =  serviceYoutube.getYoutubeInformation(urlEncodeYoutube, "json")
            callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema>{
                override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                    if (response.isSuccessful) {
                        dataInformation = response.body()

                        if (dataInformation != null){
                            val imgYoutube = dataInformation?.thumbnail_url
                            try {
                                if (!Util.isTextEmpty(imgYoutube)){
                                    binding.layoutImageYoutube.visibility = View.VISIBLE

                                    val display = Util.getDisplay(this@DetailThreadActivity)
                                    val dWidth = display!!.widthPixels.toDouble()
                                    // Sizes the thumbnail at 1280:768 to the screen width, so a
                                    // 1080 px wide screen gives 1080 / 1280 × 768 = 648 px. The
                                    // card and the image share this height.
                                    val dHeight = dWidth / 1280 * 768

                                    val linearLayoutParams = binding.layoutImageYoutube.layoutParams as LinearLayout.LayoutParams
                                    val relativeLayoutParams = binding.imageYoutube.layoutParams as RelativeLayout.LayoutParams
                                    relativeLayoutParams.height = dHeight.toInt()
                                    linearLayoutParams.height = dHeight.toInt()

                                    // The signature is the current time, so the thumbnail gets a
                                    // new cache key on every load.
                                    Util.loadImage(this@DetailThreadActivity, "$imgYoutube", binding.imageYoutube, 1, System.currentTimeMillis().toString() + "")
                                }
                            }catch (e : Exception){
                                // do nothing
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {

                }
            })
        }catch (e : Exception){
            // Do nothing
        }
    }
}
