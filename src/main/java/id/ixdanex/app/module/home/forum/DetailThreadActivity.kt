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

class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface,
QueryTokenReceiver,
SuggestionsResultListener,
SuggestionsVisibilityManager,
AdapterMentionInterface{
    //View Binding
    lateinit var binding: ActivityDetailThreadBinding

    //Adapter
    lateinit var adapter_forum_comment: ItemAdapter<AdapterForumComment>
    lateinit var adapter_show_photo: ItemAdapter<AdapterShowPhoto>
    /**
     * Unlike the other adapters, this one is nullable rather than lateinit, so code that reads it
     * must handle null.
     */
    var adapter_mention: CustomAdapterMention? = null
    lateinit var fastAdapterComment: FastAdapter<AdapterForumComment>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    //Service
    lateinit var service: APIHelper
    lateinit var serviceYoutube: APIGoogleYoutubeHelper

    //Api Callback
    var callbackPostCommentThread: Call<ResponsePostCommentThreadSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackUpVoteCommentThread: Call<ResponseUpVoteCommentSchema>? = null
    var callbackDownVoteCommentThread: Call<ResponseDownVoteCommentSchema>? = null
    var callbackGetCommentReplyThread: Call<ResponseGetCommentReplyThreadSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackDeleteCommentThread: Call<GeneralSchema>? = null
    var callbackGetAllFriend: Call<AllFriendSchema>? = null
    var callbackGetYoutubeInformation: Call<OembedSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null
    var callbackGetSubscription : Call<SubscriptionResultSchema>? = null


    //Realm Instance
    var storeUser: Store? = null
    var loginUser: User? = null


    //Realm
    lateinit var realm: Realm


    var CODE_EDIT = 100
    var user_id: Long? = null

    var detail_thread: ThreadDetail? = null


    var linkMeta: String? = null
    var titleMeta: String? = null
    var token: String? = null

    var file: File? = null
    var base64_photo: String? = null
    var file_name: String? = null

    var all_friend_mention_origin: ArrayList<MentionUserSpy> = ArrayList()
    var all_friend_mention: ArrayList<MentionUserSpy> = ArrayList()

    var name: String? = null
    var username: String? = null





    /**
     * These are nullable but start at 0 instead of null. A null check alone will not tell you
     * whether a real id was assigned.
     */
    var thread_id: Long? = 0
    var thread_vote_type_id: Long? = 0
    var slug_thread: String? = null


    var isPremium: Boolean = false
    var limit: Int = Constants.LIMIT_ITEM
    var offset: Int = 0
    /**
     * Also nullable with a starting value of 0, unlike offset, which is a non-null Int.
     */
    var current_cursor: Int? = 0


    var isLoading: Boolean = false
    var tmp_tag_id: Int = 0


    var isVotedByMe: Boolean = false

    var youtube_url: String? = null
    var youtube_id: String? = null

    //data Youtube

    var dataInformation: OembedSchema? = null


    /**
     * Starts false. Only a true value changes what back navigation reports to the caller.
     */
    var isDataUpdated: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root is the content view.
        // Every other lateinit field is still unset at this point.
        binding = ActivityDetailThreadBinding.inflate(
            layoutInflater
        )
        val view: View = binding.root
        setContentView(view)

        // Runs after setContentView, so the views in binding are already attached to the window
        // when setup begins.
        initConfig()

    }


    /**
     * When isDataUpdated is set, the result is RESULT_OK with the "isDataUpdated" extra, so the
     * calling screen can see that something changed. Otherwise the default back handling runs and
     * no result is set here.
     */
    override fun onBackPressed() {
        if(isDataUpdated){
            val intent = Intent()
            intent.putExtra("isDataUpdated",true)
            setResult(RESULT_OK,intent)
            finish()
        }else super.onBackPressed()

    }
}
