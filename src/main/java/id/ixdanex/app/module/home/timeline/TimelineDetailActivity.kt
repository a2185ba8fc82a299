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

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface  {
    lateinit var service: APIHelper
    lateinit var serviceYoutube:APIGoogleYoutubeHelper
    lateinit var realm: Realm
    var token: String? = null
    var loginUser: User? = null
    lateinit var binding: ActivityTimelineDetailBinding
    var data_timeline: TimelineDetail? = null
    var id_timeline: Long? = null
    var name: String? = null
    var id_user_timeline : Long = 0
    var counter_like  : Long = 0
    lateinit var adapter_comment: ItemAdapter<AdapterTimelineComment>
    lateinit var fastAdapterComment: FastAdapter<*>
    /**
     * Request codes told apart when results return to this activity.
     */
    var EDIT_TIMELINE = 100
    var VIDEO_PLAYER = 101
    var isLoading = false
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    var status: String? = null
    var status_shareable: String? = null
    var all_friend = ArrayList<AllFriend>()
    var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    var all_friend_mention = ArrayList<MentionUserSpy>()
    var adapter_mention : CustomAdapterMention? = null
    var username : String? = null
    var base64_photo : String? = null
    var current_cursor: Int? = 0
    var linkMeta : String? = null
    var titleMeta : String? = null
    var dataInformation: OembedSchema? = null
    var youtube_url :String? = null
    var youtube_id :String? = null

    var sampleUrl = "https://www.learningcontainer.com/wp-content/uploads/2020/05/sample-mp4-file.mp4"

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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTimelineDetailBinding.inflate(layoutInflater)
        setContentView(binding.root);

        initConfig()
    }

    /**
     * Every pending Retrofit call is cancelled before the activity goes, so no response is
     * delivered to a destroyed screen. Calls never started are still null and skipped by ?.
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

        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws at once if either API helper comes back null.
        service = Util.getAPIHelper(this)!!
        serviceYoutube = Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
        realm = Realm.getDefaultInstance()
        val data_token = IxdanexApplication.getInstance(this).token
        // token stays null when the application holds no token.
        token = data_token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        if (intent.getStringExtra("id_timeline") != null){
            // The id arrives as a string extra and is parsed to Long; a value that is not a number
            // throws here.
            id_timeline = intent.getStringExtra("id_timeline")!!.toLong()
            name = intent.getStringExtra("name")
            // An id of zero counts as no timeline, so the screen shows an error and closes instead
            // of loading.
            if (id_timeline == 0L){
                showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
                // finish() is posted 500 ms later rather than called now, so the snackbar gets a
                // moment on screen before the activity closes.
                Handler().postDelayed({ finish() }, 500)
                // Returning here leaves adapter_comment and fastAdapterComment unset, so no code
                // after this early exit may read those lateinit fields.
                return
            }

            // The comment adapters must exist before initUI(), which attaches fastAdapterComment
            // to the comment list.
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
        if (!Util.isTextEmpty(name)){
            binding.toolbar.title.text = "Postingan $name"
        }else{
            binding.toolbar.title.text = "Postingan"
        }
        binding.revListComment.layoutManager =  LinearLayoutManager(this)
        binding.revListComment.adapter = fastAdapterComment
        // With nested scrolling off, the comment list does not pass scroll events up to a parent.
        binding.revListComment.isNestedScrollingEnabled = false

        binding.revListMention.layoutManager =  LinearLayoutManager(this)
        binding.revListMention.adapter = adapter_mention

        /*
          CUSTOM VARIABLE ADAPTER MENTION
        */
        adapter_mention = CustomAdapterMention(this, ArrayList(), this)
        // Both requests start only after the toolbar and lists are set up.
        requestData()
        requestAllFriend()
    }
}
