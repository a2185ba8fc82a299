package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call

class DetailThreadActivity :
    BaseActivity(),
    AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager,
    AdapterMentionInterface {

    private var adapter_mention: CustomAdapterMention? = null

    var token: String? = null
    private var loginUser: User? = null
    var detail_thread: ThreadDetail? = null

    var thread_id: Long? = null
    var slug_thread: String? = null
    var name: String? = null

    private var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackUpVoteCommentThread: Call<ResponseUpVoteCommentSchema>? = null
    private var callbackDownVoteCommentThread: Call<ResponseDownVoteCommentSchema>? = null
    private var callbackDeleteCommentThread: Call<GeneralSchema>? = null
    private var callbackDeleteThread: Call<GeneralSchema>? = null
    private var callbackGetAllFriend: Call<AllFriendSchema>? = null
    private var callbackBlockUser: Call<GeneralSchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetYoutubeInformation: Call<OembedSchema>? = null

    var storeUser: Store? = null

    var linkMeta: String? = null

    /**
     * Pending Retrofit calls are cancelled before the activity is torn down, so their requests
     * stop instead of completing against a destroyed screen. Calls that were never started stay
     * null and are skipped.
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
        super.onDestroy()
    }

    /**
     * Order matters here. Extras, services, realm, token and login user are all set before initUI,
     * because initUI builds the title from name and immediately calls requestData and
     * requestAllFriend.
     */
    override fun initConfig() {
        slug_thread = intent.getStringExtra("slug_thread")
        name =  intent.getStringExtra("name")

        // The API helpers are asserted non-null, so a null helper crashes here.
        service = Util.getAPIHelper(this)!!
        serviceYoutube = Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        // initUI must run before setListener, because setListener attaches a click listener to
        // fastAdapterComment, which is created in initUI.
        initUI()
        setListener()
    }

    override fun initUI() {
        adapter_show_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_show_photo)

        adapter_forum_comment = ItemAdapter()
        fastAdapterComment = FastAdapter.with(adapter_forum_comment)

        // An empty or null name gives the bare title "Postingan"; otherwise the name is passed
        // through Util.checkSensorName first.
        if (!Util.isTextEmpty(name)) {
            binding.toolbar.title.text = "Postingan " + Util.checkSensorName(name)
        } else {
            binding.toolbar.title.text = "Postingan"
        }


        binding.revListMention.setLayoutManager(LinearLayoutManager(this))

        adapter_mention = CustomAdapterMention(
            this, ArrayList(), this
        )

        binding.revListMention.adapter = adapter_mention

        requestData()
        requestAllFriend()
    }

    override fun setListener() {
        setupSwipeRefresh()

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

        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY : Int, oldScrollX: Int, oldScrollY: Int ->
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
                // The preview opens only when the thread has at least one photo, and the URLs are
                // passed in photo order.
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

        // thread_id must be set before like or dislike is tapped, because the !! here and below
        // throws otherwise.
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

        binding.buttonComment.setOnClickListener {
            binding.inputComment.requestFocus()
            Util.showKeyboard(this)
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

        binding.buttonDeleteImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // base64_photo is cleared first so that checkBase64Photo and then checkSendable
                // both see the photo as removed.
                base64_photo = ""
                checkBase64Photo()
                checkSendable()
            }
        })

        // Every text change re-evaluates whether the comment can be sent.
        binding.inputComment.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                checkSendable()
            }
        })

        binding.buttonSend.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // isReady() returns a nullable Boolean, and a null result throws here.
                if (isReady()!!) {
                    sendComment()
                }
            }
        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The share event is logged only in production. The shared link is FORUM_URL
                // followed directly by slug_thread.
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, thread_id.toString())
                    Util.sendDataToFirebase(this@DetailThreadActivity, bundle, "share_thread")
                }
                Util.shareText(this@DetailThreadActivity, "" + username, null, Constants.FORUM_URL + slug_thread)
            }
        })

        // The store banner and the product card both do nothing until storeUser is set, and then
        // open the store by its slug.
        binding.layoutStore.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (storeUser != null) {
                    val intent = Intent(this@DetailThreadActivity, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", storeUser?.slug)
                    startActivity(intent)
                }
            }
        })

        // Returning false leaves the click unconsumed, so FastAdapter's further click handling
        // still runs.
        fastAdapterComment.setOnClickListener { view: View?, adapter: IAdapter<AdapterForumComment>, item: AdapterForumComment, position: Int ->
            getCommenReplyThread(item)
            false
        }

        // current_cursor becomes the full text length, e.g. 12 for "hello @alpha". When the text
        // is emptied, the previous value is kept.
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
            Util.showKeyboard(this)
        }

        // listen all write mention string
        // enable suggestion
        binding.inputComment.addMentionWatcher(
            object : MentionsEditText.MentionWatcher {
                // Every mention inserted into inputComment must be a MentionUserSpy, or these
                // casts throw ClassCastException. An added mention is taken out of the suggestion
                // list so it is not offered twice, and a fully deleted one is put back.
                override fun onMentionAdded(
                    mention: Mentionable,
                    text: String,
                    start: Int,
                    end: Int
                ) {
                    deleteSuggestionFromArray(mention as MentionUserSpy)
                }

                override fun onMentionPartiallyDeleted(
                    mention: Mentionable, text: String, start: Int, end: Int
                ) {
                    // Only single-word names go back into the suggestions after a partial delete.
                    // "alpha" is re-added, while "alpha beta" (a space remains after trim) or an
                    // empty name is not.
                    val users_mention = mention as MentionUserSpy
                    if (!Util.isTextEmpty(users_mention.getName())
                        && users_mention.getName()?.trim()?.indexOf(" ") == -1) {
                        addSuggestionToArray(users_mention)
                    }
                }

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

        setMentionListener()

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (linkMeta != null) {
                    var url = linkMeta
                    if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://" + url
                    }

                    // Any failure while launching, such as no installed app handling the URI, is
                    // caught and shown as a snackbar instead of crashing.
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

        binding.layoutProduct.setOnClickListener {
            if (storeUser != null) {
                val intent = Intent(this@DetailThreadActivity, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", storeUser!!.slug)
                startActivity(intent)
            }
        }

        binding.layoutImageYoutube.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailThreadActivity, WebviewTimelineActivity::class.java)
                intent.putExtra("url", youtube_url)
                startActivity(intent)
            }
        })
    }

}
