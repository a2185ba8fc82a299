/*
 * Shows one timeline post and lets the user act on it: like it, share it, comment with an optional
 * photo and @mentions, open replies, report, edit, delete, or block the author. The post can carry
 * photos, a product card or a map location, and a link preview or YouTube thumbnail. initConfig
 * reads the post id from the intent and creates the comment adapter. initUI then starts
 * requestData, which loads the post and the first comment page, and requestAllFriend, which loads
 * mention candidates, while setListener wires the views. Each Retrofit call is kept in a callback
 * field so onDestroy can cancel it. Mention suggestions come from the Spyglass tokenizer through
 * onQueryReceived, which filters all_friend_mention; the mention watcher shrinks and refills that
 * pool as mentions are added and removed.
 */
package id.ixdanex.app.module.home.timeline

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineComment
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineDetailBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.TimelineDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponsePostCommentSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.timeline.ResponseGetCommentReplyTimelineSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.ui.MentionsEditText
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.MentionUserAdapter
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb
import id.ixdanex.app.model.MentionUser
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostPhotoComment
import id.ixdanex.app.model.TimelineLocation
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.model.TimelinePhoto
import id.ixdanex.app.model.TimelineReplyComment
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.schema.RequestPostCommentSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineCommentFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailFragment
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.SharedUtil
import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener
import retrofit2.Callback
import retrofit2.Response
import kotlin.jvm.internal.Ref

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface  {
    /**
     * Retrofit API used for the post, comment, like, delete, reply, friend and block requests.
     * initConfig sets it with !!, so initConfig must run before any request method.
     */
    lateinit var service: APIHelper
    /**
     * A second Retrofit helper built for Constants.GOOGLE_YOUTUBE_API. Only getYoutubeInfo uses
     * it, to fetch the video's oEmbed data and thumbnail.
     */
    lateinit var serviceYoutube:APIGoogleYoutubeHelper
    /**
     * Opened in initConfig before the post id is checked, so onDestroy can always close it.
     * onActivityResult reads and then clears picked-image rows here, and deleteTimelineStatus
     * rewrites the timeline listener row through it.
     */
    lateinit var realm: Realm
    /**
     * The data part of the application's stored token, sent on every request as the "bearer
     * $token" header value.
     */
    var token: String? = null
    var loginUser: User? = null
    lateinit var binding: ActivityTimelineDetailBinding
    /**
     * The last post loaded by a 200 response of requestData. It is null until then, so the photo,
     * product, location and mention-link handlers check it before reading.
     */
    var data_timeline: TimelineDetail? = null
    /**
     * Parsed from the "id_timeline" string extra, which must hold a decimal number. A value of 0
     * closes the screen in initConfig, and the request methods use it with !!.
     */
    var id_timeline: Long? = null
    var name: String? = null
    /**
     * Author id of the loaded post, 0 until requestData succeeds. It is compared with loginUser.id
     * to choose the owner or visitor options, and passed as the poster to the censoring helpers
     * and link rewrites.
     */
    var id_user_timeline : Long = 0
    /**
     * Like count shown under the post. requestData sets it from stats, and setStatusLike moves it
     * by exactly one per toggle when not initialising.
     */
    var counter_like  : Long = 0
    lateinit var adapter_comment: ItemAdapter<AdapterTimelineComment>
    lateinit var fastAdapterComment: FastAdapter<*>
    /**
     * Request code for the edit screen. A RESULT_OK returned for it makes onActivityResult reload
     * the whole post.
     */
    var EDIT_TIMELINE = 100
    var VIDEO_PLAYER = 101
    /**
     * Keeps onListScrolled from starting a second page request while one is pending. requestData
     * and loadMore set it; responses and failures clear it, except where loadMore returns early.
     */
    var isLoading = false
    /**
     * Number of comments already shown, sent as the paging offset. requestData resets it to 0 for
     * the request and then sets it to the first page's size; loadMore adds each further page's
     * size.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Post content after newline-to-HTML conversion and censoring; it is what the status
     * HtmlTextView renders.
     */
    var status: String? = null
    /**
     * Plain, censored text of the post used as the share text. It stays null when the post has no
     * content, and the share handler then sends an empty text.
     */
    var status_shareable: String? = null
    var all_friend = ArrayList<AllFriend>()
    /**
     * Every friend loaded as a mention candidate. Nothing here removes from it, so it is the
     * source used to put entries back into all_friend_mention.
     */
    var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    /**
     * Current mention pool searched by onQueryReceived. Friends already mentioned in the input are
     * taken out, deleted mentions are put back, and a successful send resets it to a copy of the
     * origin list.
     */
    var all_friend_mention = ArrayList<MentionUserSpy>()
    var adapter_mention : CustomAdapterMention? = null
    var username : String? = null
    /**
     * Base64 of the picked comment image. Null or empty means no photo. It drives isReady,
     * checkBase64Photo, checkSendable and the photo entry in sendComment.
     */
    var base64_photo : String? = null
    /**
     * Length of the comment text at its last non-empty change. onCursorCheck compares the caret
     * position with it.
     */
    var current_cursor: Int? = 0
    /**
     * Link behind the preview card, set only when fetchMetatag found an og:title. The card's tap
     * handler opens it, and titleMeta is passed with it as the webview title.
     */
    var linkMeta : String? = null
    var titleMeta : String? = null
    var dataInformation: OembedSchema? = null
    /**
     * The first YouTube link that getYoutubeUrl found in the content. requestData checks this
     * field, not the returned id, to choose the YouTube thumbnail over the link preview.
     */
    var youtube_url :String? = null
    var youtube_id :String? = null

    var sampleUrl = "https://www.learningcontainer.com/wp-content/uploads/2020/05/sample-mp4-file.mp4"

    // Callback Call
    var callbackDetailTimeline    : Call<ResponseTimelineDetailSchema>?   = null
    var callbackLikeTimeline      : Call<GeneralSchema>?                  = null
    var callbackPostCommentTimeline     : Call<ResponsePostCommentSchema>?       = null
    var callbackDeleteTimelineStatus        : Call<GeneralSchema>?                  = null
    var callbackLikeCommentTimeline     : Call<GeneralSchema>?                  = null
    var callbackDeleteCommentTimeline     : Call<GeneralSchema>?                  = null
    var callbackGetCommentReplyTimeline      : Call<ResponseGetCommentReplyTimelineSchema>?                  = null
    var callbackGetAllFriend    : Call<AllFriendSchema>? = null
    var callbackGetYoutubeInformation    : Call<OembedSchema>? = null
    var callbackBlockUser          : Call<GeneralSchema>? = null


    /**
     * The binding must be inflated and set as content before initConfig, because initConfig and
     * every show method write into binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTimelineDetailBinding.inflate(layoutInflater)
        setContentView(binding.root);

        initConfig()
    }

    /**
     * Cancels the call currently held in each field before closing realm; an earlier call
     * overwritten in a field is not reached. A canceled Retrofit call still reports through
     * onFailure, which blockUser filters with call.isCanceled.
     */
    override fun onDestroy() {
        callbackDetailTimeline?.cancel()
        callbackLikeTimeline?.cancel()
        callbackLikeCommentTimeline?.cancel()
        callbackPostCommentTimeline?.cancel()
        callbackDeleteTimelineStatus?.cancel()
        callbackDeleteCommentTimeline?.cancel()
        callbackGetCommentReplyTimeline?.cancel()
        callbackGetAllFriend?.cancel()
        callbackBlockUser?.cancel()
        callbackGetYoutubeInformation?.cancel()
        realm.close()

        super.onDestroy()
    }

    /**
     * Order matters here: the services, realm and the login data are set up first, and only a
     * valid post id leads on to the adapters, initUI and setListener.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        serviceYoutube = Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
        realm = Realm.getDefaultInstance()
        val data_token = IxdanexApplication.getInstance(this).token
        token = data_token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // With no extra, or an id of 0, a snackbar is shown and finish is delayed by 500 ms so the
        // message is visible briefly before the screen closes.
        if (intent.getStringExtra("id_timeline") != null){
            id_timeline = intent.getStringExtra("id_timeline")!!.toLong()
            name = intent.getStringExtra("name")
            if (id_timeline == 0L){
                showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({ finish() }, 500)
                // Returning here keeps adapters and listeners from being built for a screen that
                // is already closing.
                return
            }

            // Both comment adapters are lateinit. They must exist before initUI binds
            // fastAdapterComment and before setListener casts it to attach the click listener.
            adapter_comment = ItemAdapter()
            fastAdapterComment = FastAdapter.with(adapter_comment)

            initUI()
            setListener()
        }else{
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 500)
        }
    }

    override fun initUI() {
        // The title uses the "name" extra until requestData replaces it with the author's name
        // from the response.
        if (!Util.isTextEmpty(name)){
            binding.toolbar.title.text = "Postingan $name"
        }else{
            binding.toolbar.title.text = "Postingan"
        }
        binding.revListComment.layoutManager =  LinearLayoutManager(this)
        binding.revListComment.adapter = fastAdapterComment
        // Nested scrolling is off because the list sits inside nestedScrollView. That outer view's
        // scroll listener drives paging through onListScrolled.
        binding.revListComment.isNestedScrollingEnabled = false

        binding.revListMention.layoutManager =  LinearLayoutManager(this)
        binding.revListMention.adapter = adapter_mention

        /*
          CUSTOM VARIABLE ADAPTER MENTION
        */
        adapter_mention = CustomAdapterMention(this, ArrayList(), this)
        // The two requests run independently: requestData fills the post and comments, and
        // requestAllFriend fills the mention pools from the preference or, failing that, the
        // server.
        requestData()
        requestAllFriend()
    }

    override fun setListener() {

        // Pull-to-refresh reloads the whole post through requestData; see setupSwipeRefresh.
        setupSwipeRefresh()

        // The photo, name and location line all open the author's profile. username is null until
        // the post loads, so taps before that do nothing.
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

        binding.location.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        // Swipe refresh is enabled only while scrolled to the very top, so pulling down mid-list
        // scrolls instead of refreshing. Every scroll also checks whether another comment page is
        // needed.
        binding.nestedScrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, i: Int, i1: Int, i2: Int, i3: Int ->
            if (nestedScrollView.scrollY == 0) {
                binding.swipeRefresh.isEnabled = true
            } else if (binding.swipeRefresh.isEnabled) {
                binding.swipeRefresh.isEnabled = false
            }
            onListScrolled(nestedScrollView, i, i1, i2, i3)
        }

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
            // finish runs first; the short scale-down of the author photo then plays while the
            // screen closes.
            animationScaleDown(binding.userPhoto)
        }

        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Before the post loads, id_user_timeline is 0, so the sheet is built from that
                // value.
                showDialogMoreOption(id_user_timeline)
            }
        })

        setPhotoPreviewListener(binding.photo1, 0)
        setPhotoPreviewListener(binding.photo2, 1)
        setPhotoPreviewListener(binding.photo3, 2)
        // Each thumbnail opens the previewer at its own index. The "+N" overlay opens at index 2,
        // the third image, which it covers.
        setPhotoPreviewListener(binding.layoutPhotoMore, 2)

        binding.layoutProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Only the first product of the post is opened, and only when its detail carries a
                // slug.
                if (data_timeline?.product?.get(0)?.detail?.slug != null) {
                    val intent = Intent(this@TimelineDetailActivity, DetailProductActivity::class.java)
                    intent.putExtra("slug", data_timeline?.product?.get(0)?.detail?.slug)
                    startActivity(intent)
                }
            }
        })

        binding.layoutLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (data_timeline?.location != null) {
                    // The label falls back to a fixed default when the location has no name. For
                    // example, lat 1.5 and lng 2.5 give a geo URI with 1.5,2.5 both as center and
                    // as query, followed by the label in parentheses. Any exception, such as
                    // having no app for geo URIs, is swallowed.
                    val label: String? = if (Util.isTextEmpty(data_timeline?.location!!.name)) {
                        "Lokasi"
                    } else {
                        data_timeline?.location!!.name
                    }

                    try {
                        val uri = "geo:${data_timeline?.location?.lat!!},${data_timeline?.location?.lng!!}?q=${data_timeline?.location?.lat!!},${data_timeline?.location?.lng!!}($label)"

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                        startActivity(intent)
                    } catch (_: Exception) {}
                }
            }
        })

        Util.setEditTextScrollable(binding.inputComment)

        binding.textLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The same call both likes and unlikes; the server decides, and likeTimeline reads
                // the direction from the reply message.
                likeTimeline(id_timeline!!)
            }
        })

        binding.textComment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Focusing the input and forcing the keyboard lets the comment button act as a
                // shortcut to writing.
                binding.inputComment.requestFocus()
                Util.toggleKeyboardFragment(this@TimelineDetailActivity, true)
            }
        })

        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Sending needs text or a photo. The button's grey tint from checkSendable does
                // not block taps, so this check does.
                if (isReady()) {
                    sendComment()
                }
            }
        })

        binding.buttonAddImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Asks for the storage or media permission first. The image picker opens only
                // through the callback passed in permission.
                permission()
            }
        })

        binding.buttonDeleteImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The empty string, not null, marks "no photo". checkBase64Photo and checkSendable
                // then hide the preview and grey out the send button.
                base64_photo = ""
                checkBase64Photo()
                checkSendable()
            }
        })

        // This first text watcher only recolours the send button. A second watcher below tracks
        // the text length for cursor checks.
        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkSendable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The analytics event is sent only in production builds, carrying the post id as
                // item_id.
                if (Constants.IS_PRODUCTION) {
                    var bundle = Bundle()
                    bundle.putString("item_id", id_timeline.toString())
                    Util.sendDataToFirebase(this@TimelineDetailActivity, bundle, "share_post")
                }

                var socialcontent: String?
                if (status_shareable != null) {
                    // Shares at most 199 characters plus "..." when the text is longer than 200.
                    // For example, 250 characters become 202; exactly 200 characters are kept
                    // whole.
                    if (status_shareable!!.length > 200) {
                        socialcontent = status_shareable!!.substring(0, 199) + "..."
                    } else {
                        socialcontent = status_shareable
                    }
                } else {
                    socialcontent = ""
                }

                // The share payload is the author's username, the trimmed text, and
                // Constants.SOCIAL_URL followed by the post id.
                Util.shareText(
                    this@TimelineDetailActivity,
                    "${username}",
                    "${socialcontent}",
                    "${Constants.SOCIAL_URL}${id_timeline}"
                )
            }
        })

        // A tap on a comment fetches its replies and then opens the reply dialog. Returning false
        // leaves the click unconsumed for FastAdapter.
        @Suppress("UNCHECKED_CAST")
        (fastAdapterComment as FastAdapter<AdapterTimelineComment>).onClickListener =
            { _, _, itemDefaultTextInDrawerItem: AdapterTimelineComment, _ ->
                getCommenReplyTimeline(itemDefaultTextInDrawerItem)

                false
            }

        binding.status.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View, spannedText: String?, href: String?): Boolean {

                // The "ixdanex.id" check runs first, so an href containing both markers opens as a
                // web link. Returning true on every path means the widget's own link handling
                // never runs, even for hrefs matching neither branch.
                if (href?.contains("ixdanex.id") == true) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href))
                        startActivity(intent)
                    } catch (e: Exception) {
                        showCustomSnackbar(this@TimelineDetailActivity, binding.root,
                            "Gagal memuat pada browsermu", true, 10);
                    }
                } else if (href?.contains("user_ixdanex") == true) {
                    try {
                        // The "user_ixdanex:" prefix is stripped. A non-numeric remainder is used
                        // directly as a username; a numeric one is matched by id against this
                        // post's mentions, and if nothing matches, nothing opens. Any exception
                        // here, including from toLong, is swallowed.
                        var user_id = href!!.replace("user_ixdanex:", "")

                        if (!Util.isNumeric(user_id)) {
                            val intent = Intent(
                                this@TimelineDetailActivity,
                                DetailUserActivity::class.java
                            )
                            intent.putExtra("username", user_id)
                            startActivity(intent)

                            if (Constants.IS_PRODUCTION) {
                                var bundle = Bundle()
                                Util.sendDataToFirebase(this@TimelineDetailActivity, bundle, "timelinepost-mentionClick")
                            }
                        } else {
                            if (data_timeline != null && data_timeline!!.mention.size != 0) {

                                for (data in data_timeline!!.mention) {
                                    if (data.user?.id == user_id.toLong()) {
                                        val intent = Intent(
                                            this@TimelineDetailActivity,
                                            DetailUserActivity::class.java
                                        )
                                        intent.putExtra("username", data.user?.username)
                                        startActivity(intent)

                                        if (Constants.IS_PRODUCTION) {
                                            var bundle = Bundle()
                                            Util.sendDataToFirebase(this@TimelineDetailActivity, bundle, "timelinepost-mentionClick")
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        })

        // This records the full text length after each non-empty change. Clearing the input keeps
        // the old value.
        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty(p0.toString())) {
                    current_cursor = p0.toString().length
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // A tap on the input shows the mention suggestions it already holds (none: nothing shows).
        binding.inputComment.setOnClickListener {
            // (none)
            displaySuggestions((adapter_mention?.itemCount ?: 0) > 0)
        }

        binding.inputComment.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                // Once a friend is mentioned, they leave the pool so the same person is not
                // suggested again in this comment.
                deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            override fun onMentionDeleted(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                // Deleting a whole mention makes that friend suggestible again.
                addSuggestionToArray(mention as MentionUserSpy)
            }

            override fun onMentionPartiallyDeleted(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                val data = mention as MentionUserSpy

                // A partly deleted mention returns to the pool only when its name is a single
                // word. Names with a space are not put back on a partial delete.
                if (!Util.isTextEmpty(data.name) && data.name?.trim()
                        ?.indexOf(" ") == -1
                ) {
                    addSuggestionToArray(data)
                }
            }

        })

        // Installs the "@" tokenizer and makes this activity both the query receiver and the
        // suggestion visibility manager.
        setMentionListener()

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (linkMeta != null) {
                    var url = linkMeta!!

                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "https://" + url;

                    try {
                        // The choice comes from SensorChatSocialUtil.forceExternalApps: true sends
                        // the link to any app that handles ACTION_VIEW; false opens
                        // WebviewTimelineActivity with the title, link and author id.
                        if (SensorChatSocialUtil.forceExternalApps(url)) {
                            // Open the link in an external app
                            val webpage = Uri.parse(url);

                            val myIntent = Intent(Intent.ACTION_VIEW);
                            myIntent.setData(webpage);
                            startActivity(myIntent);
                        } else {
                            var intent_webview = Intent(
                                this@TimelineDetailActivity,
                                WebviewTimelineActivity::class.java
                            )
                            intent_webview.putExtra("title", titleMeta)
                            intent_webview.putExtra("url", linkMeta)
                            intent_webview.putExtra("user_id", id_user_timeline)
                            startActivity(intent_webview)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(this@TimelineDetailActivity, binding.root,
                            "Gagal memuat pada browsermu", true, 10);
                    }
                }
            }
        })

        binding.layoutImageYoutube.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The YouTube thumbnail opens youtube_url in the in-app webview without a title;
                // youtube_url is set by getYoutubeUrl during requestData.
                var intent_webview = Intent(
                    this@TimelineDetailActivity,
                    WebviewTimelineActivity::class.java
                )
                intent_webview.putExtra("url", youtube_url)
                startActivity(intent_webview)
            }
        })
    }


    private fun onListScrolled(v : NestedScrollView, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int){
        // Paging runs only when no request is pending, the list is not empty and it holds fewer
        // than Constants.MAX_ITEM comments, so an empty first page never triggers loadMore.
        if(!isLoading && adapter_comment.adapterItemCount < Constants.MAX_ITEM && adapter_comment.adapterItemCount != 0) {
            val view = v.getChildAt(0)
            // This is the distance left to the bottom of the scroll content. For example, content
            // 3000 px tall in an 1800 px viewport at scrollY 1050 gives 150, which is under 200,
            // so the next page loads.
            val diff : Int = (view.measuredHeight-v.measuredHeight) - scrollY
            if(diff < 200) {
                loadMore()
            }
        }
    }

    private fun onBackClicked(view : View){
        finish()
    }

    /**
     * Hides the suggestion list whenever the caret start differs from the recorded text length.
     * For example, with 10 characters typed and the caret moved to 4, the suggestions close.
     */
    private fun onCursorCheck(view : View){
        var start : Int = binding.inputComment.getSelectionStart()
        var end : Int = binding.inputComment.getSelectionEnd()

        if (current_cursor == null || (current_cursor!! != start)) {
            if (isDisplayingSuggestions()) {
                binding.layoutSuggestion.setVisibility(View.GONE)
                binding.revListMention.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Registers a single-click handler that opens every post photo in
     * PreviewMultipleImageActivity, starting at index. Photos are read at tap time, so a refreshed
     * post shows its new images.
     */
    fun setPhotoPreviewListener(view : View, index : Int){
        try {
            view.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The preview opens unless the photo list is known to be empty; each URL is
                    // stored as a string in image_array.
                    if((data_timeline?.photo?.size == 0).not()) {
                        val image_array = ArrayList<String>()
                        for (photo in data_timeline!!.photo!!) {
                            image_array.add("" + photo.url)
                        }
                        var intent =
                            Intent(this@TimelineDetailActivity, PreviewMultipleImageActivity::class.java)
                        intent.putExtra("image_array", image_array as Serializable)
                        intent.putExtra("index", index)
                        startActivity(intent)
                    }
                }
            })
        } catch (e : Exception){ }
    }

    /**
     * Builds the block confirmation dialog from custom_dialog_alert_block_user. The confirm button
     * is handled by TimelineDetailBlockUserClickListener, and cancel by
     * DismissDialogClickListener.
     */
    fun showDialogBlockUser(user_id : Long){
        val builder = AlertDialog.Builder(this)

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        @SuppressLint("InflateParams")
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
        builder.setView(dialogView)

        val buttonCancel : TextView = dialogView.findViewById(R.id.buttonCancel)
        val buttonYes : TextView = dialogView.findViewById(R.id.buttonBlock)

        val dialog = builder.create()

        buttonYes.setOnClickListener(TimelineDetailBlockUserClickListener(dialog, this, user_id))
        buttonCancel.setOnClickListener(DismissDialogClickListener(dialog))

        // The dialog is not cancelable, so only its two buttons close it. The window background is
        // made transparent after show so the custom layout's shape is visible.
        dialog.setCancelable(false)
        dialog.show()

        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    }

    /**
     * A mention without an image is matched by id, because the span may hold a different object
     * than the pool entry. A mention with an image is removed by equality. Only the first id match
     * is removed.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy){
        if(data.image == null) { // ini dari friend
            for (sp in all_friend_mention) {
                if (sp.id == data.id) {
                    all_friend_mention.remove(sp)
                    return
                }
            }
            return
        }
        all_friend_mention.remove(data)
    }

    /**
     * A mention without an image is restored from the origin list's entry with the same id, and
     * nothing is added when no id matches. A mention with an image is added back as given.
     */
    fun addSuggestionToArray(data: MentionUserSpy){
        if(data.image == null) { // ini dari friend
            for (sp in all_friend_mention_origin) {
                if (sp.id == data.id) {
                    all_friend_mention.add(sp)
                    return
                }
            }
            return
        }
        all_friend_mention.add(data)
    }

    /**
     * Reads a page's Open Graph tags on a single-thread executor and posts the UI update to the
     * main looper. The link is fetched only when it is non-empty, and any fetch or parse error is
     * logged.
     */
    fun fetchMetatag(link: String, isYoutubeLink: Boolean = false) {
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        service.execute(Runnable {
            var imageURL : String? = null
            var desc: String? = null
            // This local titleMeta shadows the field; the field is set explicitly further down,
            // through this.titleMeta.
            var titleMeta : String? = null
            var siteURL : String? = null
            if (Util.isTextEmpty(link).not()) {
                try {
                    // Only meta tags whose property starts with "og:" are read. A later tag of the
                    // same kind overwrites an earlier one.
                    val meta_tags : Elements = Jsoup.connect(link).userAgent("Mozilla").get().select("meta[property^=og:]")
                    if (meta_tags.size > 0) {
                        for ((i, p) in meta_tags.withIndex()) {
                            val tag_field = p.attr("property")
                            val tag_content = meta_tags[i].attr("content")

                            when (tag_field) {
                                "og:title" -> {
                                    titleMeta = tag_content
                                }
                                "og:description" -> {
                                    desc = tag_content
                                }
                                "og:image" -> {
                                    imageURL = tag_content
                                }
                                "og:url" -> {
                                    siteURL = tag_content
                                }
                            }
                        }
                    }
                    // The UI update is posted with a 1000 ms delay and wrapped in its own try, so
                    // a view error is logged instead of crashing.
                    handler.postDelayed({
                        try {
                            if (isYoutubeLink) {
                                if (Util.isTextEmpty(imageURL).not()) { // kalau ada image dari yt berarti data youtubnya udah lengkap
                                    binding.layoutImageYoutube.setVisibility(View.VISIBLE)

                                    val display : DisplayMetrics = Util.getDisplay(this)!!
                                    val real_with = display.widthPixels
                                    // The thumbnail keeps a 1280:768 ratio across the screen
                                    // width. For example, 1080 px wide gives 1080 / 1280 × 768 =
                                    // 648 px for both the layout and the image.
                                    val builder : Double = (real_with.toDouble() / 1280) * 768
                                    val layoutParams2: LinearLayout.LayoutParams = binding.layoutImageYoutube.getLayoutParams() as LinearLayout.LayoutParams
                                    layoutParams2.height = builder.toInt()
                                    val layoutParam: RelativeLayout.LayoutParams = binding.imageYoutube.getLayoutParams() as RelativeLayout.LayoutParams
                                    layoutParam.height = builder.toInt()

                                    Util.loadImage(this, "" + imageURL, binding.imageYoutube, 1, "" + imageURL)
                                }
                            } else {
                                // The preview card appears only when the page has an og:title. The
                                // image and description may still be empty.
                                if (Util.isTextEmpty(titleMeta).not()) {
                                    binding.layoutMetadata.setVisibility(View.VISIBLE)
                                    Util.loadRoundedImage(
                                        this,
                                        "" + imageURL,
                                        binding.photoMeta,
                                        4,
                                        1,
                                        "" + imageURL
                                    )
                                    binding.titleMeta.setText(titleMeta)
                                    binding.descMeta.setText(desc)
                                    // linkMeta and titleMeta are set only here, so the card's tap
                                    // handler opens the link only after a successful preview.
                                    linkMeta = link
                                    this.titleMeta = titleMeta
                                    // The shown link prefers og:url over the typed link, and
                                    // either one goes through censoring with the author id.
                                    if (siteURL != null) binding.linkMeta.setText(
                                        SensorChatSocialUtil.checkSensored(
                                            siteURL,
                                            id_user_timeline
                                        )
                                    )
                                    else binding.linkMeta.setText(
                                        SensorChatSocialUtil.checkSensored(
                                            link,
                                            id_user_timeline
                                        )
                                    )
                                }
                            }
                        } catch (e : Exception) {
                            Log.e("ImageYoutube", "3x => ${e}")
                        }
                    }, 1000)
                } catch (e : Exception){
                    Log.e("ImageYoutube", "4x => ${e}")
                }
            }
        })
        // shutdown stops new submissions, but the task already queued still runs to the end.
        service.shutdown()
    }

    /**
     * Builds one MentionUser per friend in all_friend, using the friend's name, username and first
     * photo of type 1 as image. A friend whose user is null fails on the photos access.
     */
    fun setArrayAdapter(inputContent : EditText) {
        val ala = ArrayList<MentionUser>()
        for (friend in all_friend) {
            val user = MentionUser()
            user.id = friend.id
            user.name = friend.user?.name
            user.username = friend.user?.username
            for (photo in friend.user?.photos!!) {
                if (photo.user_photo_type_id == 1L) {
                    user.image = photo.url
                    user.signature = photo.updated_at
                    break
                }
            }
            ala.add(user)
        }
        val adapter = MentionUserAdapter(this@TimelineDetailActivity, R.layout.item_adapter_mention, ala)
    }

    /**
     * Linkify rewrites each URL found by Util.patternUrl. URLs containing the "assets/larva" path
     * become a webview-scheme link with the URL appended after "///". URLs that forceExternalApps
     * accepts stay as they are. All others become a webview-scheme link ending in "///" and the
     * author id.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun linkClickable(view : HtmlTextView){
        val filters = TimelineLinkTransformFilter()
        val match = Linkify.TransformFilter { match, url ->
            if (url != null) {
                if(url.contains("assets/larva")) { // NOT FOR SENSOR
                    "id.ixdanex.app.webview://" + match.group() + "///" + url
                } else {
                    if(SensorChatSocialUtil.forceExternalApps(url)){
                        match.group()
                    } else {
                        "id.ixdanex.app.webview://" + match.group() + "///" + id_user_timeline
                    }
                }
            } else ""
        }

        // No scheme list or match filter is passed, so the transform filter alone decides each
        // link target. The link colour and underline removal apply to the status view.
        Linkify.addLinks(view, Util.patternUrl, null, null, match);
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(binding.status)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setMentionListener(){
        // Queries start only after an explicit "@", need at least one character (threshold 1), and
        // may span up to two words, which getSuggestionFromData splits on the space.
        val config = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2) // how many words to use (max) to try to match with a suggestion. 1 means there can only be 1 word.
            .setThreshold(1)
            .build()
        binding.inputComment.setTokenizer(WordTokenizer(config))
        binding.inputComment.setQueryTokenReceiver(this)
        binding.inputComment.setSuggestionsVisibilityManager(this)
    }

    /**
     * A comment is ready when either a photo is attached or the text is not empty, so a photo-only
     * comment is allowed.
     */
    fun isReady() : Boolean {
        return Util.isTextEmpty(base64_photo).not() || Util.isTextEmpty(binding.inputComment.text.toString()).not()
    }

    /**
     * Dispatches actions raised by comment rows and dialogs through the string type; the id must
     * be non-null for each action, and unknown types are ignored.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when(type){
            "report_timeline_comment" -> {
                if(id != null){
                    // The report dialog receives the report_timeline_desc string array as its list
                    // of reasons.
                    val descs : ArrayList<String> = ArrayList()
                    for(desc in resources.getStringArray(R.array.report_timeline_desc)){
                        descs.add(desc)
                    }
                    showDialogReportTimelineComment(id, descs)
                }
            }
            "like_timeline_comment" -> {
                if(id != null){
                    likeCommentTimeline(id)
                }
            }
            "deleted_timeline_comment" -> {
                if(id != null){
                    // Removes the comment with this id from the list only. No request is sent
                    // here. After 500 ms, giving the removal time to settle, the empty state is
                    // shown if no comments remain.
                    for(data in adapter_comment.adapterItems){
                        if(data.id == id){
                            adapter_comment.remove(adapter_comment.getAdapterPosition(data))
                            Handler().postDelayed({
                                if (adapter_comment.adapterItemCount == 0) {
                                    showCommentNotFound()
                                }
                            }, 500)
                            break
                        }
                    }
                }
            }
            "block_user" -> {
                if(id != null){
                    showDialogBlockUser(id)
                }
            }
            "delete_timeline_comment" -> {
                if(id != null){
                    // Asks for confirmation first. Only the positive button dismisses the base
                    // dialog and sends the delete request.
                    showPrompt(getString(R.string.text_confirmation), "Apakah yakin ingin menghapus komentarmu?", object : View.OnClickListener{
                        override fun onClick(view : View){
                            this@TimelineDetailActivity.dialog!!.dismiss()
                            deleteCommentTimeline(id)
                        }
                    })
                }
            }
            else -> {}
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when(type){
            "visit_profile" -> {
                goToUserDetail(state)
            }
        }
    }

    /**
     * Opens the own-profile screen when the username equals the logged-in user's, and
     * DetailUserActivity for anyone else. A null username does nothing.
     */
    fun goToUserDetail(username: String?) {
        if (username != null) {
            if (username != loginUser?.username) {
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
     * The reason list passed in is shown by the report fragment, which is added under the tag
     * "report_timeline".
     */
    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>?) {
        val dialog = TimelineDialogReportTimelineDetailFragment.newInstance(timeline_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_timeline")
    }

    fun showDialogReportTimelineComment(timeline_comment_id: Long, report_desc: ArrayList<String>?) {
        val dialog = TimelineDialogReportTimelineCommentFragment.newInstance(timeline_comment_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_timeline_comment")
    }

    /**
     * Forwards every comment field, its fetched replies and this activity as the callback into
     * TimelineDialogReplyCommentFragment. Replies shown there report back through
     * onMethodCallback.
     */
    fun showDialogFragmentComment(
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
    ) {
        val dialog = TimelineDialogReplyCommentFragment.
        newInstance(timeline_id, parent_id, user_id, user_photo, signature, created_at, name,
            username, content, location, isLiked, photo_comment, array_reply, mention, linkMeta, adapterCallbackInterface)
        dialog!!.show(supportFragmentManager, "reply_comment")
    }

    /**
     * Refresh reloads through requestData, which shows its own progress bar. The spinner is
     * cleared right away by a thread that posts back to the UI thread.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            object : Thread() {
                override fun run() {
                    runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                }
            }.start()
        }
    }

    /**
     * Loading state: only the progress bar shows, and the more button turns INVISIBLE rather than
     * GONE so the toolbar keeps its layout.
     */
    fun showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.layoutData.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.GONE)
        binding.layoutCommentNotFound.setVisibility(View.GONE)
        binding.layoutComment.setVisibility(View.GONE)
        binding.separatorLayoutComment.setVisibility(View.GONE)
        binding.toolbar.buttonMore.setVisibility(View.INVISIBLE)
        binding.layoutCommentCounter.setVisibility(View.GONE)
    }

    /**
     * Shows the post and comment areas. The empty-comment layout and the comment counter are left
     * to requestData, which picks them from the data.
     */
    fun showData() {
        binding.progressBar.setVisibility(View.GONE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.layoutData.setVisibility(View.VISIBLE)
        binding.revListComment.setVisibility(View.VISIBLE)
        binding.layoutComment.setVisibility(View.VISIBLE)
        binding.separatorLayoutComment.setVisibility(View.VISIBLE)
        binding.toolbar.buttonMore.setVisibility(View.VISIBLE)
    }

    /**
     * Used after an error or non-200 reply: the post, the comments and the input are all hidden.
     */
    fun showDataNotFound() {
        binding.progressBar.setVisibility(View.GONE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.layoutData.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.GONE)
        binding.layoutCommentNotFound.setVisibility(View.GONE)
        binding.layoutComment.setVisibility(View.GONE)
        binding.separatorLayoutComment.setVisibility(View.GONE)
        binding.toolbar.buttonMore.setVisibility(View.INVISIBLE)
    }

    fun showCommentFound() {
        binding.layoutCommentNotFound.setVisibility(View.GONE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.VISIBLE)
    }

    fun showCommentNotFound() {
        binding.layoutCommentNotFound.setVisibility(View.VISIBLE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.GONE)
    }

    /**
     * Owners get edit (id 5) and delete (id 6); other users get report (id 4) and block (id 7);
     * everyone gets view profile (id 2). With no logged-in user, only view profile is listed. The
     * sheet's clicks go to MoreOptionHandler with the author id.
     */
    fun showDialogMoreOption(id_user: Long) {
        val ctx: Context = this
        val bottomSheetDialog = BottomSheetDialog(ctx)
        val dialogBinding = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)
        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        dialogBinding.revListData.setLayoutManager(LinearLayoutManager(ctx))
        dialogBinding.revListData.setAdapter(fastAdapter)
        dialogBinding.revListData.setNestedScrollingEnabled(false)
        if (loginUser != null) {
            if (loginUser!!.id != id_user) {
                val report = AdapterMoreOption(ctx)
                report.id = 4L
                report.icon = R.drawable.ic_info
                report.title = "Laporkan"
                itemAdapter.add(report)
            } else {
                val edit = AdapterMoreOption(ctx)
                edit.id = 5L
                edit.icon = R.drawable.ic_writing
                edit.title = "Edit Postingan"
                itemAdapter.add(edit)

                val delete = AdapterMoreOption(ctx)
                delete.id = 6L
                delete.icon = R.drawable.ic_delete
                delete.title = "Hapus Postingan"
                itemAdapter.add(delete)
            }
        }
        val detailUser = AdapterMoreOption(ctx)
        detailUser.id = 2L
        detailUser.icon = R.drawable.ic_eye_on
        detailUser.title = "Lihat Profil"
        itemAdapter.add(detailUser)
        if (loginUser != null) {
            if (loginUser!!.id != id_user) {
                val block = AdapterMoreOption(ctx)
                block.id = 7L
                block.icon = R.drawable.ic_baseline_delete_24
                block.title = "Blokir Akun Ini"
                block.color = R.color.red_dark
                itemAdapter.add(block)
            }
        }
        // A tap dismisses the sheet and runs the chosen option (MoreOptionHandler).
        val sheet = Ref.ObjectRef<BottomSheetDialog?>()
        sheet.element = bottomSheetDialog
        fastAdapter.onClickListener = MoreOptionHandler(sheet, id_user, this)
        bottomSheetDialog.show()
        bottomSheetDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * With isInit true, the stored count is shown unchanged. With isInit false, the count moves by
     * one: 5 becomes 6 on a like and 4 on an unlike.
     */
    fun setStatusLike(isLiked: Boolean, isInit: Boolean = true) {
        if (isLiked) {
            binding.textLike.setTextColor(getResources().getColor(R.color.colorPrimary))
            binding.textLike.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_love_selected,
                0,
                0,
                0
            )
            if (isInit) {
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            } else {
                counter_like++
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            }
        } else {
            binding.textLike.setTextColor(getResources().getColor(R.color.grey_dark))
            binding.textLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love, 0, 0, 0)
            if (isInit) {
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            } else {
                counter_like--
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            }
        }
    }

    fun checkBase64Photo() {
        // The preview row is shown exactly when a non-empty base64 photo is held.
        if (!Util.isTextEmpty(base64_photo)) {
            binding.layoutImageComment.setVisibility(View.VISIBLE)
        } else {
            binding.layoutImageComment.setVisibility(View.GONE)
        }
    }

    /**
     * The send button is tinted grey only when both the photo and the text are empty, matching
     * isReady.
     */
    fun checkSendable() {
        if (Util.isTextEmpty(base64_photo) && Util.isTextEmpty(binding.inputComment.getText().toString())) {
            binding.buttonSend.setColorFilter(
                getResources().getColor(R.color.grey_dark),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.buttonSend.setColorFilter(
                getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun permission() {
        val array = ArrayList<String>()
        // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES is requested; older versions need write
        // and read external storage. imagePicker runs as the granted callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            array.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            array.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            array.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(
            this, array, { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        // Single-image mode. The result arrives in onActivityResult under Constants.IMAGE_PICKER.
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Lays out at most three visible tiles across the screen width and shows a "+N" overlay for
     * the rest. With no photos, the whole block is hidden.
     */
    fun loadPhotoLayout(array_photo: ArrayList<TimelinePhoto>) {
        val size = array_photo.size
        if (size == 0) {
            binding.layoutPhoto.setVisibility(View.GONE)
            binding.photo2.setVisibility(View.GONE)
            binding.photo3.setVisibility(View.GONE)
            binding.layoutPhotoMore.setVisibility(View.GONE)
        } else {
            val ctx: Context = this
            val padding = Util.convertDpToPx(2, ctx)
            val display = Util.getDisplay(this)!!
            val displayWidth = display.widthPixels
            binding.layoutPhoto.setVisibility(View.VISIBLE)
            binding.photo1.setVisibility(View.VISIBLE)
            // One photo fills a square of the screen width; for example, 1080 px gives 1080 ×
            // 1080.
            if (size == 1) {
                val lp1 = binding.photo1.getLayoutParams() as RelativeLayout.LayoutParams
                lp1.width = displayWidth
                lp1.height = displayWidth
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[0].url, binding.photo1,
                    1, "" + array_photo[0].created_at
                )
                binding.photo2.setVisibility(View.GONE)
                binding.photo3.setVisibility(View.GONE)
                binding.layoutPhotoMore.setVisibility(View.GONE)
            } else if (size == 2) {
                binding.photo2.setVisibility(View.VISIBLE)
                val width = displayWidth.toDouble()
                val lp1 = binding.photo1.getLayoutParams() as RelativeLayout.LayoutParams
                lp1.width = Math.round(width / 2).toInt()
                lp1.height = displayWidth
                val lp2 = binding.photo2.getLayoutParams() as RelativeLayout.LayoutParams
                lp2.width = Math.round(width / 2).toInt()
                lp2.height = displayWidth + padding
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[0].url, binding.photo1,
                    1, "" + array_photo[0].created_at
                )
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[1].url, binding.photo2,
                    1, "" + array_photo[1].created_at
                )
                binding.photo3.setVisibility(View.GONE)
                binding.layoutPhotoMore.setVisibility(View.GONE)
            } else {
                binding.photo2.setVisibility(View.VISIBLE)
                binding.photo3.setVisibility(View.VISIBLE)
                val width = displayWidth.toDouble()
                val lp1 = binding.photo1.getLayoutParams() as RelativeLayout.LayoutParams
                lp1.width = Math.round(width / 2).toInt()
                lp1.height = displayWidth + padding
                val lp2 = binding.photo2.getLayoutParams() as RelativeLayout.LayoutParams
                lp2.width = Math.round(width / 2).toInt()
                lp2.height = Math.round(width / 2).toInt()
                val lp3 = binding.photo3.getLayoutParams() as RelativeLayout.LayoutParams
                lp3.width = Math.round(width / 2).toInt()
                lp3.height = Math.round(width / 2).toInt()
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[0].url, binding.photo1,
                    1, "" + array_photo[0].created_at
                )
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[1].url, binding.photo2,
                    1, "" + array_photo[1].created_at
                )
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[2].url, binding.photo3,
                    1, "" + array_photo[2].created_at
                )
                binding.layoutPhotoMore.setVisibility(View.GONE)
                // Photos beyond three are counted on the overlay; five photos show "2+". The
                // overlay is hidden first so a refresh with three photos clears an old count.
                if (size > 3) {
                    binding.layoutPhotoMore.setVisibility(View.VISIBLE)
                    val lp4 = binding.layoutPhotoMore.getLayoutParams() as RelativeLayout.LayoutParams
                    lp4.width = Math.round(width / 2).toInt()
                    lp4.height = Math.round(width / 2).toInt()
                    binding.countPhotoMore.setText("" + (size - 3) + "+")
                }
            }
        }
    }


    /**
     * Every product element is hidden first. Then the first product's name, price, discount and
     * photo are filled in when the list is not empty.
     */
    fun loadPhotoProduct(){
        binding.layoutProduct.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.discount.visibility = View.GONE
        if (data_timeline?.product?.size != 0) {
            binding.layoutProduct.visibility = View.VISIBLE
            val product = data_timeline?.product?.get(0)!!
            val detail = product.detail
            binding.nameProduct.text = Util.checkSensored(detail.title)
            // Type 2 shows a wholesale label and a range from price to alt_price per unit, falling
            // back to whichever price is non-zero, or "-" when both are zero.
            if (detail.product_type_id == 2) {
                binding.labelGrosir.visibility = View.VISIBLE

                val unit1 = detail.unit?.name
                val price = detail.price!!.toLong()
                val altPrice = detail.alt_price!!.toLong()
                if (price != 0L && altPrice != 0L) {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("$price")} - ${Util.amountAdapterBig("$altPrice")}/$unit1"
                } else if (altPrice != 0L) {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("$altPrice")}/$unit1"
                } else if (price != 0L) {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("$price")}/$unit1"
                } else {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} - /$unit1"
                }

            } else {

                var packet = false
                binding.labelGrosir.visibility = View.GONE

                val having_discount = detail.discount!! > 0
                var product_price =
                    getString(R.string.text_idr) + Util.amountAdapterBig(detail.price)
                var unit = ""
                if (detail.unit != null) {
                    unit = " / " + detail.unit?.name
                }

                // Packet products are priced for the minimum purchase quantity
                var amount = "1"
                // For packet products, the price and normal price are multiplied by min_purchase,
                // with null or "0" treated as 1. For example, price 15000 with min_purchase "3"
                // gives 45000, and the unit becomes " /3 " followed by the unit name, formatted by
                // the amount helper.
                if (detail.packet == 1) {
                    packet = true

                    amount = if (detail.min_purchase != null) {
                        if (detail.min_purchase != "0") {
                            detail.min_purchase!!
                        } else {
                            "1"
                        }
                    } else {
                        "1"
                    }

                    val decPrice = BigDecimal(detail.price).multiply(BigDecimal(amount))
                    product_price =
                        getString(R.string.text_idr) + Util.amountAdapterBig(decPrice.toString())
                    if (detail.unit != null) {
                        unit = " /" + Util.amountAdapterBig(amount) + " " + detail.unit?.name
                    }

                }

                // A positive discount also shows the struck-through normal price with the same
                // unit suffix and a "Diskon N%" label; otherwise both stay hidden.
                if (having_discount) {
                    product_price += unit
                    var normal_price = detail.normal_price
                    if (packet) {
                        normal_price = BigDecimal(detail.normal_price).multiply(
                            BigDecimal(amount)
                        ).toString()
                    }
                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    binding.discount.text = "Diskon  " + Util.getNominal(detail.discount!!.toInt().toString()) + "%"
                    binding.priceNormal.text = "Rp " + Util.amountAdapterBig(normal_price) + unit
                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    product_price += unit
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                }

                binding.priceProduct.text = product_price

            }

            var photoUrl = ""
            var photoUpdatedAt = ""
            // With no photo, the image loads from Constants.IMG_URL alone with an empty signature.
            if (detail.photo != null) {
                photoUrl = "${detail.photo?.url}"
                photoUpdatedAt = "${detail.photo?.updated_at}"
            }
            Util.loadRoundedImage(
                this,
                Constants.IMG_URL + photoUrl,
                binding.photoProduct,
                4,
                1,
                photoUpdatedAt
            )
        }
    }

    /**
     * Loads a static map image centred on and marked at the location, then fills the address from
     * the device Geocoder. Only the first address line is shown, and an IOException from the
     * geocoder is printed and ignored.
     */
    fun getGoogleMapThumbnail(dataLoc: TimelineLocation) {
        val url = ("https://maps.googleapis.com/maps/api/staticmap?center="
                + dataLoc.lat + "%2c%20" + dataLoc.lng + "&"
                + "markers=color:red" + "%7C" + dataLoc.lat + "," + dataLoc.lng
                + "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString())
        Util.loadImage(this, url, binding.mapLocation, 1, "")

        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses = geocoder.getFromLocation(dataLoc.lat, dataLoc.lng, 1)

            if (addresses != null && addresses.size > 0) {
                val alamat = addresses[0].getAddressLine(0).toString()
                val kota = addresses[0].locality
                val negara = addresses[0].adminArea

                // The place name row is shown only when the location has a name. When the geocoder
                // returns no address, neither row is changed.
                if (!Util.isTextEmpty(dataLoc.name)) {
                    binding.locationName.visibility = View.VISIBLE
                    binding.locationName.text = "" + dataLoc.name
                } else {
                    binding.locationName.visibility = View.GONE
                }

                binding.locationDetail.text = alamat
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picker leaves its result as BitmapTempBase64 rows in Realm. The first row becomes
        // the comment photo, and then every such row is deleted in a transaction so a later pick
        // starts clean.
        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val images = realm.where(BitmapTempBase64::class.java)
                    .findAll()
                if (images.size != 0) {
                    base64_photo = images[0]!!.base64

                    val bmp = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                    Util.loadRoundedImage(this, bmp, binding.imageComment, 10, 1, "")

                    checkBase64Photo()
                    checkSendable()

                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            }
        } else if (requestCode == EDIT_TIMELINE) {
            if (resultCode == Activity.RESULT_OK) {
                requestData()
            }
        }
    }

    /**
     * Reloads the post and the first comment page from offset 0, filling every section of the
     * screen. A non-200 status or an unsuccessful response hides the data and shows the server
     * message; a failure goes to handleLoadFailure with retry and cancel actions.
     */
    fun requestData() {
        isLoading = true
        offset = 0
        showProgress()

        // Retry dismisses the base dialog and calls requestData again; cancel only dismisses it.
        val onClick = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            requestData()
        }
        val onCancel = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        callbackDetailTimeline = service.getDetailTimeline(
            "bearer $token", id_timeline!!, offset, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseTimelineDetailSchema?>,
                response: Response<ResponseTimelineDetailSchema?>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    // This local shadows the data_timeline field and holds the whole response
                    // body. The field is assigned only for status 200, and the code below reads
                    // the response.
                    val data_timeline = response.body()!!
                    if (Integer.valueOf(200) == data_timeline.statusCode) {
                        if (Constants.IS_PRODUCTION) {
                            val mFirebaseBundle = Bundle()
                            mFirebaseBundle.putString("item_id", "" + data_timeline.data?.id)
                            Util.sendDataToFirebase(this@TimelineDetailActivity, mFirebaseBundle, "view_post")
                        }
                        this@TimelineDetailActivity.data_timeline = data_timeline!!.data!!
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@TimelineDetailActivity, binding!!.root,
                            "" + data_timeline.message, true, 10)
                        return
                    }

                    id_user_timeline = data_timeline!!.data!!.user!!.id
                    username = data_timeline!!.data!!.user!!.username
                    name = data_timeline!!.data!!.user!!.name
                    binding?.toolbar?.title?.text = "Postingan " + data_timeline!!.data!!.user!!.name
                    // When the username is restricted by Util.checkUsernameRestriction, only the
                    // bold name is shown; otherwise the grey @username follows it.
                    if (Util.checkUsernameRestriction("" + data_timeline!!.data!!.user!!.username)) binding!!.name.text = Util.loadHtmlView(
                        "<b><span style='color : " + resources
                            .getColor(R.color.grey_darker) + "'>" + data_timeline!!.data!!.user!!.name + "</span></b> ", binding!!.name)
                    else binding!!.name.text = Util.loadHtmlView("<b><span style='color : "
                            + resources.getColor(R.color.grey_darker) + "'>" + data_timeline!!.data!!.user!!.name + "</span></b> <span style='color : "
                            + resources.getColor(R.color.grey_dark) + "'>@" + data_timeline!!.data!!.user!!.username + "</span>", binding!!.name)
                    if (null != data_timeline!!.data!!.user!!.photo) {
                        Util.loadCircleImage(this@TimelineDetailActivity,
                            Constants.IMG_URL + data_timeline!!.data!!.user!!.photo!!.url, binding!!.userPhoto,
                            "" + data_timeline!!.data!!.user!!.photo!!.updated_at)
                    }
                    val created_at = data_timeline!!.data!!.created_at
                    // The location line reads "name • relative time" when the location has a name,
                    // and the relative time alone otherwise.
                    if (null != data_timeline?.data!!.location) {
                        if (!Util.isTextEmpty(data_timeline?.data!!.location?.name))
                            binding?.location?.text = (data_timeline?.data!!.location?.name
                                    + " " + getString(R.string.character_bullet) + " " +
                                    Util.getRelativeTime(created_at!!)) else binding?.location?.text = Util.getRelativeTime(created_at!!)
                    } else binding?.location?.text = Util.getRelativeTime(created_at!!)
                    status = data_timeline!!.data!!.content

                    // parsing content & condition
                    if (!Util.isTextEmpty(status)) {
                        status_shareable = Util.convertSpannedStyle(status, this@TimelineDetailActivity, true)
                        status_shareable = SensorChatSocialUtil.checkSensored(status_shareable, id_user_timeline)
                        val withoutFormat = status!!
                        status = (status!!.replace("\n", " <br> "))
                        status = Util.convertSpannedStyle(status, this@TimelineDetailActivity)
                        status = SensorChatSocialUtil.checkSensored(status, id_user_timeline)
                        binding?.status?.visibility = View.VISIBLE
                        binding?.status?.setHtml(status!!)
                        linkClickable(binding!!.status)

                        // detect youtube url
                        val withoutSensored = SensorChatSocialUtil.checkSensored(withoutFormat, id_user_timeline)
                        val contentUrl = Util.checkUrlValidation(withoutSensored)
                        youtube_id = getYoutubeUrl(contentUrl)
                        // A YouTube link hides the preview card and fetches the oEmbed thumbnail.
                        // Otherwise the YouTube block is hidden and fetchMetatag tries a preview
                        // of the validated URL.
                        if (!Util.isTextEmpty(youtube_url)) {
                            // load youtube thumbnail
                            binding?.layoutMetadata?.visibility = View.GONE
                            getYoutubeInfo("" + youtube_url)
                        } else {
                            // detect embed url
                            binding?.layoutImageYoutube?.visibility = View.GONE
                            fetchMetatag(contentUrl)
                        }
                    } else binding?.status?.visibility = View.GONE

                    // reset photo layout
                    binding?.photo?.visibility = View.GONE
                    binding?.revListPhoto?.visibility = View.GONE
                    binding?.layoutProduct?.visibility = View.GONE
                    // Photos win over products: the product card is filled only when the post has
                    // no photos, and any error while filling it is swallowed.
                    if (0 != data_timeline!!.data!!.photo.size) {
                        // load photo layout
                        loadPhotoLayout(data_timeline!!.data!!.photo)
                    } else if (data_timeline!!.data!!.product != null) {
                        try {
                            // load product layout
                            loadPhotoProduct()
                        } catch (e: Exception) {
                        }
                    }

                    // google map thumbnail
                    if (0 == data_timeline!!.data!!.photo.size
                        && 0 == data_timeline!!.data!!.product.size
                    ) if (null != data_timeline!!.data!!.location) {
                        binding?.layoutPhoto?.visibility = View.GONE
                        binding?.layoutLocation?.visibility = View.GONE
                        if (0.0 != data_timeline!!.data!!.location!!.lat) {
                            binding?.layoutLocation?.visibility = View.VISIBLE
                            getGoogleMapThumbnail(data_timeline!!.data!!.location!!)
                        }
                    } else binding?.layoutLocation?.visibility = View.GONE

                    // Stats set counter_like and the counters. A comment count of 0 hides the
                    // "Komentar (n)" header.
                    if (null != data_timeline!!.data!!.stats) {
                        counter_like = data_timeline!!.data!!.stats!!.like
                        binding?.counterLike?.text = data_timeline!!.data!!.stats!!.like.toString() + " Orang menyukai"
                        binding?.counterComment?.text = data_timeline!!.data!!.stats!!.comment.toString() + " Komentar"
                        binding?.counterView?.text = data_timeline!!.data!!.stats!!.view.toString()
                        if (0L != data_timeline!!.data!!.stats!!.comment) {
                            binding?.layoutCommentCounter?.visibility = View.VISIBLE
                            binding?.textCountComment?.text = "Komentar (" + data_timeline!!.data!!.stats!!.comment + ")"
                        } else {
                            binding?.layoutCommentCounter?.visibility = View.GONE
                            binding?.textCountComment?.text = "0 komentar"
                        }
                    }

                    // like status
                    if (null != data_timeline!!.data!!.liked) {
                        setStatusLike(true)
                    }

                    // comment list
                    if (0 != data_timeline!!.data!!.comment.size) {
                        adapter_comment.clear()
                        for (obj in data_timeline!!.data!!.comment) {
                            val adapterTimelineComment = AdapterTimelineComment(this@TimelineDetailActivity, this@TimelineDetailActivity)
                            adapterTimelineComment.timeline_id = (obj!!.timeline_id)
                            adapterTimelineComment.id = (obj!!.id)
                            adapterTimelineComment.content = (obj!!.content)
                            adapterTimelineComment.created_at = (obj!!.created_at)
                            adapterTimelineComment.user_id = (obj!!.user!!.id)
                            adapterTimelineComment.username = (obj!!.user!!.username)
                            adapterTimelineComment.name = (obj!!.user!!.name)
                            adapterTimelineComment.mention = (obj!!.mention)
                            if (null != obj!!.user!!.photo) {
                                adapterTimelineComment.user_photo = (obj!!.user!!.photo!!.url)
                            }
                            if (null != obj!!.stats) {
                                adapterTimelineComment.counter_like = obj!!.stats!!.like
                                adapterTimelineComment.counter_comment = obj!!.stats!!.comment
                            }
                            if (0 != obj!!.photo.size) {
                                val array_photo = ArrayList<Photo>()
                                val photo = Photo()
                                photo.id = obj!!.photo[0].id
                                photo.url = obj!!.photo[0].url
                                photo.signature = obj!!.photo[0].created_at
                                array_photo.add(photo)
                                adapterTimelineComment.photo = array_photo
                            }
                            // if user already liked the comment
                            if (null != obj!!.liked) {
                                adapterTimelineComment.isLiked = true
                            }
                            adapterTimelineComment.tmp_timeline_reply_comment = obj!!.reply
                            adapter_comment.add(*arrayOf<AdapterTimelineComment>(adapterTimelineComment))
                        }
                        showCommentFound()
                    } else showCommentNotFound()

                    // load data complete
                    offset = data_timeline!!.data!!.comment.size
                    showData()
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@TimelineDetailActivity, binding?.root!!, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTimelineDetailSchema?>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                handleLoadFailure(t, onClick, onCancel)
            }
        })
    }


    // RecyclerView Pagination
    fun loadMore() {
        // Appends the next comment page. When the offset is below Constants.LIMIT_ITEM, the first
        // page was short, so nothing more is requested. isLoading then stays true, which keeps
        // onListScrolled from calling again until requestData resets it.
        isLoading = true
        binding.progressBarLoadMore.visibility = View.VISIBLE
        if (offset < Constants.LIMIT_ITEM) {
            binding.progressBarLoadMore.visibility = View.GONE
            return
        }
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            loadMore()
        }
        val reLogin = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackDetailTimeline = service.getDetailTimeline("bearer $token", id_timeline!!, offset, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema> {
            override fun onResponse(
                call: Call<ResponseTimelineDetailSchema>,
                response: Response<ResponseTimelineDetailSchema>
            ) {
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            val data = responseData.data!!
                            // isLoading is cleared and the offset advanced only when the page has
                            // comments. An empty page leaves isLoading true, so paging stops after
                            // the last page.
                            if (data.comment.isNotEmpty()) {
                                for (item in data.comment) {
                                    val adapterTimelineComment = AdapterTimelineComment(this@TimelineDetailActivity, this@TimelineDetailActivity)
                                    adapterTimelineComment.timeline_id = item.timeline_id
                                    adapterTimelineComment.id = item.id
                                    adapterTimelineComment.content = item.content
                                    adapterTimelineComment.created_at = item.created_at
                                    adapterTimelineComment.user_id = item.user!!.id
                                    adapterTimelineComment.username = item.user!!.username
                                    adapterTimelineComment.name = item.user!!.name
                                    adapterTimelineComment.mention = item.mention
                                    if (item.user!!.photo != null) adapterTimelineComment.user_photo =
                                        item.user!!.photo!!.url
                                    if (item.stats != null) {
                                        adapterTimelineComment.counter_like = item.stats!!.like
                                        adapterTimelineComment.counter_comment = item.stats!!.comment
                                    }
                                    if (item.photo.isNotEmpty()) {
                                        val photos = ArrayList<Photo>()
                                        photos.add(Photo().apply {
                                            id = item.photo[0].id
                                            url = item.photo[0].url
                                            signature = item.photo[0].created_at
                                        })
                                        adapterTimelineComment.photo = photos
                                    }
                                    if (item.liked != null) adapterTimelineComment.isLiked = true
                                    adapterTimelineComment.tmp_timeline_reply_comment = item.reply
                                    adapter_comment.add(adapterTimelineComment)
                                }
                                isLoading = false
                                offset += data.comment.size
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ResponseTimelineDetailSchema>, t: Throwable) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                handleLoadFailure(t, tryAgain, reLogin)
            }
        })
    }

    /**
     * Sends the same toggle request for like and unlike. The exact unlike message from the server
     * turns the like off; any other 200 reply turns it on and, in production, logs a like_post
     * event.
     */
    fun likeTimeline(id_timeline: Long) {
        val requestLikeTimelineSchema = IdSchema()
        requestLikeTimelineSchema.id = id_timeline
        callbackLikeTimeline = service.likeTimeline("bearer $token",requestLikeTimelineSchema)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            if(responseData.message.equals("Postingan timeline batal disukai.")) {
                                setStatusLike(false, false)
                            }else {
                                setStatusLike(true,false)
                                if (Constants.IS_PRODUCTION) {
                                    val firebaseBundle = Bundle()
                                    firebaseBundle.putString("item_id", "${this@TimelineDetailActivity.id_timeline}")
                                    sendDataToFirebase(this@TimelineDetailActivity,firebaseBundle,"like_post")
                                }
                            }
                        } else {
                            showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                        }
                    } else {
                        showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseError(response)}",true,10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseFailure(this@TimelineDetailActivity,t)}",true,10)
            }
        })
    }

    /**
     * Builds the comment body from the mentions text, replacing each mention span with a [MENTION]
     * tag and collecting the mentioned user ids, then posts it with the optional photo. On 200 it
     * resets the input, prepends the new comment and scrolls to the top.
     */
    fun sendComment() {
        showLoading()
        val arrayListMentionPost = ArrayList<TimelineMention>()
        val mentionsText: MentionsEditable = MentionsEditable(binding.inputComment.mentionsText)
        val mentionSpans = mentionsText.mentionSpans
        for (mentionSpan in mentionSpans) {
            val mentionStart = mentionsText.getSpanStart(mentionSpan)
            val mentionEnd = mentionsText.getSpanEnd(mentionSpan)
            // The span's visible text is read before replacement, and its spaces become
            // underscores. For example, "Alpha Beta" with username "ab" becomes
            // "[MENTION]Alpha_Beta:ab[/MENTION]".
            var tempName = mentionsText.subSequence(mentionStart, mentionEnd).toString();
            tempName = tempName.replace(" ", "_")
            mentionsText.replace(
                mentionStart,
                mentionEnd,
                "[MENTION]" + tempName + ":" + (mentionSpan.mention as MentionUserSpy).username + "[/MENTION]"
            )
            val mentionPost = TimelineMention()
            // The mention's id is a string in MentionUserSpy and must parse as a Long, or sending
            // fails here.
            mentionPost.user_id = (mentionSpan.mention as MentionUserSpy).id.toString().toLong()
            arrayListMentionPost.add(mentionPost)
        }
        // Request Post Comment Schema
        val requestPostCommentSchema = RequestPostCommentSchema()
        requestPostCommentSchema.timeline_id = id_timeline!!
        requestPostCommentSchema.content = mentionsText.toString()
        val photoPostComment = PostPhotoComment()
        val photos = ArrayList<PostPhotoComment>()
        // The photo list is sent empty when no photo is attached; otherwise it holds one ".jpg"
        // entry with the base64 source.
        if (!isTextEmpty(base64_photo)) {
            photoPostComment.extension = ".jpg"
            photoPostComment.src = base64_photo
            photos.add(photoPostComment)
        }
        requestPostCommentSchema.photo = photos
        requestPostCommentSchema.mention = arrayListMentionPost
        callbackPostCommentTimeline = service.postCommentTimeline("bearer $token",requestPostCommentSchema)
        callbackPostCommentTimeline!!.enqueue(object : Callback<ResponsePostCommentSchema> {
            override fun onResponse(call: Call<ResponsePostCommentSchema>, response: Response<ResponsePostCommentSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            if (Constants.IS_PRODUCTION) {
                                val firebaseBundle = Bundle()
                                firebaseBundle.putString("item_id", "${this@TimelineDetailActivity.id_timeline}")
                                sendDataToFirebase(this@TimelineDetailActivity,firebaseBundle,"comment_post")
                            }
                            // Hide Keyboard & Empty Input Text Comment
                            hideKeyboard(this@TimelineDetailActivity)
                            binding.inputComment.setText("")
                            base64_photo = ""
                            checkBase64Photo()
                            checkSendable()
                            val data = responseData.data
                            if (data != null) {
                                val adapterTimelineComment = AdapterTimelineComment(this@TimelineDetailActivity, this@TimelineDetailActivity)
                                adapterTimelineComment.id = data.id
                                adapterTimelineComment.timeline_id = id_timeline
                                adapterTimelineComment.content = data.content
                                adapterTimelineComment.created_at = data.created_at
                                adapterTimelineComment.user_id = data.user!!.id
                                adapterTimelineComment.username = data.user!!.username
                                adapterTimelineComment.name = data.user!!.name
                                adapterTimelineComment.mention = data.mention
                                if (data.user?.photo != null) adapterTimelineComment.user_photo = data.user!!.photo!!.url
                                if (data.stats != null) {
                                    adapterTimelineComment.counter_like = data.stats!!.like
                                    adapterTimelineComment.counter_comment = data.stats!!.comment
                                }
                                if (data.photo.isNotEmpty()) {
                                    val photos = ArrayList<Photo>()
                                    photos.add(Photo().apply {
                                        id = data.photo[0].id
                                        url = data.photo[0].url
                                        signature = data.photo[0].created_at
                                    })
                                    adapterTimelineComment.photo = photos
                                }
                                // The new comment goes to position 0, so it appears first. The
                                // scroll is posted so it runs after the list has laid out the new
                                // row.
                                adapter_comment.add(0,adapterTimelineComment)
                                if (adapter_comment.adapterItemCount != 0) {
                                    showCommentFound()
                                } else {
                                    showCommentNotFound()
                                }
                                binding.nestedScrollView.post {
                                    binding.nestedScrollView.fullScroll(View.FOCUS_UP)
                                }
                            }
                            // After a successful send, every friend becomes suggestible again,
                            // because the mentions left the input with the cleared text.
                            all_friend_mention.clear()
                            all_friend_mention.addAll(all_friend_mention_origin)
                        } else {
                            showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                        }
                    } else {
                        showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseError(response)}",true,10)
                }
            }
            override fun onFailure(call: Call<ResponsePostCommentSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseFailure(this@TimelineDetailActivity,t)}",true,10)
            }
        })
    }

    /**
     * Toggles a like on one comment. The exact unlike message from the server sets the row to
     * unliked; any other 200 reply sets it liked. Only the first row with this id is updated.
     */
    fun likeCommentTimeline(id_timeline_comment: Long) {
        val requestLikeTimelineCommentSchema = IdSchema()
        requestLikeTimelineCommentSchema.id = id_timeline_comment
        callbackLikeCommentTimeline = service.likeCommentTimeline("bearer $token", requestLikeTimelineCommentSchema)
        callbackLikeCommentTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    val statusCode = responseData.statusCode
                    if (statusCode != null) {
                        if (statusCode == 200) {
                            for (item in adapter_comment.adapterItems) {
                                if (item.id != null) {
                                    if (item.id == id_timeline_comment) {
                                        if (responseData.message.equals("Komentar batal disukai")) {
                                            item.setStatusLike(false,false)
                                        } else {
                                            item.setStatusLike(true,false)
                                        }
                                        break
                                    }
                                }
                            }
                        } else {
                            showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                        }
                    } else {
                        showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${responseData.message}",true,10)
                    }
                } else {
                    showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseError(response)}",true,10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@TimelineDetailActivity,binding.root,"${parseFailure(this@TimelineDetailActivity,t)}",true,10)
            }
        })
    }




    /**
     * Deletes the post with a loading dialog shown. On 200, it shows the server message, writes
     * the first timeline listener row back through Realm, and after 1000 ms finishes with
     * RESULT_OK.
     */
    fun deleteTimelineStatus(id: Long) {
        showLoading()
        val deleteReq = IdSchema()
        deleteReq.id = id
        callbackDeleteTimelineStatus = service.deleteTimelineStatus("bearer $token", deleteReq)
        callbackDeleteTimelineStatus!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        // berhasil hapus status
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            false,
                            10
                        )

                        // simpan ulang listener timeline di db
                        val dbListener =
                            realm.where(TimelineUpdatedListenerDb::class.java).findFirst()
                        // The count read from the stored listener row is written back in its own
                        // transaction before the screen closes.
                        if (dbListener != null) {
                            val countUpdated = dbListener.getCountUpdated()
                            realm.beginTransaction()
                            dbListener.setCountUpdated(countUpdated)
                            realm.insertOrUpdate(dbListener)
                            realm.commitTransaction()
                        }

                        Handler().postDelayed({
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }, 1000)


                    } else {
                        // gagal hapus status (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    // gagal hapus status (response tidak sukses)
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        "" + Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@TimelineDetailActivity,
                    binding.root,
                    "" + Util.parseFailure(this@TimelineDetailActivity, t).toString(),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Deletes a comment on the server. On 200, the matching row is removed locally and the server
     * message is shown.
     */
    fun deleteCommentTimeline(id: Long) {
        val deleteReq = IdSchema()
        deleteReq.id = id
        callbackDeleteCommentTimeline =
            service.deleteTimelineComment("bearer $token", deleteReq)
        callbackDeleteCommentTimeline!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        // berhasil hapus komen
                        //hapus dari holder comment
                        for (adapterModel in adapter_comment.adapterItems) {
                            if (adapterModel.id != null) {
                                if (adapterModel.id == id) {
                                    //  hapus di UI nya
                                    adapter_comment.remove(adapter_comment.getAdapterPosition(adapterModel))
                                    break
                                }
                            }
                        }

                        //kasih jeda, kalau sudah 0 maka memunculkan layout empty nya
                        val handler1 = Handler()
                        handler1.postDelayed({
                            if (adapter_comment.adapterItemCount == 0) {
                                showCommentNotFound()
                            }
                        }, 500)

                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            false,
                            10
                        )
                    } else {
                        // gagal hapus komen (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    // gagal hapus komen (response tidak sukses)
                    val message = Util.parseError(response).toString()
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        "" + message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                val message = Util.parseFailure(this@TimelineDetailActivity, t)
                showCustomSnackbar(
                    this@TimelineDetailActivity,
                    binding.root,
                    "" + message.toString(),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Fetches the first 30 replies (offset 0, limit 30) of the tapped comment and then opens the
     * reply dialog with the comment's own fields. A loading dialog covers the request.
     */
    fun getCommenReplyTimeline(item: AdapterTimelineComment) {
        showLoading()

        callbackGetCommentReplyTimeline = service.getCommentReplyTimeline("bearer $token",item.id, 0, 30)
        callbackGetCommentReplyTimeline!!.enqueue(object : Callback<ResponseGetCommentReplyTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetCommentReplyTimelineSchema>, response: Response<ResponseGetCommentReplyTimelineSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        val all_comment = body.data?.result
                        var photo: String? = null
                        // Only the first photo of the comment is passed to the dialog.
                        if(item.photo.size !=0){
                            photo = item.photo[0].url
                        }
                        // The !! on the row's id, author, date, name and username sits inside this
                        // try. A missing field means the dialog just does not open.
                        try {
                            showDialogFragmentComment(
                                item.timeline_id!!,
                                item.id!!,
                                item.user_id!!,
                                item.user_photo,
                                item.signature,
                                item.created_at!!,
                                item.name!!,
                                item.username!!,
                                item.content, //status
                                item.location, //location
                                item.isLiked,
                                photo,
                                all_comment,
                                item.mention,
                                item.linkMeta,
                                this@TimelineDetailActivity
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        // gagal get komen reply (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    // gagal get komen reply (response tidak sukses)
                    val message = Util.parseError(response).toString()
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        "" + message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetCommentReplyTimelineSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(dialog)

                val message = Util.parseFailure(this@TimelineDetailActivity, t)
                showCustomSnackbar(
                    this@TimelineDetailActivity,
                    binding.root,
                    "" + message.toString(),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Blocks the given user on the server and shows the reply message either way. Nothing on this
     * screen is changed after a successful block.
     */
    fun blockUser(user_id: Long) {
        showLoading()

        val req = UserIdSchema()
        req.user_id = user_id
        callbackBlockUser = service.blockUser(
            "bearer $token",
            req
        )

        callbackBlockUser?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    // handle server response
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        /// berhasil blok user
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            body.message.toString(),
                            false,
                            10
                        )

                    } else {
                        /// gagal blok user (body != null)
                        showCustomSnackbar(
                            this@TimelineDetailActivity,
                            binding.root,
                            body.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // gagal blok user (response tidak sukses)
                    val message = Util.parseError(response)
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        message.toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A call canceled by onDestroy also lands in onFailure. Skipping it avoids
                // touching the dialog and snackbar of a closing screen.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)

                    // network or client error (ex: parsing)
                    val message = Util.parseFailure(this@TimelineDetailActivity, t)
                    showCustomSnackbar(
                        this@TimelineDetailActivity,
                        binding.root,
                        message.toString(),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Fills 'all_friend_mention' from the friend list stored in the preference.
     */
    fun requestAllFriend() {
        // The stored friend list is read from MyAllFriendPreference and rebuilt into the two
        // mention pools. Only all_friend_mention is cleared first; all_friend_mention_origin is
        // appended to.
        val shared = MyAllFriendPreference(this)
        val jsonAllFriend = shared.data

        //if data is not empty, decode all friend json,
        //else, check last sync date
        if (!Util.isTextEmpty(jsonAllFriend)) {
            try {

                // The stored string is passed through Util.decodeString twice before being parsed
                // as JSON.
                val uncompressDecode = Util.decodeString("" + jsonAllFriend)
                val originalDecode = Util.decodeString(uncompressDecode)

                val itemList = ArrayList<AllFriend>()
                val gson = GsonBuilder().create()
                val itemType = object : TypeToken<ArrayList<AllFriend>>() {}.type
                val allFriend = gson.fromJson<ArrayList<AllFriend>>(originalDecode, itemType)
                for (friend in allFriend) {
                    itemList.add(friend)
                }
                if (itemList.size != 0) {

                    //reset all lagi
                    all_friend_mention.clear()

                    for (model in itemList) {

                        var photoUrl: String? = null
                        var photoId: String? = null

                        if (model.user != null) {
                            // A friend's mention image is their first photo with
                            // user_photo_type_id 1, and its updated_at is kept alongside.
                            val photo = model.user!!.photos.firstOrNull { it.user_photo_type_id.toInt()==1 }

                            if (photo != null) {
                                photoUrl = photo.url
                                photoId = photo.updated_at
                            }

                        }

                        val userId = "${model.user?.id}"
                        val userName = model.user?.name
                        val userUsername = model.user?.username

                        // The same object goes into both pools, so the id lookups in
                        // addSuggestionToArray find pool entries by id.
                        val tmp = MentionUserSpy(
                              userId,
                                userName,
                                userUsername,
                            photoUrl,
                            photoId
                        )
                        all_friend_mention.add(tmp)
                        all_friend_mention_origin.add(tmp)
                    }
                } else {
                    // Every path that ends without friends (an empty list, a decode or parse
                    // error, or no stored data) asks the server for the list through
                    // Util.checkLastSyncDate, as the post forms do.
                    Util.checkLastSyncDate(
                        this, 1, 1
                    ) {
                        requestAllFriendServer()
                    }
                }
            } catch (x: Exception) {
                Util.checkLastSyncDate(
                    this, 1, 1
                ) {
                    requestAllFriendServer()
                }
            }

        } else {
            Util.checkLastSyncDate(
                this, 1, 1
            ) {
                requestAllFriendServer()
            }
        }
    }

    /**
     * Asks the oEmbed endpoint for the video's data and shows its thumbnail when one is present.
     * Errors and failures are ignored, leaving the YouTube block as requestData set it.
     */
    fun getYoutubeInfo(youtubeUrl:String){
        try {

            // encode data agar tidak terjadi error karena spesial karakter
            val addressEncode = URLEncoder.encode(youtubeUrl, "UTF-8")
            // The URL is URL-encoded as UTF-8 before being passed, with format "json".
            callbackGetYoutubeInformation = serviceYoutube.getYoutubeInformation(addressEncode,"json")
            callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema> {
                override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                    if (response.isSuccessful) {
                        dataInformation = response.body()

                        if (dataInformation != null) {
                            val urlTumbnail = dataInformation?.thumbnail_url
                            try {
                                if (!Util.isTextEmpty(urlTumbnail)) {
                                    binding.layoutImageYoutube.visibility = View.VISIBLE
                                    val display = Util.getDisplay(this@TimelineDetailActivity)!!
                                    // Height keeps a 1280:768 ratio of the screen width minus 15
                                    // dp. For example, 1080 px gives 648 px before the 15 dp is
                                    // subtracted. The current time is passed as the image loader's
                                    // last argument, so it differs on every load.
                                    var height = (display.widthPixels / 1280.toDouble() * 768).toInt()
                                    val params: LinearLayout.LayoutParams = binding.layoutImageYoutube.layoutParams as LinearLayout.LayoutParams
                                    val imageParams: RelativeLayout.LayoutParams = binding.imageYoutube.layoutParams as RelativeLayout.LayoutParams
                                    height -= Util.convertDpToPx(15, this@TimelineDetailActivity)
                                    params.height = height
                                    imageParams.height = height
                                    Util.loadImage(this@TimelineDetailActivity,
                                        "" + urlTumbnail,
                                        binding.imageYoutube,
                                        1,
                                        "" + System.currentTimeMillis()
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
                    /// client error (ex: parsing)
                }
            })

        } catch (e: Exception) {}
    }


    /**
     * Fetches up to 1000 friends of the logged-in user (offset 0). A 200 reply with data saves the
     * list through SharedUtil, records today's date as the last sync for type 1, and rebuilds the
     * mention pools. An empty list or a failure changes nothing.
     */
    fun requestAllFriendServer() {
        callbackGetAllFriend = service.getAllFriend(
            "bearer $token",
            "${loginUser?.username}",
            null,
            0, 1000
        )
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode != null) {
                        if (responseBody.statusCode == 200) {
                            if (responseBody.data.isNotEmpty()) {

                                SharedUtil.saveToDb(this@TimelineDetailActivity, "my_all_friend", responseBody.data)

                                try {
                                    val currentDate = Date()
                                    val currentDateStr =
                                        SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(currentDate)
                                    Log.e("CheckUserFriend", " => Updating $currentDateStr")
                                    val last_sync_date = LastSyncDatePreference(this@TimelineDetailActivity)
                                    last_sync_date.updateData(
                                        currentDateStr,
                                        1
                                    )
                                } catch (ex: Exception) {}

                                // Only all_friend_mention is cleared before refilling;
                                // all_friend_mention_origin is appended to.
                                all_friend_mention.clear()
                                for (value: AllFriend in responseBody.data) {

                                    var url: String? = null
                                    var updated_at: String? = null
                                    if (value.user != null) {
                                        value.user?.run {
                                            this.photos.find {
                                                it.user_photo_type_id == 1L
                                            }?.run {
                                                url = this.url
                                                updated_at = this.updated_at
                                            }
                                        }
                                    }
                                    val data = MentionUserSpy(
                                        value.user?.id.toString(),
                                        value.user?.name,
                                        value.user?.username,
                                        url, updated_at
                                    )

                                    all_friend_mention_origin.add(data)
                                    all_friend_mention.add(data)
                                }

                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Returns null for a missing or non-explicit token or on any error, and otherwise returns the
     * matching friends. A one-word name matches when it starts with either keyword. A name with a
     * space needs its first part to start with the first keyword and the rest to start with the
     * second. With a single keyword, either part may start with it.
     */
    fun getSuggestionFromData(queryToken: QueryToken?): ArrayList<MentionUserSpy?>? {

        var suggestion_mention: ArrayList<MentionUserSpy?> = ArrayList()
        try {
            if (queryToken != null) {
                if (queryToken.isExplicit) {

                    val keywords = queryToken.keywords.toLowerCase()
                    // length = 2
                    val keywords_arr = keywords.split(" ")

                    for (value: MentionUserSpy in all_friend_mention) {

                        val query = value.name?.toLowerCase()
                        if (query!!.indexOf(" ") == -1) {
                            if (keywords_arr.size == 2) {

                                if (query.startsWith(keywords_arr[0]) || query.startsWith(
                                        keywords_arr[1]
                                    )
                                ) {
                                    suggestion_mention.add(value)
                                }
                            } else {
                                if (query.startsWith(keywords_arr[0])) {
                                    suggestion_mention.add(value)
                                }
                            }
                        } else {
                            // For example, the name "Alpha Beta" is split at its first space. The
                            // query "al be" matches, "be" alone matches through the last part, and
                            // "al x" does not.
                            val firstName = value.name!!.substring(0, query.indexOf(" "))
                            val firstNameToLower = firstName.toLowerCase()
                            val lastName =
                                value.name!!.substring(query.indexOf(" ") + 1, value.name!!.length)
                            val lastNameToLower = lastName.toLowerCase()

                            if (keywords_arr.size == 2) {
                                if (firstNameToLower.startsWith(keywords_arr[0])) {
                                    if (lastNameToLower.startsWith(keywords_arr[1])) {
                                        suggestion_mention.add(value)
                                    }
                                }
                            } else {
                                if (firstNameToLower.startsWith(keywords_arr[0]) || lastNameToLower.startsWith(
                                        keywords_arr[0]
                                    )
                                ) {
                                    suggestion_mention.add(value)
                                }
                            }
                        }
                    }

                    return suggestion_mention
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Suggestions are computed right away from all_friend_mention and handed back through
     * onReceiveSuggestionsResult with the token's text as the bucket. The returned bucket list
     * stays empty.
     */
    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        val buckets = mutableListOf<String>()
        val suggestions = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention)
        val suggestionMentionArrayList: ArrayList<MentionUserSpy> =
            suggestions ?: ArrayList<MentionUserSpy>()
        onReceiveSuggestionsResult(
            SuggestionsResult(queryToken, suggestionMentionArrayList),
            queryToken.tokenString.toString()
        )
        return buckets
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // The bucket includes the "@", so "@a" (length 2) shows suggestions, while a bare "@"
        // (length 1) hides them.
        if (bucket.length > 1) {

            val suggestions = result.suggestions
            // A fresh adapter is swapped in for each query, so the list always shows exactly this
            // result.
            adapter_mention = CustomAdapterMention(this, result.suggestions, this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            this.displaySuggestions(suggestions.size > 0)
        } else {
            this.displaySuggestions(false)
        }
    }

    /**
     * The back button's exit effect: the given view shrinks to nothing while the screen closes.
     */
    private fun animationScaleDown(view: View) {
        view.animate().scaleX(0f).scaleY(0f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .start()
    }

    /**
     * More than three suggestions fix the panel at 300 dp. With three or fewer, the height set by
     * an earlier query is kept.
     */
    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE

            adapter_mention?.let {
                if (it.itemCount > 3) {
                    val heightInPixels = Util.convertDpToPx(300, this)

                    binding.layoutSuggestion.layoutParams.height = heightInPixels
                }
            }

        } else {
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    /**
     * Visibility of the mention list stands for "suggestions are showing" in the tokenizer and in
     * onCursorCheck.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    /**
     * Called when a suggestion is picked. It inserts the mention span, empties and hides the list,
     * and appends a space so typing continues after the mention instead of inside it.
     */
    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputComment.insertMention(mention)
        binding.revListMention.swapAdapter(
            CustomAdapterMention(
                this,
                arrayListOf(),
                this
            ), true
        )
        displaySuggestions(false)
        binding.inputComment.text.append(" ")
        binding.inputComment.requestFocus()
    }

    /**
     * Scans the text for URLs, stores the first one that looks like a YouTube link in youtube_url,
     * and returns its video id, or null. For example, a short-form link ending in /abc123?t=5
     * yields abc123.
     */
    fun getYoutubeUrl(text: String?): String? {

        var videoId: String? = null

        if (text != null) {
            val pattern =
                "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)"

            val p = Pattern.compile(
                pattern,
                Pattern.CASE_INSENSITIVE
            )
            val m = p.matcher(text)

            val urlReg = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"
            val urlPattern = Regex(urlReg)

            while (m.find()) {
                val urlStr = text.substring(m.start(0), m.end(0))
                if (urlPattern.matches(urlStr)) {
                    youtube_url = urlStr
                    /*
                    * (?<=youtu.be/|watch\?v=|/videos/|embed\/) -> Digunakan untuk
                    * scan pattern "youtu.be/", "watch?v=", "/videos/", "embed/"
                    */
                    val pattern2 =
                        "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
                    val compiledPattern: Pattern = Pattern.compile(pattern2)
                    val matcher: Matcher = compiledPattern.matcher(urlStr)
                    if (matcher.find()) {
                        videoId = matcher.group() //Returns video ID.
                    }
                    // only the first YouTube link is used
                    break
                }
            }
        }

        return videoId
    }

    fun initVideoPlayer() {}

    fun handlingUrl() {}

    /**
     * Returns 20 for index 1 and index × 20 otherwise. For example, 3 gives 60 and 0 gives 0.
     */
    fun loopIndex(index: Int): Int {
        return when (index) {
            1 -> {
                20
            }
            else -> index * 20
        }
    }

    override fun onMethodCallback(type: String) {
    }
}
