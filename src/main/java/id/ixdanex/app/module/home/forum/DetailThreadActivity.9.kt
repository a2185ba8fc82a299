package id.ixdanex.app.module.home.forum

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.AdapterForumComment
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.thread.ResponseGetCommentReplyThreadSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.SharedUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    private var callbackGetCommentReplyThread: Call<ResponseGetCommentReplyThreadSchema>? = null

    var thread_id: Long? = 0
    var name: String? = null
    var username: String? = null
    var user_id: Long? = null
    /**
     * This takes the value thread_id has when the object is built, which is 0. Later changes to
     * thread_id do not carry over.
     */
    var thread_vote_type_id: Long? = thread_id
    private var token: String? = null
    var isVotedByMe: Boolean = false
    private var loginUser: User? = null

    var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    var all_friend_mention = ArrayList<MentionUserSpy>()
    private var adapter_mention: CustomAdapterMention? = null
    private var callbackGetAllFriend: Call<AllFriendSchema>? = null

    var linkMeta: String? = null
    private var titleMeta: String? = null

    fun getCommenReplyThread(item: AdapterForumComment) {
        showLoading()
        callbackGetCommentReplyThread =
            service.getCommentReplyThread("bearer $token",
                item.id, 0, 30)
        callbackGetCommentReplyThread!!.enqueue(object : Callback<ResponseGetCommentReplyThreadSchema> {
            override fun onResponse(call: Call<ResponseGetCommentReplyThreadSchema>, t: Response<ResponseGetCommentReplyThreadSchema>) {
                // The loading dialog is dismissed first on every path, including non-2xx responses
                // and failures.
                checkDialogDismissable(dialog)

                if (t.isSuccessful) {
                    // A successful response with an empty body throws here.
                    val response = t.body()!!
                    // statusCode is the server's own code inside the body, separate from the HTTP
                    // status checked above.
                    if (response.statusCode == 200) {

                        var photo_image: String? = null
                        // Only the first attached photo goes to the dialog. With none, null is
                        // passed.
                        if (!item.photo.isEmpty()) {
                            photo_image = item.photo[0].url
                        }

                        // item.thread_id, id, user_id, created_at, name and thread_vote_type_id
                        // must be non-null here, or the force-unwraps throw inside the callback.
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

    fun requestAllFriend(){
        val dataker = MyAllFriendPreference(this).data
        if (!Util.isTextEmpty(dataker)) {
            try {
                // The stored friend list is decoded twice before it is parsed as JSON. One decode
                // would leave text that Gson cannot read.
                val json = Util.decodeString(Util.decodeString("" + dataker))
                val jsonType = object : TypeToken<ArrayList<AllFriend>>() {}.type
                val allFriends = GsonBuilder().create().fromJson<ArrayList<AllFriend>>(json, jsonType)
                // An empty cached list is handled like a missing or unreadable one:
                // checkLastSyncDate decides whether to call requestAllFriendServer.
                if (allFriends.size != 0) {
                    // all_friend_mention is rebuilt from scratch. all_friend_mention_origin is
                    // only appended to.
                    all_friend_mention.clear()
                    for (x in allFriends) {
                        var photo: String? = null
                        var updated_at: String? = null
                        if (x.user != null) {
                            // Only the first photo whose type id is 1 is used. Without one, photo
                            // and updated_at stay null.
                            val pho = x.user!!.photos.firstOrNull { p -> p.user_photo_type_id.toInt() == 1 }
                            if (pho != null) {
                                photo = pho.url
                                updated_at = pho.updated_at
                            }
                        }

                        // When x.user is null, the id becomes the string "null" rather than a null
                        // value.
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
                        // An empty server list leaves the cache, the sync date and both mention
                        // lists untouched.
                        if (data.data.isNotEmpty()) {
                            SharedUtil.saveToDb(
                                this@DetailThreadActivity,
                                "my_all_friend",
                                data.data
                            )

                            // A formatting or saving error is swallowed, so the mention lists are
                            // still rebuilt below.
                            try {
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
            // Network failures are ignored, and the previously loaded mentions stay in use.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {}
        })
    }

    /**
     * The returned bucket list is always empty. Suggestions are pushed synchronously through
     * onReceiveSuggestionsResult, with the token string as the bucket name.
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

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // Token strings of one character or less hide the list instead of showing every friend.
        if (bucket.length > 1) {
            val suggestions = result.suggestions

            adapter_mention = CustomAdapterMention(this@DetailThreadActivity, result.suggestions as List<MentionUserSpy?>, this@DetailThreadActivity)
            // Passing true to swapAdapter discards the old views, so rows from the previous query
            // are not reused.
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
            if (adapter_mention != null) {
                // More than 3 suggestions cap the panel at 300dp. With 3 or fewer, the height is
                // left as it was, including a cap set earlier.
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

    override fun isDisplayingSuggestions(): Boolean {
        // The list's visibility, not the outer layout's, is what counts as displaying.
        return binding.revListMention.visibility == View.VISIBLE
    }

    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputComment.insertMention(mention)
        // An empty adapter clears the old suggestions so they don't reappear on the next query.
        binding.revListMention.swapAdapter(CustomAdapterMention(this, ArrayList(), this), true)
        displaySuggestions(false)
        // The trailing space ends the mention, so further typing is not read as part of the same
        // query.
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

                    // This matches every meta tag whose property starts with "og:". If a property
                    // repeats, the last tag wins; for example, with two og:image tags the second
                    // one is used.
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

                    // UI changes run on the main thread, 1000 ms after parsing finishes.
                    handler.postDelayed({
                        try {
                            // The preview is shown only when a title was found. Description and
                            // image may still be absent.
                            if (!Util.isTextEmpty(metaTitle)) {
                                binding.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    this, "" + metaImage, binding.photoMeta, 4, 1, "" + metaImage
                                )

                                binding.titleMeta.text = metaTitle
                                binding.descMeta.text = metaDesc
                                // linkMeta always keeps the link as given, even when og:url
                                // differs.
                                linkMeta = link
                                titleMeta = metaTitle

                                // og:url is preferred for the displayed text, and the given link
                                // is the fallback. Both pass through checkSensored.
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
    }

}
